package com.valrira.rofclass.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.rofclass.R;

import binding.ButterKnifeUtil;

public class RvSubjectChooseAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RvSubjectChooseAdapter$ViewHolder_ViewBinding(RvSubjectChooseAdapter.ViewHolder holder,
      View source) {
    // The item layout must contain a TextView with id tv.
    holder.tv = ButterKnifeUtil.findRequiredViewAs(source, R.id.tv, "field 'tv'", TextView.class);
  }
}
