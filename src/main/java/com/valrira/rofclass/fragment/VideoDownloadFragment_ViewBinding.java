package com.valrira.rofclass.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.rofclass.R;

import binding.ButterKnifeUtil;

public class VideoDownloadFragment_ViewBinding implements Unbinder {

  /**
   * Every view field used by the fragment is assigned here, so rvDownload must be bound before
   * onViewCreated configures it.
   */
  public VideoDownloadFragment_ViewBinding(VideoDownloadFragment target, View source) {
    target.rvDownload = ButterKnifeUtil.findViewAsType(source, R.id.rv_download, "field 'rvDownload'", RecyclerView.class);
    target.tvBlank = ButterKnifeUtil.findViewAsType(source, R.id.tv_blank, "field 'tvBlank'", TextView.class);
    target.flBlank = ButterKnifeUtil.findViewAsType(source, R.id.fl_blank, "field 'flBlank'", FrameLayout.class);
    // The divider is kept as a plain View, so no type check is made for it.
    target.viewDivider = ButterKnifeUtil.findView(source, R.id.view_divider, "field 'viewDivider'");
    target.tvSelectAll = ButterKnifeUtil.findViewAsType(source, R.id.tv_download_selectall, "field 'tvSelectAll'", TextView.class);
    target.tvDelete = ButterKnifeUtil.findViewAsType(source, R.id.tv_download_delete, "field 'tvDelete'", TextView.class);
    target.llEdit = ButterKnifeUtil.findViewAsType(source, R.id.ll_edit_download, "field 'llEdit'", LinearLayout.class);
  }

  @Override public void unbind() {
  }
}
