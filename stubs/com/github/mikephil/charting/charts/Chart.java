// Stand-in for MPAndroidChart's Chart: a view that keeps its data and tells its listener of selections.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T extends ChartData<?>> extends View {

    protected T mData;
    protected OnChartValueSelectedListener mSelectionListener;
    protected boolean mTouchEnabled = true;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mSelectionListener = l;
    }

    public void highlightValue(Highlight high) {
        highlightValue(high, false);
    }

    /** Tells the listener, when asked, of the entry high names (nothing selected when high is null or names no entry). */
    public void highlightValue(Highlight high, boolean callListener) {
        // Nothing is stored or drawn for the highlight here; the library keeps the highlight and
        // redraws the chart with the entry marked.
        Entry e = high == null || mData == null ? null : mData.getEntryForHighlight(high);
        if (callListener && mSelectionListener != null) {
            if (e == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(e, high);
            }
        }
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }
}
