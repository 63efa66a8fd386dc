/*
 * Connects the list activity's title bar, tab strip and pager to its fields by id, searching the
 * window decor view unless another root is given, and nulls them on unbind. Each lookup fails at
 * once, naming the field, if the view is missing or of another type. A second unbind throws, since
 * the first call already cleared the target.
 */
package com.briretia.cleaning.ui.commend.show;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuizi.base.widget.MyTitleView;
import com.chuizi.base.widget.NoScrollViewPager;
import com.briretia.cleaning.R;
import com.briretia.cleaning.widget.tablayout.SlidingTabLayout;

public class CommendShowListActivity_ViewBinding implements Unbinder {
    private CommendShowListActivity target;

    public CommendShowListActivity_ViewBinding(CommendShowListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CommendShowListActivity_ViewBinding(CommendShowListActivity target, View source) {
        this.target = target;

        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        CommendShowListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTitle = null;
        target.slidingTabLayout = null;
        target.viewPager = null;
    }
}
