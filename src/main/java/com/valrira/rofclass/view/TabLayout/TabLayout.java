/*
 * Subclasses the design library TabLayout and forwards only the XML constructor, adding nothing
 * else.
 */
package com.valrira.rofclass.view.TabLayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 标签栏
 */
public class TabLayout extends android.support.design.widget.TabLayout {

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
