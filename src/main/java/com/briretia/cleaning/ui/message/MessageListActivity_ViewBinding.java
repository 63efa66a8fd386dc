/*
 * Looks up MessageListActivity's three bound views by id from the given root, or from the window's
 * decor view by default, and stores them in its fields. unbind nulls them again and throws if
 * called a second time.
 */
package com.briretia.cleaning.ui.message;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuizi.base.widget.MyTitleView;
import com.chuizi.base.widget.refresh.ReclyViewRefresh;
import com.briretia.cleaning.R;

public class MessageListActivity_ViewBinding implements Unbinder {
  private MessageListActivity target;

  public MessageListActivity_ViewBinding(MessageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageListActivity_ViewBinding(MessageListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.reclyViewRefresh = Utils.findRequiredViewAsType(source, R.id.recly_view_refresh, "field 'reclyViewRefresh'", ReclyViewRefresh.class);
    target.btnEnsure = Utils.findRequiredViewAsType(source, R.id.btn_ensure, "field 'btnEnsure'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageListActivity target = this.target;
    // target doubles as the bound flag, so a repeated unbind fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.reclyViewRefresh = null;
    target.btnEnsure = null;
  }
}
