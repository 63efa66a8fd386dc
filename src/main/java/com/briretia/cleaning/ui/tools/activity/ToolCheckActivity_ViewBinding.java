/*
 * ButterKnife-style binder for the two-tab approval screen. It finds the title bar, tab strip and
 * pager, stores them in the activity, and clears them again in unbind, which may be called only
 * once.
 */
package com.briretia.cleaning.ui.tools.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuizi.base.widget.MyTitleView;
import com.chuizi.base.widget.NoScrollViewPager;
import com.briretia.cleaning.R;
import com.briretia.cleaning.widget.tablayout.SlidingTabLayout;

public class ToolCheckActivity_ViewBinding implements Unbinder {
  private ToolCheckActivity target;

  public ToolCheckActivity_ViewBinding(ToolCheckActivity target) {
    // Searches from the window's decor view, so it must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ToolCheckActivity_ViewBinding(ToolCheckActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    ToolCheckActivity target = this.target;
    // Clearing the target first makes a repeated unbind throw instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.slidingTabLayout = null;
    target.viewPager = null;
  }
}
