/*
 * Clips the image to a rounded rectangle of the view's size once a positive corner radius has been
 * set, and otherwise draws as a plain image view.
 */
package com.chuizi.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose corners are rounded by setCornerRadius (in dp; 0 = square).
 */
public class ShapeImageView extends AppCompatImageView {

    private final Path path = new Path();
    private final RectF rect = new RectF();
    /**
     * Held in pixels; it starts at 0, so corners stay square until setCornerRadius is called.
     */
    private float radius;

    public ShapeImageView(Context context) {
        super(context);
    }

    public ShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCornerRadius(int radiusDp) {
        radius = radiusDp * getResources().getDisplayMetrics().density;
        // invalidate redraws with the new clip; 6dp at density 2 gives 12 pixels.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Zero or negative radius skips the path and the clip entirely.
        if (radius <= 0) {
            super.onDraw(canvas);
            return;
        }
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
