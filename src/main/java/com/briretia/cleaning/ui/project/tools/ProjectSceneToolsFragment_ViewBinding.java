/*
 * Looks up the seven views of ProjectSceneToolsFragment under the given root and stores them in
 * its fields, then clears them in unbind. The caller passes the root explicitly, typically the
 * fragment's inflated view, and each lookup throws if its id is missing or has another type. No
 * listeners are attached, so unbinding only needs to clear the fields.
 */
package com.briretia.cleaning.ui.project.tools;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briretia.cleaning.R;

public class ProjectSceneToolsFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards, which marks the binding as cleared.
     */
    private ProjectSceneToolsFragment target;

    @UiThread
    public ProjectSceneToolsFragment_ViewBinding(ProjectSceneToolsFragment target, View source) {
        this.target = target;

        target.reclyViewScene = Utils.findRequiredViewAsType(source, R.id.recly_view_scene, "field 'reclyViewScene'", RecyclerView.class);
        target.tvMoneyAllScene = Utils.findRequiredViewAsType(source, R.id.tv_money_all_scene, "field 'tvMoneyAllScene'", TextView.class);
        target.reclyViewAll = Utils.findRequiredViewAsType(source, R.id.recly_view_all, "field 'reclyViewAll'", RecyclerView.class);
        target.tvMoneyAll = Utils.findRequiredViewAsType(source, R.id.tv_money_all, "field 'tvMoneyAll'", TextView.class);
        target.tvMonthCurrent = Utils.findRequiredViewAsType(source, R.id.tv_month_current, "field 'tvMonthCurrent'", TextView.class);
        target.tvMonthLast = Utils.findRequiredViewAsType(source, R.id.tv_month_last, "field 'tvMonthLast'", TextView.class);
        target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProjectSceneToolsFragment target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.reclyViewScene = null;
        target.tvMoneyAllScene = null;
        target.reclyViewAll = null;
        target.tvMoneyAll = null;
        target.tvMonthCurrent = null;
        target.tvMonthLast = null;
        // Clearing the fields keeps the fragment from holding views it no longer shows.
        target.llTotal = null;
    }
}
