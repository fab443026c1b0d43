/*
 * Clips the image to a rounded rectangle that onDraw rebuilds from the current size every time.
 * The radii array holds an x and a y radius for each corner.
 */
package com.valrira.rofclass.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.ui.DensityUtil;

/**
 * 圆角 ImageView，radii 为四个角(左上、右上、右下、左下)各两个半径
 */
public class RoundImageView extends ImageView {
    public float[] radii;
    /**
     * These are kept as fields so onDraw reuses them instead of allocating on each draw.
     */
    public Path path = new Path();
    public RectF rect = new RectF();

    public RoundImageView(Context context, float[] radii) {
        super(context);
        this.radii = radii;
    }

    /**
     * XML 中使用时四角半径为 4dp
     */
    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Example: at density 2 every radius is 8 px.
        float r = 4 * DensityUtil.getDensity(context);
        radii = new float[]{r, r, r, r, r, r, r, r};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, radii, Path.Direction.CW);
        // save() and restore() keep the clip limited to this view's own drawing.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
