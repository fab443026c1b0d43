// Stand-in for the SwipeMenuListView library's SwipeMenuLayout: a list row whose menu items show at its right when swiped left; a tapped item closes the menu and reports the row's position and the item's index.
package swipemenu;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SwipeMenuLayout extends FrameLayout {

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private final View contentView;
    private final LinearLayout menuView;
    private final int menuWidth;
    private final int touchSlop;
    private OnMenuItemClickListener listener;
    private int position;
    private boolean swiping;
    private float downX;
    private float downY;
    private float downTranslation;

    public SwipeMenuLayout(View contentView, final SwipeMenu menu) {
        super(contentView.getContext());
        this.contentView = contentView;
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        menuView = new LinearLayout(getContext());
        int width = 0;
        for (int i = 0; i < menu.getMenuItems().size(); i++) {
            SwipeMenuItem item = menu.getMenuItems().get(i);
            TextView button = new TextView(getContext());
            button.setGravity(Gravity.CENTER);
            button.setBackground(item.getBackground());
            button.setText(item.getTitle());
            button.setTextColor(item.getTitleColor());
            if (item.getTitleSize() > 0) {
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
            }
            button.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
            final int index = i;
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Always closes before reporting, unlike the library, where the listener
                    // returns a boolean and true keeps the menu open.
                    close();
                    if (listener != null) {
                        listener.onMenuItemClick(position, menu, index);
                    }
                }
            });
            menuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
            width += item.getWidth();
        }
        menuWidth = width;
        menuView.setVisibility(INVISIBLE);
        // the menu lies under the right end of the row and shows as the row moves left
        addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        ViewGroup.LayoutParams lp = contentView.getLayoutParams();
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, lp != null ? lp.height : LayoutParams.WRAP_CONTENT));
    }

    public View getContentView() {
        return contentView;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Moves at once, unlike the library, which animates opening and closing with a Scroller.
     */
    public void open() {
        menuView.setVisibility(VISIBLE);
        contentView.setTranslationX(-menuWidth);
    }

    public void close() {
        menuView.setVisibility(INVISIBLE);
        contentView.setTranslationX(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return true;
    }

    // A drag that is more sideways than up or down moves the row; on release the menu opens if half of it shows.
    private boolean track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downTranslation = contentView.getTranslationX();
                swiping = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (!swiping && menuWidth > 0 && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    swiping = true;
                    menuView.setVisibility(VISIBLE);
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (swiping) {
                    contentView.setTranslationX(Math.max(-menuWidth, Math.min(0, downTranslation + dx)));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    // Only distance counts here; the library also opens the menu on a fling.
                    if (contentView.getTranslationX() < -menuWidth / 2f) {
                        open();
                    } else {
                        close();
                    }
                    return true;
                }
                break;
        }
        return swiping;
    }
}
