/*
 * Connects the activity's three annotated view fields to views found by id in the given source
 * view, or in the window's decor view when only the activity is given. Each lookup is required and
 * typed, so a missing or wrongly typed view fails at binding time. unbind() clears the fields and
 * may run only once; a second call throws IllegalStateException.
 */
package com.briretia.cleaning.ui.log.responsible;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuizi.base.widget.MyTitleView;
import com.chuizi.base.widget.refresh.ReclyViewRefresh;
import com.briretia.cleaning.R;

public class ResponsibleChooseActivity_ViewBinding implements Unbinder {
  private ResponsibleChooseActivity target;

  public ResponsibleChooseActivity_ViewBinding(ResponsibleChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResponsibleChooseActivity_ViewBinding(ResponsibleChooseActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.reclyViewRefresh = Utils.findRequiredViewAsType(source, R.id.recly_view_refresh, "field 'reclyViewRefresh'", ReclyViewRefresh.class);
    target.btnEnsure = Utils.findRequiredViewAsType(source, R.id.btn_ensure, "field 'btnEnsure'", TextView.class);
  }

  @Override
  public void unbind() {
    ResponsibleChooseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.reclyViewRefresh = null;
    target.btnEnsure = null;
  }
}
