/*
 * Finds the bottom view and the subject text view in a sync-subject row by id and assigns them to
 * the holder. The bottom view is taken as a plain View, so any view type works there, and each
 * lookup throws if its view is missing.
 */
package com.valrira.rofclass.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.rofclass.R;

import butterknife.internal.Utils;

public class RvSyncSubjectAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public RvSyncSubjectAdapter$MyViewHolder_ViewBinding(RvSyncSubjectAdapter.MyViewHolder holder,
      View source) {
    holder.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    holder.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
  }

  /**
   * Unbind does nothing, so both fields keep their views.
   */
  @Override
  public void unbind() {
  }
}
