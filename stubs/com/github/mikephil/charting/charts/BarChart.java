// Stand-in for MPAndroidChart's BarChart: draws the first data set's bars from the left axis's minimum, with the x labels under them.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends Chart<BarData> {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null || mData.getDataSetCount() == 0 || mData.getDataSetByIndex(0).getEntryCount() == 0) {
            return;
        }
        BarDataSet set = mData.getDataSetByIndex(0);
        float textSize = paint.getTextSize();
        float bottom = getHeight() - (xAxis.getValueFormatter() == null ? 0 : textSize * 1.5f);
        // The minimum here is 0 unless set; the library works the axis range out from the data
        // when no minimum or maximum is set.
        float min = axisLeft.getAxisMinimum();
        float max = axisLeft.isAxisMaxCustom() ? axisLeft.getAxisMaximum() : set.getYMax();
        float slot = getWidth() / (float) set.getEntryCount();
        for (int i = 0; i < set.getEntryCount(); i++) {
            BarEntry e = set.getEntryForIndex(i);
            float cx = slot * (e.getX() + 0.5f);
            float half = slot * mData.getBarWidth() / 2;
            if (max > min) {
                paint.setColor(set.getColor(i));
                float share = Math.max(0, Math.min(1, (e.getY() - min) / (max - min)));
                canvas.drawRect(cx - half, bottom - bottom * share, cx + half, bottom, paint);
            }
            if (xAxis.getValueFormatter() != null) {
                paint.setColor(Color.GRAY);
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(e.getX(), xAxis), cx, getHeight() - textSize * 0.4f, paint);
            }
        }
    }
}
