/*
 * Binds and releases the three views that AttendanceRecordActivity uses. Each view is looked up by
 * id under a root view, and the lookup fails fast if a view is missing or has the wrong type.
 */
package com.briretia.cleaning.ui.attendance;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuizi.base.widget.MyTitleView;
import com.chuizi.base.widget.NoScrollViewPager;
import com.briretia.cleaning.R;
import com.briretia.cleaning.widget.tablayout.SlidingTabLayout;

public class AttendanceRecordActivity_ViewBinding implements Unbinder {
    private AttendanceRecordActivity target;

    public AttendanceRecordActivity_ViewBinding(AttendanceRecordActivity target) {
        // Uses the window's decor view as the lookup root, so ids anywhere in the activity's
        // content are found.
        this(target, target.getWindow().getDecorView());
    }

    public AttendanceRecordActivity_ViewBinding(AttendanceRecordActivity target, View source) {
        this.target = target;

        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        AttendanceRecordActivity target = this.target;
        // A second unbind throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this binding holds no reference to the activity afterwards
        // and a repeat call reaches the check above.
        this.target = null;

        target.topTitle = null;
        target.slidingTabLayout = null;
        target.viewPager = null;
    }
}
