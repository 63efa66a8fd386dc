/*
 * Renders day cells for the library's multi-select month grid. Before cells are painted,
 * onPreviewHook sets the circle radius. Each selected day then gets a filled circle and, if it has
 * a scheme, its first scheme's text centred below the circle with an underline, black for type 1
 * and white otherwise. onDrawText adds today's grey circle and the day number, in a paint picked
 * by the day's state.
 */
package com.briretia.cleaning.ui.log.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.blankj.utilcode.util.ConvertUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MultiMonthView;

public class CustomMultiMonthView extends MultiMonthView {
    private int mRadius;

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
    /**
     * One dp in pixels; three of these separate the circle bottom from the time text.
     */
    private final int margin1dp;

    public CustomMultiMonthView(Context context) {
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
        // Computes min(cell width, height) / 10 * 3 in integer steps, so 88 px gives 8 * 3 = 24
        // px, not 26.4.
        mRadius = Math.min(mItemWidth, mItemHeight) / 10 * 3;
        mSchemePaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {

    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected, boolean isFuture) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);

        int cx1 = x + mItemWidth / 2;
        int cy1 = cy + mRadius;
        if (hasScheme) {
            Calendar.Scheme scheme = calendar.getSchemes().get(0);
            String time = scheme.getScheme();
            float[] textBounds1 = getTextBounds(mTimePaint, time);
            float panelWidth1 = textBounds1[0];
            float panelTextHeight1 = textBounds1[1];
            // The baseline is the circle bottom plus the text height plus 3 dp, so the top of the
            // text starts about 3 dp under the circle.
            canvas.drawText(time,cx1-panelWidth1/2,cy1 + panelTextHeight1 + 3 * margin1dp,mTimePaint);
            // The colour is set in both branches on the shared paint, so each draw starts from the
            // right colour.
            if (scheme.getType() == 1) {
                mLinePaint.setColor(Color.BLACK);
            } else {
                mLinePaint.setColor(Color.WHITE);
            }
            // A horizontal line spanning the text width, half a text height under the baseline; a
            // 16 px high text puts it 8 px below.
            canvas.drawLine(cx1-panelWidth1/2,cy1 + panelTextHeight1 * 3 / 2 + 3 * margin1dp,cx1+panelWidth1/2,cy1 + panelTextHeight1 * 3 / 2 + 3 * margin1dp,mLinePaint);
        }
        return false;
    }

    private static float[] getTextBounds(Paint paint, String text) {
        final Rect rect = new Rect();
        float[] textWH = new float[2];
        // These are the tight bounds of the glyphs, so width and height exclude font padding.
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

        // The grey disc is drawn only for an unselected today; a selected today already has the
        // selected circle.
        if (calendar.isCurrentDay() && !isSelected) {
            canvas.drawCircle(cx, y + mItemHeight / 2, mRadius, mCurrentDayPaint);
        }
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baselineY,
                    mSelectTextPaint);
        } else if (hasScheme) {

            // Scheme days in the shown month that are in range and not intercepted use
            // mSchemeTextPaint; today keeps its own paint first.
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
