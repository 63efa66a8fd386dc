/*
 * Looks up the activity's title bar, refresh container and confirm button by id and assigns them
 * to its fields. unbind clears them again.
 */
package com.briretia.cleaning.ui.project.trainingPlan.project;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuizi.base.widget.MyTitleView;
import com.chuizi.base.widget.refresh.ReclyViewRefresh;
import com.briretia.cleaning.R;

public class ProjectListChooseActivity_ViewBinding implements Unbinder {
    private ProjectListChooseActivity target;

    /**
     * With only the activity given, its window decor view is used as the root for the lookups.
     */
    public ProjectListChooseActivity_ViewBinding(ProjectListChooseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProjectListChooseActivity_ViewBinding(ProjectListChooseActivity target, View source) {
        this.target = target;

        // Each lookup is required, so a missing view or one of the wrong type fails here instead
        // of leaving the field null.
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
        target.reclyViewRefresh = Utils.findRequiredViewAsType(source, R.id.recly_view_refresh, "field 'reclyViewRefresh'", ReclyViewRefresh.class);
        target.btnEnsure = Utils.findRequiredViewAsType(source, R.id.btn_ensure, "field 'btnEnsure'", TextView.class);
    }

    /**
     * The first call clears target, so a second call throws instead of silently doing nothing.
     */
    @Override
    public void unbind() {
        ProjectListChooseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTitle = null;
        target.reclyViewRefresh = null;
        target.btnEnsure = null;
    }
}
