/*
 * Wires the two views of an incomplete-cleaning row (tv_name and et_decr) into a
 * LogMonitorActivity.ViewHolder and nulls them again on unbind, forgetting the target first.
 */
package com.briretia.cleaning.ui.log;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briretia.cleaning.R;

public class LogMonitorActivity$ViewHolder_ViewBinding implements Unbinder {
  private LogMonitorActivity.ViewHolder target;

  public LogMonitorActivity$ViewHolder_ViewBinding(LogMonitorActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etDecr = Utils.findRequiredViewAsType(source, R.id.et_decr, "field 'etDecr'", EditText.class);
  }

  @Override
  public void unbind() {
    LogMonitorActivity.ViewHolder target = this.target;
    // A second unbind throws IllegalStateException rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.etDecr = null;
  }
}
