/*
 * Fills the three annotated view fields of QuestionFeedBackActivity by id, and clears them again.
 * The one-argument constructor searches the activity's window decor view, and each lookup fails if
 * its view is missing or has the wrong type. unbind may run only once, because it nulls the stored
 * target and then throws on any later call.
 */
package com.briretia.cleaning.ui.question.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuizi.base.widget.MyTitleView;
import com.chuizi.base.widget.NoScrollViewPager;
import com.briretia.cleaning.R;
import com.briretia.cleaning.widget.tablayout.SlidingTabLayout;

public class QuestionFeedBackActivity_ViewBinding implements Unbinder {
  private QuestionFeedBackActivity target;

  public QuestionFeedBackActivity_ViewBinding(QuestionFeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionFeedBackActivity_ViewBinding(QuestionFeedBackActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    QuestionFeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.slidingTabLayout = null;
    target.viewPager = null;
  }
}
