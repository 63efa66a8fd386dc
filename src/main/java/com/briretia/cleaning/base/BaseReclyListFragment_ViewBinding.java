/*
 * Connects BaseReclyListFragment to its layout: the constructor finds recly_view_refresh in the
 * given root view, and unbind releases it.
 */
package com.briretia.cleaning.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuizi.base.widget.refresh.ReclyViewRefresh;
import com.briretia.cleaning.R;

public class BaseReclyListFragment_ViewBinding implements Unbinder {
  private BaseReclyListFragment target;

  public BaseReclyListFragment_ViewBinding(BaseReclyListFragment target, View source) {
    this.target = target;

    // Fails when the view is absent or is not a ReclyViewRefresh.
    target.reclyViewRefresh = Utils.findRequiredViewAsType(source, R.id.recly_view_refresh, "field 'reclyViewRefresh'", ReclyViewRefresh.class);
  }

  @Override
  public void unbind() {
    BaseReclyListFragment target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reclyViewRefresh = null;
  }
}
