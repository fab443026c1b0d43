/*
 * Lists the synchronize subjects, each item showing the subject name. The item at selectedPosition
 * is marked as selected on its text, its bottom view and the whole item view. selectedPosition
 * starts at 0 as an int field default, and setSelectedPosition redraws the list so the mark moves.
 */
package com.valrira.rofclass.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrira.rofclass.R;
import com.valrira.rofclass.bean.NewHostBean;

import app.adapter.BaseListAdapter;
import app.ui.DensityUtil;

import java.util.List;

public class RvSyncSubjectAdapter extends BaseListAdapter<NewHostBean.SynchronizeBean,RvSyncSubjectAdapter.MyViewHolder> {

    public int selectedPosition;

    public RvSyncSubjectAdapter(Context context, List<NewHostBean.SynchronizeBean> synchronizeBeans) {
        super(context, synchronizeBeans);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        NewHostBean.SynchronizeBean bean = items.get(position);


        // Margins are set in place on the item's own params, and both branches assign both sides
        // so recycled views don't keep a stale value. Example: position 0 gets 16dp left and 12dp
        // right, and every later item gets 0dp left and 12dp right, so items sit 12dp apart after
        // a 16dp lead.
        ViewGroup.MarginLayoutParams layoutParams= (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();

        if(position==0){
            layoutParams.leftMargin= DensityUtil.dp2px(context, 16);
            layoutParams.rightMargin= DensityUtil.dp2px(context, 12);
        }else{
            layoutParams.leftMargin= DensityUtil.dp2px(context, 0);
            layoutParams.rightMargin= DensityUtil.dp2px(context, 12);
        }

        holder.tvSubject.setText(bean.getName());

        // All three views get the same selected state, and the else branch clears it for recycled
        // views.
        if (selectedPosition == position) {
            holder.tvSubject.setSelected(true);
            holder.viewBottom.setSelected(true);
            holder.itemView.setSelected(true);
        } else {
            holder.tvSubject.setSelected(false);
            holder.viewBottom.setSelected(false);
            holder.itemView.setSelected(false);
        }

    }

    /**
     * Redraws every row through notifyDataSetChanged, so both the old and the new position rebind.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_sync_subject, parent,false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public View viewBottom;
        public TextView tvSubject;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
