/*
 * Binds the three @BindView fields of CleanChooseActivity by looking up views by id under the
 * given root; the one-argument constructor uses the window's decor view. The lookup fails if a
 * view is missing or has the wrong type. unbind clears the fields and can be called only once.
 */
package com.briretia.cleaning.ui.log.clean;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuizi.base.widget.MyTitleView;
import com.chuizi.base.widget.refresh.ReclyViewRefresh;
import com.briretia.cleaning.R;

public class CleanChooseActivity_ViewBinding implements Unbinder {
  private CleanChooseActivity target;

  public CleanChooseActivity_ViewBinding(CleanChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CleanChooseActivity_ViewBinding(CleanChooseActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.reclyViewRefresh = Utils.findRequiredViewAsType(source, R.id.recly_view_refresh, "field 'reclyViewRefresh'", ReclyViewRefresh.class);
    target.btnEnsure = Utils.findRequiredViewAsType(source, R.id.btn_ensure, "field 'btnEnsure'", TextView.class);
  }

  @Override
  public void unbind() {
    CleanChooseActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.reclyViewRefresh = null;
    target.btnEnsure = null;
  }
}
