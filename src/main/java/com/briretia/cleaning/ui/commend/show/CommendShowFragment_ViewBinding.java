/*
 * Connects the fragment's single refresh-list view to its field by id, searching the given root
 * view, and clears it on unbind. The lookup fails at once if the id is missing or the view has
 * another type, and a second unbind throws.
 */
package com.briretia.cleaning.ui.commend.show;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuizi.base.widget.refresh.ReclyViewRefresh;
import com.briretia.cleaning.R;

public class CommendShowFragment_ViewBinding implements Unbinder {
    private CommendShowFragment target;

    public CommendShowFragment_ViewBinding(CommendShowFragment target, View source) {
        this.target = target;

        target.reclyViewRefresh = Utils.findRequiredViewAsType(source, R.id.recly_view_refresh, "field 'reclyViewRefresh'", ReclyViewRefresh.class);
    }

    @Override
    public void unbind() {
        CommendShowFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.reclyViewRefresh = null;
    }
}
