/*
 * Binds the month fragment's single RecyclerView by id and throws if the layout lacks it; unbind
 * clears it once, and a second unbind throws.
 */
package com.briretia.cleaning.ui.attendance;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briretia.cleaning.R;

public class AttendanceRecordMonthFragment_ViewBinding implements Unbinder {
    private AttendanceRecordMonthFragment target;

    public AttendanceRecordMonthFragment_ViewBinding(AttendanceRecordMonthFragment target, View source) {
        this.target = target;

        target.reclyView = Utils.findRequiredViewAsType(source, R.id.recly_view, "field 'reclyView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AttendanceRecordMonthFragment target = this.target;
        // The guard runs before target is cleared, so only the first unbind gets past it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.reclyView = null;
    }
}
