/*
 * Connects the activity's fields to views in its layout and releases them again, following the
 * Butter Knife Unbinder contract. The constructor looks up each required view by id and type and
 * stores it on the target. unbind clears those same fields so the activity no longer holds the
 * views.
 */
package com.briretia.cleaning.ui.project;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuizi.base.widget.MyTitleView;
import com.chuizi.base.widget.refresh.ReclyViewRefresh;
import com.chuizi.base.widget.webview.GoogleWebview;
import com.briretia.cleaning.R;

public class ProjectEmployeesToolsActivity_ViewBinding implements Unbinder {
  private ProjectEmployeesToolsActivity target;

  public ProjectEmployeesToolsActivity_ViewBinding(ProjectEmployeesToolsActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ProjectEmployeesToolsActivity_ViewBinding(ProjectEmployeesToolsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated class, so a
    // mismatched layout fails here at bind time.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", GoogleWebview.class);
    target.tvMonthCurrent = Utils.findRequiredViewAsType(source, R.id.tv_month_current, "field 'tvMonthCurrent'", TextView.class);
    target.tvMonthLast = Utils.findRequiredViewAsType(source, R.id.tv_month_last, "field 'tvMonthLast'", TextView.class);
    target.reclyViewRefresh = Utils.findRequiredViewAsType(source, R.id.recly_view_refresh, "field 'reclyViewRefresh'", ReclyViewRefresh.class);
    target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
  }

  @Override
  public void unbind() {
    ProjectEmployeesToolsActivity target = this.target;
    // A second unbind finds target already null and throws, because the reference is cleared
    // before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tvMonthCurrent = null;
    target.tvMonthLast = null;
    target.reclyViewRefresh = null;
    target.llTotal = null;
    target.topTitle = null;
  }
}
