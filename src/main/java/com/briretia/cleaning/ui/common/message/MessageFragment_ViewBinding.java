/*
 * Sets MessageFragment's reclyViewRefresh from the fragment's root view and nulls it in unbind.
 * The lookup fails with the field's name if the view is absent or has another type.
 */
package com.briretia.cleaning.ui.common.message;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuizi.base.widget.refresh.ReclyViewRefresh;
import com.briretia.cleaning.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    target.reclyViewRefresh = Utils.findRequiredViewAsType(source, R.id.recly_view_refresh, "field 'reclyViewRefresh'", ReclyViewRefresh.class);
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind throws instead of running twice.
    this.target = null;

    target.reclyViewRefresh = null;
  }
}
