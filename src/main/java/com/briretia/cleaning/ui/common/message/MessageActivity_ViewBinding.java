/*
 * Finds the three views that MessageActivity marks with @BindView and assigns them to its fields,
 * then sets them back to null in unbind. Every lookup goes through Utils.findRequiredViewAsType,
 * which fails with the quoted field name if the view is absent or has another type.
 */
package com.briretia.cleaning.ui.common.message;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuizi.base.widget.MyTitleView;
import com.chuizi.base.widget.NoScrollViewPager;
import com.briretia.cleaning.R;
import com.briretia.cleaning.widget.tablayout.SlidingTabLayout;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  public MessageActivity_ViewBinding(MessageActivity target) {
    // When no source view is given, the lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // unbind works only once: it clears target, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.slidingTabLayout = null;
    target.viewPager = null;
  }
}
