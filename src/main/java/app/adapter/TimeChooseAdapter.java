/*
 * Single-choice list of time options, each a map whose "timechoose" value is the label.
 * selectedPosition marks the chosen row, or -1 for none, and only setSelectedPosition changes it.
 * Clicks just pass the row's current position, taken from the RecyclerView given to the
 * constructor, to the listener. The chosen row uses the rounded drawable and the white color
 * resource read through context, and the other rows use the plain background color and gray text.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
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
 * 时间选择列表的adapter
 */
public class TimeChooseAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<Map<String, String>> items;
    public RecyclerView recyclerView = null;
    public int selectedPosition = -1;
    public TimeChooseClickListener listener;

    public TimeChooseAdapter(Context context, List<Map<String, String>> items, RecyclerView recyclerView) {
        this.context = context;
        this.items = items;
        this.recyclerView = recyclerView;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Redraws all rows only when the value changes. E.g. moving from -1 to 0 highlights row 0,
        // and passing 0 again does nothing. A value that matches no row highlights nothing.
        if (selectedPosition != this.selectedPosition) {
            this.selectedPosition = selectedPosition;
            notifyDataSetChanged();
        }

    }

    public interface TimeChooseClickListener {
        void onItemClick(View v, int pos);

        boolean onItemLongClick(View v, int pos);
    }

    public void setOnItemClickListener(TimeChooseClickListener l) {
        listener = l;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_choose, null);
        // Set here because the view was inflated with no parent to supply layout params.
        v.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)); //item布局的参数
        return new TimeChooseHolder(v);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        // "_id" must hold a decimal long, or parsing throws NumberFormatException.
        return Long.parseLong(items.get(position).get("_id").toString());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TimeChooseHolder holder = (TimeChooseHolder) viewHolder;
        holder.timeText.setText(items.get(position).get("timechoose"));
        // Both branches restyle the text, so a reused holder never keeps the old highlight.
        if (selectedPosition == position) {
            holder.timeText.setBackgroundResource(R.drawable.rc_corner);
            holder.timeText.setTextColor(ContextCompat.getColor(context,R.color.colorWhite));
        } else {
            holder.timeText.setBackgroundResource(R.color.bg_countinfo);
            holder.timeText.setTextColor(Color.rgb(93, 93, 93));
        }
    }

    public class TimeChooseHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
            View.OnLongClickListener {
        public TextView timeText;

        public TimeChooseHolder(View v) {
            super(v);
            timeText = ((TextView) v.findViewById(R.id.tv_time));
            v.setOnClickListener(this);
            v.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                int pos = recyclerView.getChildAdapterPosition(view);
                listener.onItemClick(view, pos);
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (listener != null) {
                // Uses the position at click time, which may be NO_POSITION (-1) when the row is
                // not in the laid-out list.
                int pos = recyclerView.getChildAdapterPosition(view);
                return listener.onItemLongClick(view, pos);
            }
            return false;
        }
    }
}
