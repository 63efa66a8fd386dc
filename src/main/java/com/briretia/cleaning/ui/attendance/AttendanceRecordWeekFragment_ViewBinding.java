/*
 * Connects the fragment's reclyView field through ButterKnife and later disconnects it. The
 * constructor finds R.id.recly_view in the given view and fails if it is missing or is not a
 * RecyclerView.
 */
package com.briretia.cleaning.ui.attendance;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briretia.cleaning.R;

public class AttendanceRecordWeekFragment_ViewBinding implements Unbinder {
  private AttendanceRecordWeekFragment target;

  public AttendanceRecordWeekFragment_ViewBinding(AttendanceRecordWeekFragment target,
      View source) {
    this.target = target;

    target.reclyView = Utils.findRequiredViewAsType(source, R.id.recly_view, "field 'reclyView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AttendanceRecordWeekFragment target = this.target;
    // A second unbind call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reclyView = null;
  }
}
