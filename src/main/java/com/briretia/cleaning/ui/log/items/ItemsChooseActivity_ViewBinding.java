/*
 * ButterKnife view binding for the item-choice screen. The constructor finds the title bar, the
 * refresh container and the confirm button by id under a root view, which is the window's decor
 * view by default. It then assigns them to the activity's package-private fields, so these must
 * exist before onInitView uses them. unbind clears the fields; a second unbind throws.
 */
package com.briretia.cleaning.ui.log.items;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuizi.base.widget.MyTitleView;
import com.chuizi.base.widget.refresh.ReclyViewRefresh;
import com.briretia.cleaning.R;

public class ItemsChooseActivity_ViewBinding implements Unbinder {
    private ItemsChooseActivity target;

    public ItemsChooseActivity_ViewBinding(ItemsChooseActivity target) {
        // Binds against the whole window, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ItemsChooseActivity_ViewBinding(ItemsChooseActivity target, View source) {
        this.target = target;

        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
        target.reclyViewRefresh = Utils.findRequiredViewAsType(source, R.id.recly_view_refresh, "field 'reclyViewRefresh'", ReclyViewRefresh.class);
        target.btnEnsure = Utils.findRequiredViewAsType(source, R.id.btn_ensure, "field 'btnEnsure'", TextView.class);
    }

    @Override
    public void unbind() {
        ItemsChooseActivity target = this.target;
        // The target is cleared on the first unbind, so calling unbind again fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTitle = null;
        target.reclyViewRefresh = null;
        target.btnEnsure = null;
    }
}
