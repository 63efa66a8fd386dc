/*
 * Fills a pale circle and, for a positive value, a translucent wave clipped to it whose level
 * rises from the bottom in proportion to value, capped at 100. The wave is fixed and redraws only
 * when setValue invalidates the view.
 */
package com.briretia.cleaning.ui.commend.pogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 水波进度，value 0-100，圆内水位高度
 */
public class WaveProgress extends View {

    private float value;
    private Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path circlePath = new Path();
    private Path wavePath = new Path();

    public WaveProgress(Context context) {
        this(context, null);
    }

    public WaveProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setColor(Color.parseColor("#EEF4FF"));
        wavePaint.setColor(Color.parseColor("#803F8CFF"));
    }

    public void setValue(float value) {
        this.value = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(cx, cy, radius, circlePaint);
        // Zero or negative values draw only the empty circle and skip the clip.
        if (value <= 0) {
            return;
        }
        circlePath.reset();
        circlePath.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.save();
        // Clipping to the circle keeps the square-edged wave shape inside the round outline;
        // restore at the end undoes the clip.
        canvas.clipPath(circlePath);
        float bottom = cy + radius;
        // For radius 50 centred at 50, bottom is 100 and value 30 gives level 100 - 100 * 30 / 100
        // = 70; values above 100 are treated as 100.
        float level = bottom - 2 * radius * Math.min(value, 100) / 100;
        float amplitude = radius / 10;
        float left = cx - radius;
        float width = 2 * radius;
        wavePath.reset();
        wavePath.moveTo(left, bottom);
        // 41 points across the full width trace 1.5 sine periods with an amplitude of a tenth of
        // the radius, then the path closes along the bottom edge.
        for (int i = 0; i <= 40; i++) {
            float x = left + width * i / 40;
            float y = level + amplitude * (float) Math.sin(2 * Math.PI * i / 40 * 1.5);
            wavePath.lineTo(x, y);
        }
        wavePath.lineTo(left + width, bottom);
        wavePath.close();
        canvas.drawPath(wavePath, wavePaint);
        canvas.restore();
    }
}
