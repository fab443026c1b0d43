package com.valrira.rofclass.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.rofclass.R;

import binding.ButterKnifeUtil;

public class ExerciseDownloadFragment_ViewBinding implements Unbinder {
    public ExerciseDownloadFragment_ViewBinding(ExerciseDownloadFragment exerciseDownloadFragment, View view) {
        exerciseDownloadFragment.rvDownload = ButterKnifeUtil.findViewAsType(view, R.id.rv_download, "field 'rvDownload'", RecyclerView.class);
        exerciseDownloadFragment.tvBlank = ButterKnifeUtil.findViewAsType(view, R.id.tv_blank, "field 'tvBlank'", TextView.class);
        exerciseDownloadFragment.flBlank = ButterKnifeUtil.findViewAsType(view, R.id.fl_blank, "field 'flBlank'", FrameLayout.class);
        // viewDivider is declared as a plain View, so it is looked up without a type argument.
        exerciseDownloadFragment.viewDivider = ButterKnifeUtil.findView(view, R.id.view_divider, "field 'viewDivider'");
        exerciseDownloadFragment.tvSelectAll = ButterKnifeUtil.findViewAsType(view, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
        exerciseDownloadFragment.tvDelete = ButterKnifeUtil.findViewAsType(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        exerciseDownloadFragment.llEdit = ButterKnifeUtil.findViewAsType(view, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
