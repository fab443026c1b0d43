/*
 * Shows the video download list: cached in-progress and finished downloads are merged into one
 * list, with a header item before each group, and an edit bar lets the user select all and delete.
 * onViewCreated must run before initListeners and initData, since both use the adapter and
 * dataList it creates. The adapter reports selection changes back through onSelectAllChanged and
 * updateDeleteColor, which keep the select-all label and delete color in step. Deletions are
 * passed on to an optional OnDeleteListener.
 */
package com.valrira.rofclass.fragment;

import base.BaseFragment;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrira.rofclass.R;
import com.valrira.rofclass.adapter.RvDownloadListAdapter;
import com.valrira.rofclass.bean.VideoDownloadInfo;

import cache.VideoDownloadCache;

import java.util.LinkedList;

/**
 * Its view fields are filled by VideoDownloadFragment_ViewBinding, which looks each one up by id.
 */
public class VideoDownloadFragment extends BaseFragment implements RvDownloadListAdapter.OnSelectionListener{
    public RecyclerView rvDownload;
    public LinkedList<VideoDownloadInfo> dataList;
    public RvDownloadListAdapter adapter;
    public FrameLayout flBlank;
    public TextView tvBlank;
    public View viewDivider;
    public TextView tvSelectAll;
    public LinearLayout llEdit;
    public TextView tvDelete;
    public boolean editing;
    public OnDeleteListener deleteListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflated with a null parent and attach false, so the caller attaches the returned view.
        return layoutInflater.inflate(R.layout.fragment_download, null, false);
    }

    @Override
    public void onViewCreated(View view) {
        dataList = new LinkedList();
        // The adapter is given this same list instance, which initData later fills.
        adapter = new RvDownloadListAdapter(context, dataList, rvDownload);
        adapter.setOnSelectionListener(this);
        rvDownload.setLayoutManager(new LinearLayoutManager(context, OrientationHelper.VERTICAL,false));
        rvDownload.setAdapter(adapter);
    }

    @Override
    public void initListeners() {
        tvSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text itself holds the selection state: if it shows the select-all
                // text, this click selects every item and turns delete to the accent color;
                // otherwise it clears the selection and grays delete.
                if (tvSelectAll.getText().equals("全选")) {
                    tvSelectAll.setText("取消全选");
                    tvDelete.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
                    adapter.selectAll();
                } else {
                    tvSelectAll.setText("全选");
                    tvDelete.setTextColor(ContextCompat.getColor(context, R.color.gray));
                    adapter.unselectAll();
                }
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter removes the selected items first, so the listener runs after the
                // list has changed; delete then goes gray because nothing is left selected.
                adapter.deleteSelected();
                if (deleteListener != null) {
                    deleteListener.onDelete();
                }
                tvDelete.setTextColor(ContextCompat.getColor(context, R.color.gray));
                // If the label still shows the cancel text, every item was selected and so
                // deleted, which is why the empty placeholder appears.
                if (tvSelectAll.getText().equals("取消全选")) {
                    flBlank.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    public void initData(){
        VideoDownloadCache cache = new VideoDownloadCache(context);
        LinkedList<VideoDownloadInfo> loadingList = cache.getLoadingList();
        LinkedList<VideoDownloadInfo> completeList = cache.getCompleteList();
        // When both cached lists are empty, dataList is left as it was and only the placeholder is
        // shown.
        if (loadingList.size() == 0 && completeList.size() == 0) {
            flBlank.setVisibility(View.VISIBLE);
        } else {
            flBlank.setVisibility(View.GONE);
            // each list is preceded by a header item marked by its flag
            dataList.clear();
            // Example: 2 loading and 3 complete items give a 7-item list: flag 0 header, the 2
            // loading, flag 2 header, then the 3 complete.
            VideoDownloadInfo info0 = new VideoDownloadInfo();
            info0.setFlag(0);
            dataList.add(info0);
            dataList.addAll(loadingList);
            VideoDownloadInfo info2 = new VideoDownloadInfo();
            info2.setFlag(2);
            dataList.add(info2);
            dataList.addAll(completeList);
            // The adapter receives the two source lists as well as the merged list.
            adapter.setDownloadLists(loadingList, completeList);
            adapter.setData(dataList);
        }
    }


    @Override
    public void onSelectAllChanged(boolean isSelectAll) {
        // Called by the adapter so the label matches the selection, whether or not the change came
        // from the select-all button.
        if (isSelectAll) {
            tvSelectAll.setText("取消全选");
        } else {
            tvSelectAll.setText("全选");
        }
    }

    @Override
    public void updateDeleteColor(boolean enable) {
        // Uses the same two colors as the button handlers: accent when delete is active, gray when
        // it is not.
        if (enable) {
            tvDelete.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        } else {
            tvDelete.setTextColor(ContextCompat.getColor(context, R.color.gray));
        }
    }

    /**
     * Shows or hides the edit bar and switches the adapter's mode to match; the flag is kept for
     * isEditing.
     */
    public void setEditing(boolean b){
        editing = b;
        if (b){
            llEdit.setVisibility(View.VISIBLE);
            adapter.enterEditMode();
        }else {
            llEdit.setVisibility(View.GONE);
            adapter.exitEditMode();
        }
    }

    public boolean isEditing(){
        return editing;
    }

    public interface OnDeleteListener{
        void onDelete();
    }

    /**
     * Only one listener is kept; a new call replaces the old one, and null stops notifications.
     */
    public void setOnDeleteListener(OnDeleteListener listener){
        deleteListener = listener;
    }
}
