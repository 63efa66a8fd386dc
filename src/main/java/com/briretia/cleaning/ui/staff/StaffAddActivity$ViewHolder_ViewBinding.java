/*
 * Connects the views of the custom options picker layout to the fields of
 * StaffAddActivity.ViewHolder, and later clears them. The constructor looks up each view by id
 * inside the given source view and casts it to the field's type. unbind() then sets the same
 * fields to null, so the holder no longer references the views.
 */
package com.briretia.cleaning.ui.staff;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.briretia.cleaning.R;

public class StaffAddActivity$ViewHolder_ViewBinding implements Unbinder {
  private StaffAddActivity.ViewHolder target;

  /**
   * Runs when ViewHolder calls ButterKnife.bind. The target is kept so that unbind() can clear
   * exactly the fields set here.
   */
  public StaffAddActivity$ViewHolder_ViewBinding(StaffAddActivity.ViewHolder target, View source) {
    this.target = target;

    // A required lookup fails when the id is absent from the source, so the layout passed in must
    // contain all eight views.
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
    StaffAddActivity.ViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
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
