// Stand-in for the unserved Android-PickerView wheel (com.contrarywind): a wheel column, here a framework NumberPicker that keeps the selected index as its value.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class WheelView extends NumberPicker {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
