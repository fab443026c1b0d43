/*
 * Turns single taps on a RecyclerView into a callback that receives the tapped row's ViewHolder.
 * Every touch the list sees goes to a GestureDetector, and its single-tap-up handler looks up the
 * child under the finger. The listener only watches touches and never takes them over, so
 * scrolling and the rows' own clicks keep working.
 */
package listener;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * RecyclerView 单击某项时回调 onItemSelected
 */
public abstract class OnItemSelectedListener implements RecyclerView.OnItemTouchListener {
    public GestureDetector gestureDetector;
    public RecyclerView recyclerView;

    public OnItemSelectedListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        gestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Taps between rows or past the last row find no child and are dropped.
                View child = OnItemSelectedListener.this.recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    onItemSelected(OnItemSelectedListener.this.recyclerView.getChildViewHolder(child));
                }
                return true;
            }
        });
    }

    public abstract void onItemSelected(RecyclerView.ViewHolder holder);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        // Returning false keeps the gesture flowing to the list and its children.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
