/*
 * Paints each day cell of a month grid for the calendar library. onPreviewHook derives the circle
 * radius from the cell size. onDrawSelected fills a circle behind the selected day and, when that
 * day has a scheme, writes the scheme text under the circle with a coloured underline. onDrawText
 * draws today's grey circle and the day number. The paints are set up once in the constructor, and
 * only mLinePaint's colour changes while drawing.
 */
package com.briretia.cleaning.ui.log.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.blankj.utilcode.util.ConvertUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class CustomMonthView extends MonthView {

    /**
     * Radius in pixels of the today and selected circles; it is 0 until onPreviewHook runs.
     */
    private int mRadius;
    private final int margin1dp;

    /**
     * 今天
     */
    private Paint mCurrentDayPaint = new Paint();
    /**
     * 任务时间
     */
    private Paint mTimePaint = new Paint();
    /**
     * 线条
     */
    private Paint mLinePaint = new Paint();


    public CustomMonthView(Context context) {
        super(context);
        mCurrentDayPaint.setAntiAlias(true);
        mCurrentDayPaint.setStyle(Paint.Style.FILL);
        mCurrentDayPaint.setColor(0xffEAEAEA);

        mTimePaint.setAntiAlias(true);
        mTimePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mTimePaint.setColor(Color.BLACK);
        mTimePaint.setTextSize(ConvertUtils.sp2px(10));

        mLinePaint.setAntiAlias(true);
        mLinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mLinePaint.setColor(Color.BLACK);
        mLinePaint.setStrokeWidth(ConvertUtils.dp2px(1));

        margin1dp = ConvertUtils.dp2px(1);
    }

    @Override
    protected void onPreviewHook() {
        // Integer division truncates before scaling: a 105 by 120 px cell gives 105 / 10 = 10,
        // times 3 = 30 px.
        mRadius = Math.min(mItemWidth, mItemHeight) / 10 * 3;
        mSchemePaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }


    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);

        int cx1 = x + mItemWidth / 2;
        int cy1 = cy + mRadius;
        if (hasScheme) {
            // Only the first scheme is shown, so the list must hold an entry whenever hasScheme is
            // true.
            Calendar.Scheme scheme = calendar.getSchemes().get(0);
            String time = scheme.getScheme();

            float[] textBounds1 = getTextBounds(mTimePaint, time);
            float panelWidth1 = textBounds1[0];
            float panelTextHeight1 = textBounds1[1];
            // The y argument is the baseline, so the text ends its own height plus 3 dp below the
            // circle; shifting left by half its width centres it.
            canvas.drawText(time,cx1-panelWidth1/2,cy1 + panelTextHeight1 + 3 * margin1dp,mTimePaint);
            if (scheme.getType() == 1) {
                mLinePaint.setColor(Color.BLACK);
            } else {
                mLinePaint.setColor(Color.WHITE);
            }
            // The underline sits half a text height below the baseline: radius 30, cy 50, text
            // height 20 and 1 dp = 3 px put the baseline at 109 and the line at 119.
            canvas.drawLine(cx1-panelWidth1/2,cy1 + panelTextHeight1 * 3 / 2 + 3 * margin1dp,cx1+panelWidth1/2,cy1 + panelTextHeight1 * 3 / 2 + 3 * margin1dp,mLinePaint);


        }
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {


    }

    private static float[] getTextBounds(Paint paint, String text) {
        final Rect rect = new Rect();
        float[] textWH = new float[2];
        paint.getTextBounds(text, 0, text.length(), rect);
        textWH[0] = rect.width();
        textWH[1] = rect.height();
        return textWH;
    }


    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {

        final float baselineY = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;

        boolean isInRange = isInRange(calendar);
        boolean isEnable = !onCalendarIntercept(calendar);
        // Skipped when selected, because onDrawSelected already circles that cell.
        if (calendar.isCurrentDay() && !isSelected) {
            canvas.drawCircle(cx, y + mItemHeight / 2, mRadius, mCurrentDayPaint);
        }
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baselineY,
                    mSelectTextPaint);
        } else if (hasScheme) {

            // Today's paint comes first; otherwise an in-month, in-range, non-intercepted date
            // gets the scheme paint and anything else the other-month paint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx,
                    baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() && isInRange && isEnable ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() && isInRange && isEnable ? mCurMonthTextPaint :
                                    mOtherMonthTextPaint);

        }
    }

}
