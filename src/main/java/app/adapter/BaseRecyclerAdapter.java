/*
 * Abstract RecyclerView adapter base that wires tap and long-press callbacks onto every bound row
 * and relays the RecyclerView's scroll events to a list of extra listeners. Subclasses still
 * supply onCreateViewHolder and getItemCount, use BaseViewHolder for their rows, and can add
 * per-row setup in bindListeners, which runs after the click wiring on each bind. Listeners and
 * context are public fields set after construction.
 */
package app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 实现点击监听的抽象类
 * 要求子类的RecyclerView.ViewHolder必须继承该类implements BaseRecyclerAdapter.BaseViewHolder
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseRecyclerAdapter.BaseViewHolder> {

    public interface OnItemClickListener {
        //item的点击监听
        void onItemClick(int position, BaseViewHolder holder);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(int position, BaseViewHolder holder);
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public View rootView;

        public BaseViewHolder(View view) {
            super(view);
            this.rootView = view;
        }

        public View getRootView() {
            return rootView;
        }

        /**
         * Looks up a child of the row's root view, with the result type inferred from the caller's
         * assignment.
         */
        public <T extends View> T findView(int id) {
            return rootView.findViewById(id);
        }
    }

    /**
     * Not set by the constructor; it stays null until setContext is called.
     */
    public Context context;
    public RecyclerView recyclerView;
    public List<RecyclerView.OnScrollListener> scrollListeners = new ArrayList<>();
    public OnItemClickListener clickListener;
    public OnItemLongClickListener longClickListener;

    public BaseRecyclerAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // One scroll listener is registered here and relays each event to every entry in
        // scrollListeners, so callers can add or remove listeners from that list without touching
        // the RecyclerView.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                for (RecyclerView.OnScrollListener listener : scrollListeners) {
                    listener.onScrollStateChanged(recyclerView, newState);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                for (RecyclerView.OnScrollListener listener : scrollListeners) {
                    listener.onScrolled(recyclerView, dx, dy);
                }
            }
        });
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        // Listeners are set again on every bind, replacing those of a recycled row; the position
        // passed on is the one captured at bind time.
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(position, holder);
                }
            }
        });
        holder.getRootView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longClickListener != null) {
                    return longClickListener.onItemLongClick(position, holder);
                }
                // Returning false when no long-click listener is set leaves the event unconsumed.
                return false;
            }
        });
        bindListeners(holder, position);
    }

    public void bindListeners(BaseViewHolder holder, int position) {
    }

}
