// Stand-in for MPAndroidChart's AxisBase: an axis's range and the formatter of its labels.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase {

    private IAxisValueFormatter valueFormatter;
    private float axisMaximum;
    private float axisMinimum;
    private boolean customAxisMax;

    public void setValueFormatter(IAxisValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
        customAxisMax = true;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public boolean isAxisMaxCustom() {
        return customAxisMax;
    }

    /**
     * No custom-minimum flag is set here, unlike the library's setAxisMinimum.
     */
    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }
}
