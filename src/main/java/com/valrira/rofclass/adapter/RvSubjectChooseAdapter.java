/*
 * Lists subjects as text rows and highlights the row whose position equals selectedPosition by
 * setting its text view's selected state. Selection starts at position 0. The two setters differ
 * only in redrawing: selectPosition refreshes the whole list, while setSelectedPosition just
 * stores the value and waits for the next bind.
 */
package com.valrira.rofclass.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrira.rofclass.R;
import com.valrira.rofclass.bean.SubjectAndModuleBean;

import app.adapter.BaseListAdapter;

import java.util.List;

public class RvSubjectChooseAdapter extends BaseListAdapter<SubjectAndModuleBean.SubjectsBean, RvSubjectChooseAdapter.ViewHolder> {

    /**
     * Compared with each bound position, so a value outside the list highlights no row.
     */
    public int selectedPosition = 0;

    public RvSubjectChooseAdapter(Context context, List<SubjectAndModuleBean.SubjectsBean> list) {
        super(context, list);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SubjectAndModuleBean.SubjectsBean bean = items.get(position);
        holder.tv.setText(bean.getName());
        // Both branches set the state because recycled rows may still carry a previous highlight.
        if (selectedPosition == position) {
            holder.tv.setSelected(true);
        } else {
            holder.tv.setSelected(false);
        }
    }

    /**
     * Use this before the list is first shown or together with a later notify; on its own, rows
     * already on screen keep their old highlight.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    //选中某项
    public void selectPosition(int position) {
        this.selectedPosition = position;
        // Rebinds every visible row, so the old highlight is cleared and the new one is drawn.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the parent's context rather than the adapter's, and attaches nothing, so the item's
        // XML layout params apply.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subject_choose, parent, false);
        return new ViewHolder(v);
    }
}
