// Stand-in for the unserved CalendarView (com.haibin.calendarview): draws a month grid of 7 columns, one cell per day.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

abstract class BaseMonthView extends BaseView {

    BaseMonthView(Context context) {
        super(context);
    }

    abstract void drawCell(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int lines = (mItems.size() + 6) / 7;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), lines * mItemHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mItemWidth = getWidth() / 7;
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            drawCell(canvas, calendar, (i % 7) * mItemWidth, (i / 7) * mItemHeight,
                    !calendar.getSchemes().isEmpty(), isSelected(calendar));
        }
    }

    @Override
    Calendar getCalendarAt(float x, float y) {
        if (mItemWidth == 0) {
            return null;
        }
        int index = (int) (y / mItemHeight) * 7 + Math.min(6, (int) (x / mItemWidth));
        return index >= 0 && index < mItems.size() ? mItems.get(index) : null;
    }
}
