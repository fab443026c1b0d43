/*
 * Fills the fragment's four public view fields from the inflated view by id, each cast to the
 * field's type. A missing id or a wrong view class makes the Butter Knife lookup throw, and the
 * message names the quoted field. onViewCreated and loadHomeworks use these fields, so this
 * constructor has to run on the view first.
 */
package com.valrira.rofclass.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.rofclass.R;
import com.valrira.rofclass.view.PullToRefreshView;

public class HomeworkHistoryPagerItemFragment_ViewBinding implements Unbinder {
  public HomeworkHistoryPagerItemFragment_ViewBinding(HomeworkHistoryPagerItemFragment target,
      View source) {
    target.mPullToRefreshView = Utils.findRequiredViewAsType(source, R.id.PtrRefresh_element, "field 'mPullToRefreshView'", PullToRefreshView.class);
    target.Listview_homeworkbytime = Utils.findRequiredViewAsType(source, R.id.lv_homeworkbytime, "field 'Listview_homeworkbytime'", ListView.class);
    target.layout_blank = Utils.findRequiredViewAsType(source, R.id.layout_blank, "field 'layout_blank'", FrameLayout.class);
    target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", FrameLayout.class);
  }

  /**
   * Unbinding does nothing, so the fields keep their view references.
   */
  @Override
  public void unbind() {
  }
}
