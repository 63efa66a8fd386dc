/*
 * Draws the single-select week bar, one row whose cells share y = 0 and differ only by x. Both
 * drawing hooks reuse the radius computed in onPreviewHook. onDrawSelected adds the selected
 * circle and, for a day with a scheme, the scheme text with an underline under it. onDrawText adds
 * the grey today disc unless that day is selected, then draws the day number.
 */
package com.briretia.cleaning.ui.log.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.blankj.utilcode.util.ConvertUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

public class CustomWeekView extends WeekView {


    /**
     * Shared by onDrawSelected and onDrawText so both circles match; it is set in onPreviewHook.
     */
    private int mRadius;

    private int margin1dp;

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


    public CustomWeekView(Context context) {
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
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        // Week rows start at 0, so cy is simply half the cell height.
        int cy = 0 + mItemHeight / 2;
        canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);

        int cx1 = x + mItemWidth / 2;
        int cy1 = cy + mRadius;
        if (hasScheme) {
            // Uses only the first scheme, so a true hasScheme needs at least one entry.
            Calendar.Scheme scheme = calendar.getSchemes().get(0);

            String time = scheme.getScheme();
            float[] textBounds1 = getTextBounds(mTimePaint, time);
            float panelWidth1 = textBounds1[0];
            float panelTextHeight1 = textBounds1[1];
            // The baseline is 3 dp plus one text height below the circle bottom cy1, and x is
            // shifted left by half the width to centre the text.
            canvas.drawText(time,cx1-panelWidth1/2,cy1 + panelTextHeight1 + 3 * margin1dp,mTimePaint);
            // Type 1 draws a black underline and every other type a white one; the shared paint is
            // recoloured on each call.
            if (scheme.getType() == 1) {
                mLinePaint.setColor(Color.BLACK);
            } else {
                mLinePaint.setColor(Color.WHITE);
            }
            // The underline y is cy1 + 1.5 × text height + 3 dp; with cy1 = 60, height 14 and 1 dp
            // = 3 px, that is 60 + 21 + 9 = 90.
            canvas.drawLine(cx1-panelWidth1/2,cy1 + panelTextHeight1 * 3 / 2 + 3 * margin1dp,cx1+panelWidth1/2,cy1 + panelTextHeight1 * 3 / 2 + 3 * margin1dp,mLinePaint);
        }
        return false;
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
    protected void onPreviewHook() {
        // Truncating division: a 75 px cell gives 7 * 3 = 21 px rather than 22.5.
        mRadius = Math.min(mItemWidth, mItemHeight) / 10 * 3;
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }


    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {

        final float baselineY = mTextBaseLine + 0;
        int cx = x + mItemWidth / 2;

        boolean isInRange = isInRange(calendar);
        boolean isEnable = !onCalendarIntercept(calendar);

        // A selected today is left to the circle from onDrawSelected.
        if (calendar.isCurrentDay() && !isSelected) {
            canvas.drawCircle(cx, 0 + mItemHeight / 2, mRadius, mCurrentDayPaint);
        }
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baselineY,
                    mSelectTextPaint);
        } else if (hasScheme) {

            canvas.drawText(String.valueOf(calendar.getDay()), cx,
                    baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() && isInRange && isEnable ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            // For non-scheme dates, today's paint comes first, then mCurMonthTextPaint for enabled
            // in-range days of the current month, otherwise mOtherMonthTextPaint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() && isInRange && isEnable ? mCurMonthTextPaint :
                                    mOtherMonthTextPaint);

        }
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {


    }


}
