// Stand-in for the CanRefresh library's CjktRefreshView: a refresh header that names the refresh state in a line of text.
package com.canyinghao.canrefresh.cjktloading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.canyinghao.canrefresh.CanRefresh;

public class CjktRefreshView extends FrameLayout implements CanRefresh {

    private final TextView text;

    public CjktRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        text = new TextView(context);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(0, padding, 0, padding);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        onReset();
    }

    @Override
    public void onReset() {
        text.setText("下拉刷新");
    }

    @Override
    public void onPrepare() {
        text.setText("下拉刷新");
    }

    @Override
    public void onRelease() {
        text.setText("正在刷新...");
    }

    @Override
    public void onComplete() {
        text.setText("刷新完成");
    }

    @Override
    public void onPositionChange(float currentPercent) {
        text.setText(currentPercent >= 1 ? "释放立即刷新" : "下拉刷新");
    }
}
