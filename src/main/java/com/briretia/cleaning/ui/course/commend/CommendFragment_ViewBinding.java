/*
 * Binds the fragment's reclyViewRefresh field: the constructor looks up recly_view_refresh in the
 * given view and assigns it, and unbind clears that field.
 */
package com.briretia.cleaning.ui.course.commend;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuizi.base.widget.refresh.ReclyViewRefresh;
import com.briretia.cleaning.R;

public class CommendFragment_ViewBinding implements Unbinder {
    private CommendFragment target;

    public CommendFragment_ViewBinding(CommendFragment target, View source) {
        this.target = target;

        // Butterknife throws if the view is missing or has another type, and the description
        // string names the field in that error.
        target.reclyViewRefresh = Utils.findRequiredViewAsType(source, R.id.recly_view_refresh, "field 'reclyViewRefresh'", ReclyViewRefresh.class);
    }

    @Override
    public void unbind() {
        CommendFragment target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.reclyViewRefresh = null;
    }
}
