/*
 * Attaches the fragment's refresh container from the inflated view and detaches it on unbind; a
 * second unbind throws IllegalStateException because the target has already been cleared.
 */
package com.briretia.cleaning.ui.log.total;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuizi.base.widget.refresh.ReclyViewRefresh;
import com.briretia.cleaning.R;

public class TotalListFragment_ViewBinding implements Unbinder {
  private TotalListFragment target;

  public TotalListFragment_ViewBinding(TotalListFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks recly_view_refresh or that view has another type.
    target.reclyViewRefresh = Utils.findRequiredViewAsType(source, R.id.recly_view_refresh, "field 'reclyViewRefresh'", ReclyViewRefresh.class);
  }

  @Override
  public void unbind() {
    TotalListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reclyViewRefresh = null;
  }
}
