/*
 * Draws a grey full ring, a blue arc over it starting at the top and sweeping clockwise in
 * proportion to value, and the rounded percentage in the centre. setValue stores the value and
 * invalidates, so each change redraws; value is not clamped here.
 */
package com.briretia.cleaning.ui.commend.pogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度，value 0-100，中间显示百分比
 */
public class CircleProgress extends View {

    private float value;
    private Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rectF = new RectF();

    public CircleProgress(Context context) {
        this(context, null);
    }

    /**
     * Stroke width and text size are given in dp and scaled by the screen density: at density 2
     * the ring is 8 px wide and the text 28 px.
     */
    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(4 * density);
        bgPaint.setColor(Color.parseColor("#E5E5E5"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(4 * density);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.parseColor("#3F8CFF"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * density);
    }

    public void setValue(float value) {
        this.value = value;
        invalidate();
    }

    public float getValue() {
        return value;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = bgPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        // The ring sits in the largest centred square, inset by half the stroke so the stroke
        // isn't cut at the edges: for 100 x 80 px with an 8 px stroke, size is 80, left 14, top 4,
        // and the oval runs from 14,4 to 86,76.
        float left = (getWidth() - size) / 2 + stroke / 2;
        float top = (getHeight() - size) / 2 + stroke / 2;
        rectF.set(left, top, left + size - stroke, top + size - stroke);
        canvas.drawArc(rectF, 0, 360, false, bgPaint);
        // Angle 0 points right, so -90 starts at the top; value 25 sweeps 90 degrees.
        canvas.drawArc(rectF, -90, 360 * value / 100, false, arcPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Subtracting the mean of ascent and descent centres the text vertically on the view's
        // middle.
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2;
        canvas.drawText(Math.round(value) + "%", getWidth() / 2f, baseline, textPaint);
    }
}
