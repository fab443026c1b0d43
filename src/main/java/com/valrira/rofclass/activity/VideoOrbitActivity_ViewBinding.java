package com.valrira.rofclass.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.valrira.rofclass.view.MyGridView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

import binding.ButterKnifeUtil;

/**
 * Looks up each view of VideoOrbitActivity by id and assigns it straight to the matching field.
 * Those fields must therefore stay non-private and keep these view types.
 */
public class VideoOrbitActivity_ViewBinding implements Unbinder {
  public VideoOrbitActivity_ViewBinding(VideoOrbitActivity target, View source) {
    target.crlRefresh = ButterKnifeUtil.findViewAsType(source, 2131296472, "field 'crlRefresh'", CanRefreshLayout.class);
    target.ccvBgChart = ButterKnifeUtil.findViewAsType(source, 2131296446, "field 'ccvBgChart'", BarChart.class);
    target.ccvWhatchTime = ButterKnifeUtil.findViewAsType(source, 2131296448, "field 'ccvWhatchTime'", BarChart.class);
    target.tvTimeChoose = ButterKnifeUtil.findViewAsType(source, 2131298036, "field 'tvTimeChoose'", TextView.class);
    target.chartVideoCountPie = ButterKnifeUtil.findViewAsType(source, 2131296456, "field 'chartVideoCountPie'", PieChart.class);
    target.tvPercent = ButterKnifeUtil.findViewAsType(source, 2131297907, "field 'tvPercent'", TextView.class);
    target.tvSubject = ButterKnifeUtil.findViewAsType(source, 2131298004, "field 'tvSubject'", TextView.class);
    target.tvWatchedVideoNum = ButterKnifeUtil.findViewAsType(source, 2131298093, "field 'tvWatchedVideoNum'", TextView.class);
    target.tvNotWatchedVideoNum = ButterKnifeUtil.findViewAsType(source, 2131297876, "field 'tvNotWatchedVideoNum'", TextView.class);
    target.tvWatchedVideoTime = ButterKnifeUtil.findViewAsType(source, 2131298094, "field 'tvWatchedVideoTime'", TextView.class);
    target.gvSubject = ButterKnifeUtil.findViewAsType(source, 2131296606, "field 'gvSubject'", MyGridView.class);
    target.tvAllWatchedVideoNum = ButterKnifeUtil.findViewAsType(source, 2131297620, "field 'tvAllWatchedVideoNum'", TextView.class);
    target.tvAllWatchedVideoTime = ButterKnifeUtil.findViewAsType(source, 2131297621, "field 'tvAllWatchedVideoTime'", TextView.class);
    target.tvBeatStudentPercent = ButterKnifeUtil.findViewAsType(source, 2131297634, "field 'tvBeatStudentPercent'", TextView.class);
    target.llCheckLastStudyReport = ButterKnifeUtil.findViewAsType(source, 2131297010, "field 'llCheckLastStudyReport'", LinearLayout.class);
  }

  /**
   * Nothing is released here. The bound views stay referenced by the activity after unbind.
   */
  @Override
  public void unbind() {
  }
}
