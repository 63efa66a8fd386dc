// Stand-in for the unserved Android-PickerView (com.bigkoo.pickerview): time picker result.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
