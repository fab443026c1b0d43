/*
 * Shows time entries, each a map whose "time" value is the label, with at most one row
 * highlighted. selectedPosition holds that row, or -1 for none. setSelectedPosition stores a new
 * value and redraws all rows, while clicks only report the position to the listener and never
 * change the highlight themselves, so the listener has to call setSelectedPosition. Positions come
 * from the RecyclerView given to the constructor, which must host this adapter.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrira.rofclass.R;

import java.util.List;
import java.util.Map;

/**
 * 时间列表的adapter
 */
public class TimeAdapter extends RecyclerView.Adapter {

    public List<Map<String, String>> items;
    public RecyclerView recyclerView = null;
    public int selectedPosition = -1;
    public TimeClickListener listener;

    public TimeAdapter(Context context, List<Map<String, String>> items, RecyclerView recyclerView) {
        this.items = items;
        this.recyclerView = recyclerView;
    }

    public void setSelectedPosition(int selectedPosition) {
        if (selectedPosition != this.selectedPosition) {
            this.selectedPosition = selectedPosition;
            // A repeated value is ignored. E.g. with 2 selected, calling with 4 redraws so row 2
            // turns gray and row 4 is highlighted, while calling with 4 again does nothing.
            notifyDataSetChanged();
        }
    }

    public interface TimeClickListener {
        void onItemClick(View v, int pos);

        boolean onItemLongClick(View v, int pos);
    }

    public void setOnItemClickListener(TimeClickListener l) {
        listener = l;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time, null);
        v.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)); //item布局的参数
        return new TimeHolder(v);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        // Each entry's "_id" value must be a decimal number, since Long.parseLong throws
        // NumberFormatException otherwise.
        return Long.parseLong(items.get(position).get("_id").toString());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TimeHolder holder = (TimeHolder) viewHolder;
        holder.timeText.setText(items.get(position).get("time"));
        // Both branches set the background and the text color, so a reused holder never keeps the
        // previous row's highlight.
        if (selectedPosition == position) {
            holder.timeText.setBackgroundResource(R.drawable.rc_corner);
            holder.timeText.setTextColor(Color.rgb(255, 255, 255));
        } else {
            holder.timeText.setBackgroundResource(R.color.bg_countinfo);
            holder.timeText.setTextColor(Color.rgb(93, 93, 93));
        }
    }

    public class TimeHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public TextView timeText;

        public TimeHolder(View v) {
            super(v);
            timeText = ((TextView) v.findViewById(R.id.tv_time));
            v.setOnClickListener(this);
            v.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // Can be RecyclerView.NO_POSITION (-1) while the view is not bound to a laid-out
                // row.
                int pos = recyclerView.getChildAdapterPosition(view);
                listener.onItemClick(view, pos);
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (listener != null) {
                int pos = recyclerView.getChildAdapterPosition(view);
                return listener.onItemLongClick(view, pos);
            }
            return false;
        }
    }
}
