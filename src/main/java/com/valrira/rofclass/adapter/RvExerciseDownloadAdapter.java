/*
 * Lists downloaded exercise PDFs from pdfList, one row each, with a check box that appears only in
 * edit mode. Outside edit mode a tap goes to OnItemClickListener. Inside edit mode a tap toggles
 * the entry in selected and tells OnSelectionChangeListener whether all entries and whether any
 * entries are selected. deleteSelected removes the checked entries from the store and from
 * pdfList. The static ViewHolder is also used by the download list adapter for its video rows.
 */
package com.valrira.rofclass.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valrira.rofclass.R;
import com.valrira.rofclass.bean.ExercisePDFInfo;

import cache.VideoDownloadCache;

import java.util.ArrayList;
import java.util.List;

/**
 * Downloaded exercise PDFs. Outside edit mode a tap reports the file; in edit mode it toggles the
 * row's check box. The list is the caller's own, so deletions show in it too.
 */
public class RvExerciseDownloadAdapter extends RecyclerView.Adapter<RvExerciseDownloadAdapter.ViewHolder> {

    public Context context;
    public List<ExercisePDFInfo> pdfList;
    public List<ExercisePDFInfo> selected = new ArrayList<>();
    public boolean editMode;
    public OnItemClickListener itemClickListener;
    public OnSelectionChangeListener selectionChangeListener;

    public RvExerciseDownloadAdapter(Context context, List<ExercisePDFInfo> pdfList) {
        this.context = context;
        this.pdfList = pdfList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnSelectionChangeListener(OnSelectionChangeListener listener) {
        selectionChangeListener = listener;
    }

    public void setData(List<ExercisePDFInfo> list) {
        pdfList = list;
        // Drops selections that are not in the new list, so later deletes and the all-selected
        // count only see entries that are still shown.
        selected.retainAll(list);
        notifyDataSetChanged();
    }

    public void enterEditMode() {
        editMode = true;
        notifyDataSetChanged();
    }

    public void exitEditMode() {
        editMode = false;
        selected.clear();
        notifyDataSetChanged();
    }

    public void selectAll() {
        selected.clear();
        // Copies every entry, so a tap-free select-all count is complete at once. The listener is
        // not called here.
        selected.addAll(pdfList);
        notifyDataSetChanged();
    }

    public void unselectAll() {
        selected.clear();
        notifyDataSetChanged();
    }

    /**
     * Removes the selected records and their files from the download store and from the list.
     */
    public void deleteSelected() {
        // Removing from pdfList also changes the caller's list, because the adapter holds the same
        // object.
        VideoDownloadCache cache = new VideoDownloadCache(context);
        for (ExercisePDFInfo info : selected) {
            cache.deleteExercisePdf(info);
            pdfList.remove(info);
        }
        selected.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_download, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ExercisePDFInfo info = pdfList.get(position);
        holder.tvTitle.setText(info.getTitle());
        holder.cbSelect.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // Set on every bind because a recycled holder would otherwise keep another row's check
        // state.
        holder.cbSelect.setChecked(selected.contains(info));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!editMode) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(info);
                    }
                    return;
                }
                // Toggles the entry: remove succeeds only if it was selected, and otherwise the
                // entry is added.
                if (!selected.remove(info)) {
                    selected.add(info);
                }
                // Rebinds every row so the tapped row's check box shows the new state.
                notifyDataSetChanged();
                if (selectionChangeListener != null) {
                    // With 4 files and 3 selected this reports false, and selecting the fourth
                    // gives true. The second call is true while at least one entry is selected.
                    selectionChangeListener.onSelectAllChanged(selected.size() == pdfList.size());
                    selectionChangeListener.onSelectionChanged(!selected.isEmpty());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return pdfList.size();
    }

    /**
     * Static so the download list adapter can create it as well. Any layout passed in must contain
     * cb_select and tv_title.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CheckBox cbSelect;
        public TextView tvTitle;

        public ViewHolder(View view) {
            super(view);
            cbSelect = (CheckBox) view.findViewById(R.id.cb_select);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ExercisePDFInfo info);
    }

    public interface OnSelectionChangeListener {
        void onSelectAllChanged(boolean isAllSelect);

        void onSelectionChanged(boolean isHasSelect);
    }
}
