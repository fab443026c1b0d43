/*
 * Looks up the cover image and title text views by id in the video item view and assigns them to
 * the holder's fields. A missing or wrongly typed view makes the lookup throw.
 */
package com.valrira.rofclass.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.rofclass.R;

import butterknife.internal.Utils;

public class RvSafeEduVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RvSafeEduVideoAdapter$ViewHolder_ViewBinding(RvSafeEduVideoAdapter.ViewHolder holder,
      View source) {
    holder.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  /**
   * Unbinding does nothing here, so the holder keeps its view references after this call.
   */
  @Override
  public void unbind() {
  }
}
