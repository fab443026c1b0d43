/*
 * Assigns the fragment's rvHotCourse from the rv_hot_course view. The lookup throws if that view
 * is missing or isn't a RecyclerView, and unbind does nothing.
 */
package com.valrira.rofclass.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.rofclass.R;

public class HotCourseListItemFragment_ViewBinding implements Unbinder {
  public HotCourseListItemFragment_ViewBinding(HotCourseListItemFragment target, View source) {
    target.rvHotCourse = Utils.findRequiredViewAsType(source, R.id.rv_hot_course, "field 'rvHotCourse'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
