// Stand-in for the unserved Android-PickerView (com.bigkoo.pickerview): three linked option wheels, the WheelViews R.id.options1/2/3 of the caller's layout.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = contentView.findViewById(R.id.options1);
        wheel2 = contentView.findViewById(R.id.options2);
        wheel3 = contentView.findViewById(R.id.options3);
        NumberPicker.OnValueChangeListener change = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (picker == wheel1) {
                    fill(wheel2, items2 != null && newVal < items2.size() ? items2.get(newVal) : null);
                }
                fillThird();
            }
        };
        wheel1.setOnValueChangedListener(change);
        wheel2.setOnValueChangedListener(change);
        if (options.customListener != null) {
            options.customListener.customLayout(contentView);
        }
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.items1 = options1Items;
        this.items2 = options2Items;
        this.items3 = options3Items;
        fill(wheel1, items1);
        fill(wheel2, items2 != null && !items2.isEmpty() ? items2.get(0) : null);
        fillThird();
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        wheel1.setValue(option1);
        fill(wheel2, items2 != null && wheel1.getValue() < items2.size() ? items2.get(wheel1.getValue()) : null);
        wheel2.setValue(option2);
        fillThird();
        wheel3.setValue(option3);
    }

    private void fillThird() {
        int o1 = wheel1.getValue();
        int o2 = wheel2.getValue();
        List<T> third = null;
        if (items3 != null && o1 < items3.size() && o2 < items3.get(o1).size()) {
            third = items3.get(o1).get(o2);
        }
        fill(wheel3, third);
    }

    private void fill(WheelView wheel, List<T> items) {
        String[] texts;
        // A missing or empty level shows one blank entry here, where the library hides a wheel
        // that has no items.
        if (items == null || items.isEmpty()) {
            texts = new String[]{""};
        } else {
            texts = new String[items.size()];
            for (int i = 0; i < texts.length; i++) {
                T item = items.get(i);
                texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
            }
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(0);
        wheel.setWrapSelectorWheel(false);
    }

    /**
     * Reports the three selected indices to the OnOptionsSelectListener.
     */
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            // The last argument is always null here, where the library passes the view that was
            // clicked.
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), wheel3.getValue(), null);
        }
    }
}
