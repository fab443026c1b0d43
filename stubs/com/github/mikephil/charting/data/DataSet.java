// Stand-in for MPAndroidChart's DataSet: a list of entries with their colors; the charts draw no value labels.
package com.github.mikephil.charting.data;

import java.util.Collections;
import java.util.List;

public abstract class DataSet<T extends Entry> {

    protected final List<T> mValues;
    private List<Integer> colors = Collections.singletonList(0xFF8CEAFF);

    public DataSet(List<T> values) {
        mValues = values;
    }

    public int getEntryCount() {
        return mValues.size();
    }

    public T getEntryForIndex(int index) {
        return mValues.get(index);
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public void setColor(int color) {
        colors = Collections.singletonList(color);
    }

    /** Colors repeat when there are fewer colors than entries. */
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public void setDrawValues(boolean enabled) {
    }

    public float getYMax() {
        // Starts at 0, so a set that is empty or has only negative values gives 0, whereas
        // MPAndroidChart's DataSet keeps the true maximum.
        float max = 0;
        for (T e : mValues) {
            max = Math.max(max, e.getY());
        }
        return max;
    }
}
