/*
 * A RecyclerView that only forwards the XML constructor and declares an empty nested
 * OnScrollListener interface.
 */
package com.valrira.rofclass.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView
 */
public class ScrollRecycleView extends RecyclerView {

    public ScrollRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnScrollListener {
    }
}
