/*
 * Shows one list that mixes header rows and video rows from dataList, while loadingList and
 * completeList hold only the videos of each part. Select-all and the all-selected check count
 * those two lists. In edit mode each video row shows a check box, and a tap adds the video to
 * selected or removes it, then reports the new state to the OnSelectionListener. deleteSelected
 * removes the checked videos from the store and from all three lists. Every change calls
 * notifyDataSetChanged, so all visible rows are rebound.
 */
package com.valrira.rofclass.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrira.rofclass.R;
import com.valrira.rofclass.bean.VideoDownloadInfo;

import cache.VideoDownloadCache;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Downloading and downloaded videos, each part under a header entry (no vid; flag 0 = 下载中,
 * 2 = 已下载). In edit mode a tap toggles a video's check box.
 */
public class RvDownloadListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public LinkedList<VideoDownloadInfo> dataList;
    /**
     * Holds videos only, no headers. setDownloadLists replaces it with the caller's own list
     * object, so removals in deleteSelected show in the caller's list too.
     */
    public LinkedList<VideoDownloadInfo> loadingList = new LinkedList<>();
    public LinkedList<VideoDownloadInfo> completeList = new LinkedList<>();
    /**
     * Videos picked in edit mode, matched by equals through contains and remove. Only loadingList
     * and completeList fill it, so it never holds a header.
     */
    public List<VideoDownloadInfo> selected = new ArrayList<>();
    public boolean editMode;
    public OnSelectionListener selectionListener;

    public RvDownloadListAdapter(Context context, LinkedList<VideoDownloadInfo> dataList, RecyclerView recyclerView) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setOnSelectionListener(OnSelectionListener listener) {
        selectionListener = listener;
    }

    public void setDownloadLists(LinkedList<VideoDownloadInfo> loading, LinkedList<VideoDownloadInfo> complete) {
        loadingList = loading;
        completeList = complete;
    }

    /**
     * Replaces only the rows. loadingList and completeList stay as they were, so setDownloadLists
     * must be called too to keep the select-all counts in step.
     */
    public void setData(LinkedList<VideoDownloadInfo> list) {
        dataList = list;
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

    /**
     * Rows are rebound, but selectionListener is not called here; only a row tap reports to it.
     */
    public void selectAll() {
        selected.clear();
        selected.addAll(loadingList);
        selected.addAll(completeList);
        notifyDataSetChanged();
    }

    public void unselectAll() {
        selected.clear();
        notifyDataSetChanged();
    }

    /**
     * Removes the selected videos' records and files from the download store and from the lists.
     * The headers go once no video is left.
     */
    public void deleteSelected() {
        // Each video is removed from all three lists because dataList holds the rows and the other
        // two hold the counts used for select-all.
        VideoDownloadCache cache = new VideoDownloadCache(context);
        for (VideoDownloadInfo info : selected) {
            cache.deleteVideo(info);
            dataList.remove(info);
            loadingList.remove(info);
            completeList.remove(info);
        }
        if (loadingList.isEmpty() && completeList.isEmpty()) {
            dataList.clear();
        }
        selected.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return dataList.get(position).getVid() == null ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == 0) {
            // RecyclerView.ViewHolder is abstract, so headers use an empty anonymous subclass.
            // Binding casts its itemView to TextView, so the header layout's root must be a
            // TextView.
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_download_header, parent, false)) {
            };
        }
        // Video rows reuse the exercise adapter's holder, which finds cb_select and tv_title in
        // the same item_download layout.
        return new RvExerciseDownloadAdapter.ViewHolder(inflater.inflate(R.layout.item_download, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final VideoDownloadInfo info = dataList.get(position);
        // The header text depends only on flag: 0 gives the downloading label and any other value
        // gives the downloaded one.
        if (getItemViewType(position) == 0) {
            ((TextView) viewHolder.itemView).setText(info.getFlag() == 0 ? "下载中" : "已下载");
            return;
        }
        RvExerciseDownloadAdapter.ViewHolder holder = (RvExerciseDownloadAdapter.ViewHolder) viewHolder;
        holder.tvTitle.setText(info.getTitle());
        holder.cbSelect.setVisibility(editMode ? View.VISIBLE : View.GONE);
        holder.cbSelect.setChecked(selected.contains(info));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!editMode) {
                    return;
                }
                // remove returns false when the video was not selected, so one tap toggles it
                // either way.
                if (!selected.remove(info)) {
                    selected.add(info);
                }
                notifyDataSetChanged();
                if (selectionListener != null) {
                    // Reports true when the count matches both parts. For example, with 2
                    // downloading and 3 downloaded videos, selecting the fifth gives true.
                    selectionListener.onSelectAllChanged(selected.size() == loadingList.size() + completeList.size());
                    selectionListener.updateDeleteColor(!selected.isEmpty());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public interface OnSelectionListener {
        void onSelectAllChanged(boolean isSelectAll);

        void updateDeleteColor(boolean enable);
    }
}
