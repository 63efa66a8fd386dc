/*
 * Connects the activity's three bound fields to their views in a given root, or in the window's
 * decor view. unbind sets those fields to null again.
 */
package com.briretia.cleaning.ui.commend.choose;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuizi.base.widget.MyTitleView;
import com.chuizi.base.widget.refresh.ReclyViewRefresh;
import com.briretia.cleaning.R;

public class ChooseStaffActivity_ViewBinding implements Unbinder {
    private ChooseStaffActivity target;

    public ChooseStaffActivity_ViewBinding(ChooseStaffActivity target) {
        // Uses the window's decor view as the root, so the whole screen is searched for the ids.
        this(target, target.getWindow().getDecorView());
    }

    public ChooseStaffActivity_ViewBinding(ChooseStaffActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type, and quotes the field name in
        // the error.
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
        target.reclyViewRefresh = Utils.findRequiredViewAsType(source, R.id.recly_view_refresh, "field 'reclyViewRefresh'", ReclyViewRefresh.class);
        target.btnEnsure = Utils.findRequiredViewAsType(source, R.id.btn_ensure, "field 'btnEnsure'", TextView.class);
    }

    @Override
    public void unbind() {
        ChooseStaffActivity target = this.target;
        // Each binder can be unbound only once, and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTitle = null;
        target.reclyViewRefresh = null;
        target.btnEnsure = null;
    }
}
