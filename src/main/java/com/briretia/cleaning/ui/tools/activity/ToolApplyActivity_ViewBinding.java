/*
 * Binds ToolApplyActivity's title bar, tab strip and pager by view id, and clears those fields
 * again on unbind.
 */
package com.briretia.cleaning.ui.tools.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuizi.base.widget.MyTitleView;
import com.chuizi.base.widget.NoScrollViewPager;
import com.briretia.cleaning.R;
import com.briretia.cleaning.widget.tablayout.SlidingTabLayout;

public class ToolApplyActivity_ViewBinding implements Unbinder {
  private ToolApplyActivity target;

  public ToolApplyActivity_ViewBinding(ToolApplyActivity target) {
    // Looks the views up in the window's decor view, which holds the whole content of the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public ToolApplyActivity_ViewBinding(ToolApplyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the stated class, and names the
    // field in the message.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    ToolApplyActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.slidingTabLayout = null;
    target.viewPager = null;
  }
}
