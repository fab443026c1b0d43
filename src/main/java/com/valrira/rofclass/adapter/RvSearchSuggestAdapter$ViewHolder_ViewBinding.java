/*
 * Finds the required title text view by id in a search-suggestion row and assigns it to the
 * holder. The lookup throws if the view is missing.
 */
package com.valrira.rofclass.adapter;

import android.support.v4.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class RvSearchSuggestAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RvSearchSuggestAdapter$ViewHolder_ViewBinding(RvSearchSuggestAdapter.ViewHolder target,
      View source) {
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  /**
   * No-op, so the title field stays set.
   */
  @Override
  public void unbind() {
  }
}
