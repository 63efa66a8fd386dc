/*
 * Connects PersonListChooseActivity's title bar, refreshable list and ensure button to its layout
 * for ButterKnife, and clears those fields again on unbind.
 */
package com.briretia.cleaning.ui.project.trainingPlan.person;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuizi.base.widget.MyTitleView;
import com.chuizi.base.widget.refresh.ReclyViewRefresh;
import com.briretia.cleaning.R;

public class PersonListChooseActivity_ViewBinding implements Unbinder {
    private PersonListChooseActivity target;

    public PersonListChooseActivity_ViewBinding(PersonListChooseActivity target) {
        // Searches from the window's decor view, so the ids may sit anywhere in the activity's
        // view tree.
        this(target, target.getWindow().getDecorView());
    }

    public PersonListChooseActivity_ViewBinding(PersonListChooseActivity target, View source) {
        this.target = target;

        // Each view is required; a missing id or a wrong type makes Utils throw with the quoted
        // field name.
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
        target.reclyViewRefresh = Utils.findRequiredViewAsType(source, R.id.recly_view_refresh, "field 'reclyViewRefresh'", ReclyViewRefresh.class);
        target.btnEnsure = Utils.findRequiredViewAsType(source, R.id.btn_ensure, "field 'btnEnsure'", TextView.class);
    }

    @Override
    public void unbind() {
        PersonListChooseActivity target = this.target;
        // Calling unbind twice throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTitle = null;
        target.reclyViewRefresh = null;
        target.btnEnsure = null;
    }
}
