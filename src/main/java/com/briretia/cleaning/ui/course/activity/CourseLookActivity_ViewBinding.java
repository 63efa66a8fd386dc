/*
 * Binds CourseLookActivity's three layout views to its fields and clears them again on unbind. The
 * one-argument constructor searches the window's decor view, and each lookup throws if its id is
 * missing or the view is of the wrong class. unbind may run once, since a second call finds target
 * null and throws.
 */
package com.briretia.cleaning.ui.course.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuizi.base.widget.MyTitleView;
import com.chuizi.base.widget.NoScrollViewPager;
import com.briretia.cleaning.R;
import com.briretia.cleaning.widget.tablayout.SlidingTabLayout;

public class CourseLookActivity_ViewBinding implements Unbinder {
  private CourseLookActivity target;

  public CourseLookActivity_ViewBinding(CourseLookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseLookActivity_ViewBinding(CourseLookActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    CourseLookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeat unbind fail on the check above.
    this.target = null;

    target.topTitle = null;
    target.slidingTabLayout = null;
    target.viewPager = null;
  }
}
