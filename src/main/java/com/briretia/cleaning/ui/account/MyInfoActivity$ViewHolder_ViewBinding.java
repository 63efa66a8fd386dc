/*
 * Binds the eight widget fields of MyInfoActivity.ViewHolder to views inside a given root view,
 * and clears them again in unbind. The constructor looks up each view by id and casts it to the
 * field's type; ButterKnife fails with an error that names the field if a view is missing.
 * ViewHolder's constructor reaches this binding through ButterKnife.bind.
 */
package com.briretia.cleaning.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.briretia.cleaning.R;

public class MyInfoActivity$ViewHolder_ViewBinding implements Unbinder {
  private MyInfoActivity.ViewHolder target;

  public MyInfoActivity$ViewHolder_ViewBinding(MyInfoActivity.ViewHolder target, View source) {
    this.target = target;

    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.cbLunar = Utils.findRequiredViewAsType(source, R.id.cb_lunar, "field 'cbLunar'", CheckBox.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.options1 = Utils.findRequiredViewAsType(source, R.id.options1, "field 'options1'", WheelView.class);
    target.options2 = Utils.findRequiredViewAsType(source, R.id.options2, "field 'options2'", WheelView.class);
    target.options3 = Utils.findRequiredViewAsType(source, R.id.options3, "field 'options3'", WheelView.class);
    target.optionspicker = Utils.findRequiredViewAsType(source, R.id.optionspicker, "field 'optionspicker'", LinearLayout.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
  }

  @Override
  public void unbind() {
    MyInfoActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCancel = null;
    target.cbLunar = null;
    target.tvFinish = null;
    target.options1 = null;
    target.options2 = null;
    target.options3 = null;
    target.optionspicker = null;
    target.tvAdd = null;
  }
}
