/*
 * Connects the activity's title bar, four text views and web view to the fields declared on it,
 * and clears them again in unbind. Every view is required, so a missing id or a wrong view class
 * throws when binding.
 */
package com.briretia.cleaning.ui.project;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuizi.base.widget.MyTitleView;
import com.chuizi.base.widget.webview.GoogleWebview;
import com.briretia.cleaning.R;

public class WorkReportActivity_ViewBinding implements Unbinder {
  private WorkReportActivity target;

  public WorkReportActivity_ViewBinding(WorkReportActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  public WorkReportActivity_ViewBinding(WorkReportActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.aboutPhone = Utils.findRequiredViewAsType(source, R.id.about_phone, "field 'aboutPhone'", TextView.class);
    target.tvAboutKefuTime = Utils.findRequiredViewAsType(source, R.id.tv_about_kefu_time, "field 'tvAboutKefuTime'", TextView.class);
    target.aboutPhoneTime = Utils.findRequiredViewAsType(source, R.id.about_phone_time, "field 'aboutPhoneTime'", TextView.class);
    target.aboutCompany = Utils.findRequiredViewAsType(source, R.id.about_company, "field 'aboutCompany'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", GoogleWebview.class);
  }

  @Override
  public void unbind() {
    WorkReportActivity target = this.target;
    // Calling unbind twice throws here, since target is nulled before the view fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.aboutPhone = null;
    target.tvAboutKefuTime = null;
    target.aboutPhoneTime = null;
    target.aboutCompany = null;
    target.webView = null;
  }
}
