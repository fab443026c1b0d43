/*
 * Binds llContainer to the required LinearLayout with id ll_container, which fails if that view is
 * missing or has another type; unbind leaves the field set.
 */
package com.valrira.rofclass.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.rofclass.R;

public class AIPracticeFragment_ViewBinding implements Unbinder {

  public AIPracticeFragment_ViewBinding(AIPracticeFragment target, View source) {
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
