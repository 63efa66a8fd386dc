/*
 * Paints a single week row for the library's multi-select week bar, so every y coordinate is 0 and
 * only x moves from cell to cell. onPreviewHook computes the circle radius. onDrawSelected fills
 * the selected circle and writes the first scheme's text below it, with an underline coloured by
 * scheme type. onDrawText places today's grey disc and the day number, in a paint chosen by
 * selection, scheme, month and range.
 */
package com.briretia.cleaning.ui.log.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.blankj.utilcode.util.ConvertUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MultiWeekView;

public class CustomMultiWeekView extends MultiWeekView {

    private int mRadius;
    /**
     * Pixels per dp, taken once at construction; three of these form the text gap under the
     * circle.
     */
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



    public CustomMultiWeekView(Context context) {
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
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected, boolean isOldDate) {
        int cx = x + mItemWidth / 2;
        int cy = 0 + mItemHeight / 2;
        canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);

        int cx1 = x + mItemWidth / 2;
        int cy1 = cy + mRadius;
        if (hasScheme) {
            // Shows just the first scheme, so a true hasScheme must come with a non-empty list.
            Calendar.Scheme scheme = calendar.getSchemes().get(0);
            String time = scheme.getScheme();
            float[] textBounds1 = getTextBounds(mTimePaint, time);
            float panelWidth1 = textBounds1[0];
            float panelTextHeight1 = textBounds1[1];
            // The text is centred on the cell, with x starting half the text width left of cx1; y
            // is the baseline, one text height plus 3 dp under the circle.
            canvas.drawText(time,cx1-panelWidth1/2,cy1 + panelTextHeight1 + 3 * margin1dp,mTimePaint);
            if (scheme.getType() == 1) {
                mLinePaint.setColor(Color.BLACK);
            } else {
                mLinePaint.setColor(Color.WHITE);
            }
            // The line sits at the baseline plus half a text height: a circle bottom of 70, height
            // 18 and 1 dp = 2 px give a text baseline of 94 and a line at 103.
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
        // Integer maths: a 120 px wide, 140 px high cell gives 120 / 10 * 3 = 36 px.
        mRadius = Math.min(mItemWidth, mItemHeight) / 10 * 3;
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }


    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {

        // mTextBaseLine is measured from the row top, which is 0 in a week row.
        final float baselineY = mTextBaseLine + 0;
        int cx = x + mItemWidth / 2;

        boolean isInRange = isInRange(calendar);
        // Dates rejected by onCalendarIntercept count as disabled and fall back to
        // mOtherMonthTextPaint.
        boolean isEnable = !onCalendarIntercept(calendar);

        if (calendar.isCurrentDay() && !isSelected) {
            canvas.drawCircle(cx, 0 + mItemHeight / 2, mRadius, mCurrentDayPaint);
        }
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baselineY,
                    mSelectTextPaint);
        } else if (hasScheme) {

            // Priority runs from today's paint, to the scheme paint for enabled in-range dates of
            // the current month, to the other-month paint.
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

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {


    }



}
