/*
 * Builds both of its children in code during inflation and reads the title before either child
 * exists. There is no title setter, so the title changes only through tv_title.
 */
package com.valrira.rofclass.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.DensityUtil;

/**
 * 标题栏：左侧返回(点击关闭所在 Activity)，中间标题取 XML 的 android:text
 */
public class TopBar extends RelativeLayout {
    public TextView tv_left;
    public TextView tv_title;

    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only android:text is read from the tag, and a missing attribute gives a null title and
        // an empty title view. recycle() must follow once the value has been read.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence title = a.getText(0);
        a.recycle();

        tv_left = new TextView(context);
        tv_left.setText("返回");
        tv_left.setGravity(Gravity.CENTER_VERTICAL);
        int padding = DensityUtil.dp2px(context, 15);
        tv_left.setPadding(padding, 0, padding, 0);
        tv_left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the view's context is not an Activity itself, for example a ContextWrapper
                // around one, clicking back does nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(tv_left, leftParams);

        tv_title = new TextView(context);
        tv_title.setText(title);
        tv_title.setTextColor(Color.BLACK);
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centring in the parent, rather than placing the title to the right of the back label,
        // keeps it in the middle whatever that label's width.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(tv_title, titleParams);
    }

    public View getTv_left() {
        return tv_left;
    }
}
