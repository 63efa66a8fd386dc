/*
 * Binds ChooseDirectorActivity's title bar, refresh list and confirm button to their views by id,
 * and each lookup throws if the view is missing or of the wrong type. unbind nulls those three
 * fields and throws IllegalStateException on a second call. The one-argument constructor searches
 * the window's decor view, so the content view must already be set.
 */
package com.briretia.cleaning.ui.tools.choose;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuizi.base.widget.MyTitleView;
import com.chuizi.base.widget.refresh.ReclyViewRefresh;
import com.briretia.cleaning.R;

public class ChooseDirectorActivity_ViewBinding implements Unbinder {
  private ChooseDirectorActivity target;

  public ChooseDirectorActivity_ViewBinding(ChooseDirectorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseDirectorActivity_ViewBinding(ChooseDirectorActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.reclyViewRefresh = Utils.findRequiredViewAsType(source, R.id.recly_view_refresh, "field 'reclyViewRefresh'", ReclyViewRefresh.class);
    target.btnEnsure = Utils.findRequiredViewAsType(source, R.id.btn_ensure, "field 'btnEnsure'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseDirectorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.reclyViewRefresh = null;
    target.btnEnsure = null;
  }
}
