/*
 * A FloatingActionButton that only forwards the XML constructor and adds no behaviour of its own.
 */
package com.valrira.rofclass.view;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;

/**
 * 悬浮按钮(购物车)
 */
public class CounterFab extends FloatingActionButton {

    public CounterFab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
