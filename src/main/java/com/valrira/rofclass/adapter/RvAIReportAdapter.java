/*
 * Shows a flat list of parent and child rows built from TreeItem nodes, with one layout for
 * parents and another for children. Expanding a parent inserts its hidden children into the
 * adapter's own copy of the list, right after the children already shown. Collapsing removes them
 * again, with range notifications so only those rows change. The adapter relies on each parent
 * being followed directly by its visibleDefault children, and by the hidden ones after those when
 * it is expanded.
 */
package com.valrira.rofclass.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrira.rofclass.R;
import com.valrira.rofclass.bean.ReportListData;
import com.valrira.rofclass.bean.TreeItem;

import java.util.ArrayList;
import java.util.List;

/**
 * AI report: subject rows, each followed by its modules. A collapsed subject shows only the
 * modules marked visibleDefault; tapping the subject shows or hides the rest.
 */
public class RvAIReportAdapter extends RecyclerView.Adapter<RvAIReportAdapter.ViewHolder> {

    public Context context;
    public List<TreeItem<ReportListData>> items;

    public RvAIReportAdapter(Context context, List<TreeItem<ReportListData>> items) {
        this.context = context;
        // Copied so that expanding and collapsing can insert and remove rows without changing the
        // caller's list.
        this.items = new ArrayList<>(items);
    }

    /**
     * Copies, because the caller passes the list it keeps rebuilding.
     */
    public void replaceItems(List<TreeItem<ReportListData>> list) {
        items = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // 0 for a parent row and 1 for a child row; onCreateViewHolder picks the layout from this
        // value.
        return items.get(position).isParent() ? 0 : 1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 0 ? R.layout.item_ai_report_parent : R.layout.item_ai_report_child;
        return new ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final TreeItem<ReportListData> item = items.get(position);
        ReportListData data = item.getData();
        holder.tvName.setText(data.getName());
        if (!item.isParent()) {
            // Child rows stop here: only they get a number and a rate, and they get no click
            // listener.
            holder.tvNumber.setText(data.getNumber());
            holder.tvRate.setText(data.getRate());
            return;
        }
        // Rebuilt on every bind from the children whose visibleDefault is false, kept in child
        // order; the click listener captures this list.
        final List<TreeItem<ReportListData>> hidden = new ArrayList<>();
        if (item.getChildrenList() != null) {
            for (TreeItem<ReportListData> child : item.getChildrenList()) {
                if (!child.isVisibleDefault()) {
                    hidden.add(child);
                }
            }
        }
        // A parent with no hidden children shows no label, and tapping it does nothing.
        holder.tvExpand.setText(hidden.isEmpty() ? "" : (item.isExpand() ? "收起" : "展开"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, because rows above may have been inserted or
                // removed since this row was bound.
                int position = holder.getAdapterPosition();
                if (hidden.isEmpty() || position == RecyclerView.NO_POSITION) {
                    return;
                }
                // The hidden modules go after the ones already shown.
                int start = position + 1 + item.getChildrenList().size() - hidden.size();
                // Example: a parent at position 3 with five children, two of them hidden, gives
                // start 3 + 1 + 5 − 2 = 7, right after the three shown children at positions 4 to
                // 6.
                if (item.isExpand()) {
                    // removeAll matches the hidden items by equals, and the range notification
                    // relies on them sitting from start onward, where the expand branch inserted
                    // them.
                    items.removeAll(hidden);
                    notifyItemRangeRemoved(start, hidden.size());
                } else {
                    items.addAll(start, hidden);
                    notifyItemRangeInserted(start, hidden.size());
                }
                // The flag is flipped after the list has changed, and notifyItemChanged rebinds
                // this row so its label switches between 展开 and 收起.
                item.setExpand(!item.isExpand());
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public TextView tvNumber;
        public TextView tvRate;
        public TextView tvExpand;

        public ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvNumber = (TextView) view.findViewById(R.id.tv_number);
            tvRate = (TextView) view.findViewById(R.id.tv_rate);
            tvExpand = (TextView) view.findViewById(R.id.tv_expand);
        }
    }
}
