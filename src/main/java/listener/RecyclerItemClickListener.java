/*
 * Reuses the parent's tap detection and renames the callback; subclasses implement only
 * onItemClick, which receives each tap unchanged.
 */
package listener;

import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView 单击某项时回调 onItemClick
 */
public abstract class RecyclerItemClickListener extends OnItemSelectedListener {

    public RecyclerItemClickListener(RecyclerView recyclerView) {
        super(recyclerView);
    }

    public abstract void onItemClick(RecyclerView.ViewHolder holder);

    @Override
    public void onItemSelected(RecyclerView.ViewHolder holder) {
        onItemClick(holder);
    }
}
