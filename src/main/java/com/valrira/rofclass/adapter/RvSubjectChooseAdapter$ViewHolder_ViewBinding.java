/*
 * Finds the required tv text view in a subject-choice row and assigns it to the holder's tv field.
 * The lookup throws if the view is missing or is not a TextView.
 */
package com.valrira.rofclass.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.rofclass.R;

import butterknife.internal.Utils;

public class RvSubjectChooseAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RvSubjectChooseAdapter$ViewHolder_ViewBinding(RvSubjectChooseAdapter.ViewHolder holder,
      View source) {
    holder.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  /**
   * No-op unbind, so tv stays set.
   */
  @Override
  public void unbind() {
  }
}
