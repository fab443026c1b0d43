/*
 * A GridView measured with an AT_MOST height of Integer.MAX_VALUE >> 2 (536870911), which fits the
 * measure spec's size bits, so it lays out every row and an outer ScrollView does the scrolling.
 */
package com.valrira.rofclass.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 展开全部内容的 GridView，可放在 ScrollView 中
 */
public class MyGridView extends GridView {

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
