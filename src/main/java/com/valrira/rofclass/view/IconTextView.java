/*
 * A TextView that draws its text in the icon font, set once at construction from IconFont.
 */
package com.valrira.rofclass.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import app.ui.IconFont;

/**
 * 使用图标字体显示文字
 */
public class IconTextView extends TextView {

    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(IconFont.getIconTypeface());
    }
}
