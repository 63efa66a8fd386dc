/*
 * Binds ProjectDetailActivity's annotated view fields to the views with matching ids, and on
 * unbind sets those fields back to null.
 */
package com.briretia.cleaning.ui.project;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuizi.base.widget.MyTitleView;
import com.briretia.cleaning.R;
import com.briretia.cleaning.widget.tablayout.SlidingTabLayout;

public class ProjectDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the same fields can be cleared; null afterwards marks the binding as
   * already cleared.
   */
  private ProjectDetailActivity target;

  public ProjectDetailActivity_ViewBinding(ProjectDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ProjectDetailActivity_ViewBinding(ProjectDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // text names the field in that error.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.tvTimeStatus = Utils.findRequiredViewAsType(source, R.id.tv_time_status, "field 'tvTimeStatus'", TextView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ProjectDetailActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once the binding is torn
    // down.
    target.topTitle = null;
    target.tvTimeStatus = null;
    target.tvTitleName = null;
    target.tvTime = null;
    target.tvDays = null;
    target.tvPersonName = null;
    target.slidingTabLayout = null;
    target.viewPager = null;
  }
}
