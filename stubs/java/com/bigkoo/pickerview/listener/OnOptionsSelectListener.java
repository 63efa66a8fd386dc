// Stand-in for the unserved Android-PickerView (com.bigkoo.pickerview): options picker result (the three wheel indices).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
