package com.valrira.rofclass.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.valrira.rofclass.R;
import com.valrira.rofclass.view.MyGridView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

import binding.ButterKnifeUtil;

public class VideoOrbitFragment_ViewBinding implements Unbinder {
  public VideoOrbitFragment_ViewBinding(VideoOrbitFragment target, View source) {
    target.crlRefresh = ButterKnifeUtil.findRequiredViewAsType(source, R.id.crl_refresh, "field 'crlRefresh'", CanRefreshLayout.class);
    target.ccvBgChart = ButterKnifeUtil.findRequiredViewAsType(source, R.id.ccv_bg_chart, "field 'ccvBgChart'", BarChart.class);
    target.ccvWhatchTime = ButterKnifeUtil.findRequiredViewAsType(source, R.id.ccv_whatch_time, "field 'ccvWhatchTime'", BarChart.class);
    target.tvTimeChoose = ButterKnifeUtil.findRequiredViewAsType(source, R.id.tv_time_choose, "field 'tvTimeChoose'", TextView.class);
    target.chartVideoCountPie = ButterKnifeUtil.findRequiredViewAsType(source, R.id.chart_video_count_pie, "field 'chartVideoCountPie'", PieChart.class);
    target.tvPercent = ButterKnifeUtil.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.tvSubject = ButterKnifeUtil.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.tvWatchedVideoNum = ButterKnifeUtil.findRequiredViewAsType(source, R.id.tv_watched_video_num, "field 'tvWatchedVideoNum'", TextView.class);
    target.tvNotWatchedVideoNum = ButterKnifeUtil.findRequiredViewAsType(source, R.id.tv_not_watched_video_num, "field 'tvNotWatchedVideoNum'", TextView.class);
    target.tvWatchedVideoTime = ButterKnifeUtil.findRequiredViewAsType(source, R.id.tv_watched_video_time, "field 'tvWatchedVideoTime'", TextView.class);
    target.gvSubject = ButterKnifeUtil.findRequiredViewAsType(source, R.id.gv_subject, "field 'gvSubject'", MyGridView.class);
    target.tvAllWatchedVideoNum = ButterKnifeUtil.findRequiredViewAsType(source, R.id.tv_all_watched_video_num, "field 'tvAllWatchedVideoNum'", TextView.class);
    target.tvAllWatchedVideoTime = ButterKnifeUtil.findRequiredViewAsType(source, R.id.tv_all_watched_video_time, "field 'tvAllWatchedVideoTime'", TextView.class);
    target.tvBeatStudentPercent = ButterKnifeUtil.findRequiredViewAsType(source, R.id.tv_beat_student_percent, "field 'tvBeatStudentPercent'", TextView.class);
    target.llCheckLastStudyReport = ButterKnifeUtil.findRequiredViewAsType(source, R.id.ll_check_last_study_report, "field 'llCheckLastStudyReport'", LinearLayout.class);
  }
}
