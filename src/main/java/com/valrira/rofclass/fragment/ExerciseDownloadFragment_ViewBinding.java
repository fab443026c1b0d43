/*
 * Looks up each of the fragment's bound views in the inflated layout by resource id and assigns it
 * to the matching public field. This gives the fragment its list, blank panel, select-all and
 * delete labels, and edit bar.
 */
package com.valrira.rofclass.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.rofclass.R;

import butterknife.internal.Utils;

public class ExerciseDownloadFragment_ViewBinding implements Unbinder {
    /**
     * Each lookup throws if the id is absent or the view has the wrong type, naming the field in
     * the message.
     */
    public ExerciseDownloadFragment_ViewBinding(ExerciseDownloadFragment exerciseDownloadFragment, View view) {
        exerciseDownloadFragment.rvDownload = Utils.findRequiredViewAsType(view, R.id.rv_download, "field 'rvDownload'", RecyclerView.class);
        exerciseDownloadFragment.tvBlank = Utils.findRequiredViewAsType(view, R.id.tv_blank, "field 'tvBlank'", TextView.class);
        exerciseDownloadFragment.flBlank = Utils.findRequiredViewAsType(view, R.id.fl_blank, "field 'flBlank'", FrameLayout.class);
        // Kept as a plain View, so no type check is made.
        exerciseDownloadFragment.viewDivider = Utils.findRequiredView(view, R.id.view_divider, "field 'viewDivider'");
        exerciseDownloadFragment.tvSelectAll = Utils.findRequiredViewAsType(view, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
        exerciseDownloadFragment.tvDelete = Utils.findRequiredViewAsType(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        exerciseDownloadFragment.llEdit = Utils.findRequiredViewAsType(view, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    }

    /**
     * Leaves every field assigned, so the fragment keeps its view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
