/*
 * Binds the refresh-list container view to the fragment's reclyViewRefresh field when constructed,
 * and clears that field on unbind. unbind may run only once, because it nulls target and a second
 * call then throws.
 */
package com.briretia.cleaning.ui.course.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuizi.base.widget.refresh.ReclyViewRefresh;
import com.briretia.cleaning.R;

public class CourseListLookFragment_ViewBinding implements Unbinder {
    private CourseListLookFragment target;

    public CourseListLookFragment_ViewBinding(CourseListLookFragment target, View source) {
        this.target = target;

        target.reclyViewRefresh = Utils.findRequiredViewAsType(source, R.id.recly_view_refresh, "field 'reclyViewRefresh'", ReclyViewRefresh.class);
    }

    @Override
    public void unbind() {
        CourseListLookFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.reclyViewRefresh = null;
    }
}
