// Stand-in for the unserved Android-PickerView (com.bigkoo.pickerview): hands the caller's inflated picker layout back to it.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
