/*
 * Binds LogTotalActivity's title bar, tab strip and pager from a view tree and clears them again
 * on unbind. The one-argument constructor uses the window's decor view as the root. Each lookup
 * uses findRequiredViewAsType, which throws if a view is missing or of another type. unbind works
 * once: target is cleared first, so a second call throws IllegalStateException.
 */
package com.briretia.cleaning.ui.log;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuizi.base.widget.MyTitleView;
import com.chuizi.base.widget.NoScrollViewPager;
import com.briretia.cleaning.R;
import com.briretia.cleaning.widget.tablayout.SlidingTabLayout;

public class LogTotalActivity_ViewBinding implements Unbinder {
    private LogTotalActivity target;

    public LogTotalActivity_ViewBinding(LogTotalActivity target) {
        // Passing the decor view makes the lookups search the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    public LogTotalActivity_ViewBinding(LogTotalActivity target, View source) {
        this.target = target;

        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        LogTotalActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated unbind fails at the check above.
        this.target = null;

        target.topTitle = null;
        target.slidingTabLayout = null;
        target.viewPager = null;
    }
}
