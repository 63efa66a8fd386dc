/*
 * Connects the three views that WorkCheckChooseActivity annotates, finding each by id in the
 * activity's window decor view or in a given root view, and assigning it to the matching field.
 * unbind sets those fields back to null, and it throws when it is called again after the bindings
 * are cleared.
 */
package com.briretia.cleaning.ui.log.workCheck;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuizi.base.widget.MyTitleView;
import com.chuizi.base.widget.refresh.ReclyViewRefresh;
import com.briretia.cleaning.R;

public class WorkCheckChooseActivity_ViewBinding implements Unbinder {
    private WorkCheckChooseActivity target;

    public WorkCheckChooseActivity_ViewBinding(WorkCheckChooseActivity target) {
        // With no root view given, the views are looked up in the activity's own window decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    public WorkCheckChooseActivity_ViewBinding(WorkCheckChooseActivity target, View source) {
        this.target = target;

        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
        target.reclyViewRefresh = Utils.findRequiredViewAsType(source, R.id.recly_view_refresh, "field 'reclyViewRefresh'", ReclyViewRefresh.class);
        target.btnEnsure = Utils.findRequiredViewAsType(source, R.id.btn_ensure, "field 'btnEnsure'", TextView.class);
    }

    @Override
    public void unbind() {
        WorkCheckChooseActivity target = this.target;
        // Clearing target on the first call makes a second unbind fail here rather than pass
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTitle = null;
        target.reclyViewRefresh = null;
        target.btnEnsure = null;
    }
}
