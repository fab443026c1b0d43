// Stand-in for MPAndroidChart's PieChart: draws the slices clockwise from the top; a tap selects the slice under the finger.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;

public class PieChart extends Chart<PieData> {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float total(PieDataSet set) {
        float total = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += set.getEntryForIndex(i).getY();
        }
        return total;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null || total(mData.getDataSet()) <= 0) {
            return;
        }
        PieDataSet set = mData.getDataSet();
        float r = Math.min(getWidth(), getHeight()) / 2f;
        oval.set(getWidth() / 2f - r, getHeight() / 2f - r, getWidth() / 2f + r, getHeight() / 2f + r);
        float angle = 270;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = set.getEntryForIndex(i).getY() / total(set) * 360;
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            angle += sweep;
        }
        paint.setColor(Color.WHITE);
        canvas.drawCircle(oval.centerX(), oval.centerY(), r / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mTouchEnabled || mData == null) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            PieDataSet set = mData.getDataSet();
            float dx = ev.getX() - getWidth() / 2f;
            float dy = ev.getY() - getHeight() / 2f;
            Highlight h = null;
            if (Math.hypot(dx, dy) <= Math.min(getWidth(), getHeight()) / 2f) {
                // degrees clockwise from the top, where the first slice starts
                float angle = ((float) Math.toDegrees(Math.atan2(dy, dx)) + 450) % 360;
                float end = 0;
                for (int i = 0; i < set.getEntryCount() && h == null; i++) {
                    end += set.getEntryForIndex(i).getY() / total(set) * 360;
                    if (angle < end) {
                        h = new Highlight(i, set.getEntryForIndex(i).getY(), 0);
                    }
                }
            }
            // Here a tap on the already selected slice selects it again, and dragging does not
            // rotate the pie; in the library the same tap clears the selection and rotation by
            // drag is on by default.
            highlightValue(h, true);
        }
        return true;
    }
}
