// Stand-in for the CanRefresh library's CanRefreshLayout: pulling the content down past the header's height refreshes.
package com.canyinghao.canrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.valrira.rofclass.R;

public class CanRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private final int touchSlop;
    private View content;
    private View header;
    private OnRefreshListener listener;
    private float downY;
    private boolean pulling;
    private boolean refreshing;

    public CanRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = findViewById(R.id.can_content_view);
        header = findViewById(R.id.can_refresh_header);
        if (header != null) {
            header.setVisibility(INVISIBLE);
        }
    }

    /**
     * Only the header refresh is modelled, with no footer, load-more listener or loadMoreComplete;
     * the library's layout also loads more from a view with id can_refresh_footer.
     */
    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void refreshComplete() {
        if (refreshing) {
            refreshing = false;
            ((CanRefresh) header).onComplete();
            moveTo(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            startPull(ev);
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return header != null && content != null && !refreshing;
            case MotionEvent.ACTION_MOVE:
                startPull(ev);
                if (pulling) {
                    moveTo(Math.max(0, Math.min(ev.getY() - downY, 2 * threshold())));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    if (content.getTranslationY() >= threshold()) {
                        refreshing = true;
                        moveTo(threshold());
                        ((CanRefresh) header).onRelease();
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    } else {
                        moveTo(0);
                    }
                }
                break;
        }
        return true;
    }

    private void startPull(MotionEvent ev) {
        if (!pulling && !refreshing && header != null && content != null
                && ev.getY() - downY > touchSlop && !content.canScrollVertically(-1)) {
            pulling = true;
            ((CanRefresh) header).onPrepare();
        }
    }

    private int threshold() {
        return header.getHeight() > 0 ? header.getHeight() : (int) (50 * getResources().getDisplayMetrics().density);
    }

    // The header slides in above the content, which moves down by offset.
    private void moveTo(float offset) {
        content.setTranslationY(offset);
        header.setTranslationY(offset - threshold());
        header.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        if (offset > 0) {
            ((CanRefresh) header).onPositionChange(offset / threshold());
        } else {
            ((CanRefresh) header).onReset();
        }
    }
}
