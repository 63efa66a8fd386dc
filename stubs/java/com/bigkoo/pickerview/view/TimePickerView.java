// Stand-in for the unserved Android-PickerView (com.bigkoo.pickerview): date/time picker; the wheels (year, month, day, hours, minutes, seconds) are the WheelViews inside R.id.timepicker, added there when the layout has fewer.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {

    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final WheelView[] wheels = new WheelView[6];
    private final Calendar startDate;
    private final Calendar endDate;
    private boolean lunarCalendar;

    public TimePickerView(PickerOptions options) {
        super(options);
        startDate = options.startDate != null ? options.startDate : yearStart(1900, 0, 1);
        endDate = options.endDate != null ? options.endDate : yearStart(2100, 11, 31);
        initWheels((ViewGroup) contentView.findViewById(R.id.timepicker));
        if (options.customListener != null) {
            options.customListener.customLayout(contentView);
        }
    }

    private static Calendar yearStart(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        return calendar;
    }

    private void initWheels(ViewGroup timepicker) {
        List<WheelView> found = new ArrayList<>();
        for (int i = 0; i < timepicker.getChildCount(); i++) {
            if (timepicker.getChildAt(i) instanceof WheelView) {
                found.add((WheelView) timepicker.getChildAt(i));
            }
        }
        for (int i = 0; i < 6; i++) {
            if (i < found.size()) {
                wheels[i] = found.get(i);
            } else {
                wheels[i] = new WheelView(mPickerOptions.context);
                timepicker.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            final String label = LABELS[i];
            wheels[i].setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return value + label;
                }
            });
            wheels[i].setWrapSelectorWheel(false);
            wheels[i].setVisibility(mPickerOptions.type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    updateRanges();
                }
            });
        }
        setDate(mPickerOptions.date != null ? mPickerOptions.date : Calendar.getInstance());
    }

    /**
     * Sets the wheels to the date, kept inside the start and end dates.
     */
    public void setDate(Calendar date) {
        if (date.before(startDate)) {
            date = startDate;
        } else if (date.after(endDate)) {
            date = endDate;
        }
        wheels[0].setMinValue(startDate.get(Calendar.YEAR));
        wheels[0].setMaxValue(endDate.get(Calendar.YEAR));
        wheels[0].setValue(date.get(Calendar.YEAR));
        wheels[1].setMinValue(1);
        wheels[1].setMaxValue(12);
        wheels[1].setValue(date.get(Calendar.MONTH) + 1);
        wheels[2].setMinValue(1);
        wheels[2].setMaxValue(31);
        wheels[2].setValue(date.get(Calendar.DAY_OF_MONTH));
        wheels[3].setMinValue(0);
        wheels[3].setMaxValue(23);
        wheels[3].setValue(date.get(Calendar.HOUR_OF_DAY));
        wheels[4].setMinValue(0);
        wheels[4].setMaxValue(59);
        wheels[4].setValue(date.get(Calendar.MINUTE));
        wheels[5].setMinValue(0);
        wheels[5].setMaxValue(59);
        wheels[5].setValue(date.get(Calendar.SECOND));
        updateRanges();
    }

    /**
     * Keeps month and day inside the month's length and the start/end dates.
     */
    private void updateRanges() {
        int year = wheels[0].getValue();
        boolean firstYear = year == startDate.get(Calendar.YEAR);
        boolean lastYear = year == endDate.get(Calendar.YEAR);
        wheels[1].setMinValue(firstYear ? startDate.get(Calendar.MONTH) + 1 : 1);
        wheels[1].setMaxValue(lastYear ? endDate.get(Calendar.MONTH) + 1 : 12);
        int month = wheels[1].getValue();
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int maxDay = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        boolean firstMonth = firstYear && month == startDate.get(Calendar.MONTH) + 1;
        boolean lastMonth = lastYear && month == endDate.get(Calendar.MONTH) + 1;
        wheels[2].setMinValue(firstMonth ? startDate.get(Calendar.DAY_OF_MONTH) : 1);
        wheels[2].setMaxValue(lastMonth ? Math.min(maxDay, endDate.get(Calendar.DAY_OF_MONTH)) : maxDay);
    }

    /**
     * Reports the date of the wheels to the OnTimeSelectListener.
     */
    public void returnData() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(wheels[0].getValue(), wheels[1].getValue() - 1, wheels[2].getValue(),
                wheels[3].getValue(), wheels[4].getValue(), wheels[5].getValue());
        if (mPickerOptions.timeSelectListener != null) {
            // The last argument is always null here, where the library passes the view that was
            // clicked.
            mPickerOptions.timeSelectListener.onTimeSelect(calendar.getTime(), null);
        }
    }

    /**
     * Only stores the flag here, so the wheels stay in solar years, months and days. The library's
     * setLunarCalendar rebuilds the wheels in lunar mode when the flag changes.
     */
    public boolean isLunarCalendar() {
        return lunarCalendar;
    }

    public void setLunarCalendar(boolean lunar) {
        this.lunarCalendar = lunar;
    }
}
