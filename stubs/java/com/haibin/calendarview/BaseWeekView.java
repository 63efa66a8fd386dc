// Stand-in for the unserved CalendarView (com.haibin.calendarview): draws one week row, one cell per day.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

abstract class BaseWeekView extends BaseView {

    BaseWeekView(Context context) {
        super(context);
    }

    abstract void drawCell(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), mItemHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mItemWidth = getWidth() / 7;
        onPreviewHook();
        for (int i = 0; i < mItems.size() && i < 7; i++) {
            Calendar calendar = mItems.get(i);
            drawCell(canvas, calendar, i * mItemWidth, !calendar.getSchemes().isEmpty(), isSelected(calendar));
        }
    }

    @Override
    Calendar getCalendarAt(float x, float y) {
        if (mItemWidth == 0) {
            return null;
        }
        int index = Math.min(6, (int) (x / mItemWidth));
        return index < mItems.size() ? mItems.get(index) : null;
    }
}
