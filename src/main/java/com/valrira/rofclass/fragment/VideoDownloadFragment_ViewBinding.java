/*
 * Binds the download fragment's views by looking each one up by id in the inflated view and
 * assigning it to the matching public field.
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

public class VideoDownloadFragment_ViewBinding implements Unbinder {

  /**
   * Each lookup fails with an error naming the field if the id is missing or of the wrong type, so
   * the layout must contain all seven views.
   */
  public VideoDownloadFragment_ViewBinding(VideoDownloadFragment target, View source) {
    target.rvDownload = Utils.findRequiredViewAsType(source, R.id.rv_download, "field 'rvDownload'", RecyclerView.class);
    target.tvBlank = Utils.findRequiredViewAsType(source, R.id.tv_blank, "field 'tvBlank'", TextView.class);
    target.flBlank = Utils.findRequiredViewAsType(source, R.id.fl_blank, "field 'flBlank'", FrameLayout.class);
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.tvSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_download_selectall, "field 'tvSelectAll'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_download_delete, "field 'tvDelete'", TextView.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit_download, "field 'llEdit'", LinearLayout.class);
  }

  /**
   * Clears nothing; the target's fields keep their views after unbinding.
   */
  @Override public void unbind() {
  }
}
