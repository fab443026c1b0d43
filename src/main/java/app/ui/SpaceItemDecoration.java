/*
 * Adds spacing around RecyclerView items. Every item gets space after it, and the item at adapter
 * position 0 also gets firstSpace before it.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表项间距
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public int orientation;
    public int space;
    public int firstSpace;

    /**
     * @param orientation 1 竖直(间距在项下方)，0 水平(间距在项右侧)
     * @param space       项间距(px)
     * @param firstSpace  第一项之前的间距(px)
     */
    public SpaceItemDecoration(Context context, int orientation, int space, int firstSpace) {
        this.orientation = orientation;
        this.space = space;
        this.firstSpace = firstSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // An item being removed can report no position, so it is never treated as first.
        boolean first = parent.getChildAdapterPosition(view) == 0;
        // RecyclerView.VERTICAL is 1, so any orientation other than 1 takes the horizontal branch.
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, first ? firstSpace : 0, 0, space);
        } else {
            outRect.set(first ? firstSpace : 0, 0, space, 0);
        }
    }
}
