/*
 * A ViewFlipper set to start cycling its children automatically once it is attached to a window.
 */
package com.valrira.rofclass.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * 自动轮播的报名公告
 */
public class AdsAutoScrollView extends ViewFlipper {

    public AdsAutoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAutoStart(true);
    }
}
