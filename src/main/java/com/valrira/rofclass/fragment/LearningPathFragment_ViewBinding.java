/*
 * Assigns LearningPathFragment's tab strip, pager and back icon from the inflated view by id. A
 * missing view or a wrong type throws, and since unbind is empty the references stay set.
 */
package com.valrira.rofclass.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.rofclass.R;
import com.valrira.rofclass.view.IconTextView;
import com.valrira.rofclass.view.TabLayout.TabLayout;

public class LearningPathFragment_ViewBinding implements Unbinder {
  public LearningPathFragment_ViewBinding(LearningPathFragment target, View source) {
    target.tlStatistics = Utils.findRequiredViewAsType(source, R.id.tl_statistics, "field 'tlStatistics'", TabLayout.class);
    target.vpStatistics = Utils.findRequiredViewAsType(source, R.id.vp_statistics, "field 'vpStatistics'", ViewPager.class);
    target.itvBack = Utils.findRequiredViewAsType(source, R.id.itv_back, "field 'itvBack'", IconTextView.class);
  }

  @Override
  public void unbind() {
  }
}
