/*
 * Adds a footer below the first child and turns an upward drag at the content's end into a
 * load-more gesture. onInterceptTouchEvent claims the drag, onTouchEvent scrolls the whole layout
 * up to reveal the footer, and a release past the footer height starts loading. The refreshing
 * flag then blocks new drags until the caller calls onFooterRefreshComplete(), which scrolls back
 * and notifies onPullReset.
 */
package com.valrira.rofclass.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.DensityUtil;

/**
 * 上拉加载更多：内容(第一个子 View)滚到底部后继续上拉，拉过底部提示栏高度后松手回调 onFooterRefresh。
 * 没有下拉刷新，setEnablePullTorefresh 不起作用。
 */
public class PullToRefreshView extends LinearLayout {
    public View content;
    public TextView footerView;
    public int footerHeight;
    public int touchSlop;
    public float downY;
    public int pull;
    public boolean refreshing;
    public boolean halfNotified;
    public OnFooterRefreshListener onFooterRefreshListener;
    public OnPullHalfListener onPullHalfListener;
    public OnPullListener onPullListener;

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        footerHeight = DensityUtil.dp2px(context, 50);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        footerView = new TextView(getContext());
        footerView.setGravity(Gravity.CENTER);
        footerView.setText("上拉加载更多");
        // The footer sits after the content in the vertical layout, so it comes into view only
        // when scrollTo shifts the layout's contents up.
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, footerHeight));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Claims the gesture only when no load is running, the finger has moved up by more
            // than the touch slop since downY was recorded on ACTION_DOWN, and the content cannot
            // scroll any further down.
            return !refreshing && downY - ev.getY() > touchSlop && content != null && !content.canScrollVertically(1);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true on DOWN keeps the rest of a gesture coming here when no child
                // took the touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Half the finger distance becomes the scroll, never below 0, so with a 150 px
                // footer the finger must travel 300 px up before a release loads.
                pull = Math.max(0, (int) (downY - event.getY()) / 2);
                scrollTo(0, pull);
                footerView.setText(pull >= footerHeight ? "松开加载更多" : "上拉加载更多");
                // halfNotified makes this fire once per gesture, and it is cleared on release.
                if (!halfNotified && pull >= footerHeight / 2) {
                    halfNotified = true;
                    if (onPullHalfListener != null) {
                        onPullHalfListener.onPullHalf();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                halfNotified = false;
                if (pull >= footerHeight) {
                    refreshing = true;
                    // The layout stays scrolled by the footer height so the loading text remains
                    // visible while the listener works.
                    scrollTo(0, footerHeight);
                    footerView.setText("加载中…");
                    if (onFooterRefreshListener != null) {
                        onFooterRefreshListener.onFooterRefresh(this);
                    }
                } else {
                    scrollTo(0, 0);
                    if (onPullListener != null) {
                        onPullListener.onPullCancel();
                    }
                }
                pull = 0;
                return true;
        }
        return super.onTouchEvent(event);
    }

    public void onFooterRefreshComplete() {
        refreshing = false;
        scrollTo(0, 0);
        footerView.setText("上拉加载更多");
        if (onPullListener != null) {
            onPullListener.onPullReset();
        }
    }

    public void setEnablePullTorefresh(boolean enable) {
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
        onFooterRefreshListener = listener;
    }

    public void setOnPullHalfListener(OnPullHalfListener listener) {
        onPullHalfListener = listener;
    }

    public void setOnPullListener(OnPullListener listener) {
        onPullListener = listener;
    }

    public interface OnFooterRefreshListener {
        void onFooterRefresh(PullToRefreshView view);
    }

    public interface OnPullHalfListener {
        void onPullHalf();
    }

    public interface OnPullListener {
        void onPullCancel();

        void onPullReset();
    }
}
