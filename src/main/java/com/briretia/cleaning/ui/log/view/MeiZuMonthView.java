/*
 * Month view whose scheme, selection and text hooks all draw nothing, so this class adds no
 * circle, mark or day number to any cell.
 */
package com.briretia.cleaning.ui.log.view;

import android.content.Context;
import android.graphics.Canvas;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

/**
 * 魅族日历
 */

public class MeiZuMonthView extends MonthView {


    public MeiZuMonthView(Context context) {
        super(context);

    }


    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {

    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Reports true but paints nothing for the selected day.
        return true;
    }


    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {


    }

}
