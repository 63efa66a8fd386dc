/*
 * Binds the title view, refresh container and ensure button of PerformerPoorChooseActivity to its
 * fields by view id, and unbind sets them back to null. A second unbind throws
 * IllegalStateException.
 */
package com.briretia.cleaning.ui.log.performerPoor;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuizi.base.widget.MyTitleView;
import com.chuizi.base.widget.refresh.ReclyViewRefresh;
import com.briretia.cleaning.R;

public class PerformerPoorChooseActivity_ViewBinding implements Unbinder {
  private PerformerPoorChooseActivity target;

  public PerformerPoorChooseActivity_ViewBinding(PerformerPoorChooseActivity target) {
    // The single-argument form looks the views up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PerformerPoorChooseActivity_ViewBinding(PerformerPoorChooseActivity target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a wrong view class fails here, at bind
    // time.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.reclyViewRefresh = Utils.findRequiredViewAsType(source, R.id.recly_view_refresh, "field 'reclyViewRefresh'", ReclyViewRefresh.class);
    target.btnEnsure = Utils.findRequiredViewAsType(source, R.id.btn_ensure, "field 'btnEnsure'", TextView.class);
  }

  @Override
  public void unbind() {
    PerformerPoorChooseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.reclyViewRefresh = null;
    target.btnEnsure = null;
  }
}
