/*
 * Shows a student's video-learning statistics: overall totals, a per-subject pie chart with a
 * matching subject grid, and a watch-time bar chart drawn over a background bar chart. loadData
 * sends two requests at once; the learn-info callback fills the totals and calls
 * updateSubjectChart, the watch-time callback calls updateWatchTimeChart, and whichever finishes
 * second ends the pull-to-refresh and hides the loading view. Pull-to-refresh and the time-range
 * dialog both rerun loadData. Pie slices, grid cells and the detail text views are linked through
 * subjectIndexes and selectedIndices, which updateSubjectChart rebuilds together.
 */
package com.valrira.rofclass.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.highlight.Highlight;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.valrira.rofclass.R;
import com.valrira.rofclass.baseclass.BaseActivity;
import com.valrira.rofclass.baseclass.BaseResponse;
import com.valrira.rofclass.bean.SubjectIndexData;
import com.valrira.rofclass.bean.VideoLearnInfoBean;
import com.valrira.rofclass.bean.VideoWatchTimeBean;
import com.valrira.rofclass.callback.HttpCallback;
import com.valrira.rofclass.net.TokenStore;
import com.valrira.rofclass.view.MyGridView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import app.adapter.StringOptionAdapter;
import app.adapter.SubjectIndexAdapter;
import app.ui.ChartUtil;
import app.ui.DateUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;

public class VideoOrbitActivity extends BaseActivity implements CanRefreshLayout.OnRefreshListener {
    public CanRefreshLayout crlRefresh;

    public BarChart ccvBgChart;
    public BarChart ccvWhatchTime;
    public TextView tvTimeChoose;

    public PieChart chartVideoCountPie;
    public TextView tvPercent;
    public TextView tvSubject;
    public TextView tvWatchedVideoNum;
    public TextView tvNotWatchedVideoNum;
    public TextView tvWatchedVideoTime;

    public MyGridView gvSubject;
    public TextView tvAllWatchedVideoNum;
    public TextView tvAllWatchedVideoTime;
    public TextView tvBeatStudentPercent;
    public LinearLayout llCheckLastStudyReport;

    private String token;
    private int themeColor;
    private String[] timeLabels;
    private String[] timeValues;
    private String[] moduleBgNames;
    private String[] moduleColors;
    private VideoLearnInfoBean learnInfo;
    private VideoWatchTimeBean watchTimeBean;
    /**
     * Largest bar total from the last watch-time response; stays 0 when the response has no chart
     * entries.
     */
    private float maxBarValue;
    private List<SubjectIndexData> subjectIndexes;
    /**
     * Maps a pie slice index to a position in subjectIndexes; only subjects with a nonzero value
     * get a slice, so the two indexes can differ.
     */
    private List<Integer> selectedIndices;
    private SubjectIndexAdapter subjectAdapter;
    private List<Integer> chartColors;
    private List<String> xLabels;
    private List<Float> barValues;
    private List<Integer> barColors;
    /**
     * Range sent with the learn-info request; replaced by the timeValues entry at the index picked
     * in the dialog.
     */
    private String timeRange = "week";
    /**
     * Completion flags for the two parallel requests; each is set on success and on error so the
     * second callback to finish can end the loading state.
     */
    private boolean learnInfoLoaded = false;
    private boolean watchTimeLoaded = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_orbit;
    }

    @Override
    public void setListeners() {
        // Asks the parent view not to intercept touches that start on the pie, so its gestures are
        // not taken over; returning false lets the chart still handle the event.
        chartVideoCountPie.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                chartVideoCountPie.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        chartVideoCountPie.setOnChartValueSelectedListener(new PieSelectionListener());

        // Grid positions index subjectIndexes, but pie slices index only nonzero subjects, so the
        // position is looked up in selectedIndices to find its slice.
        gvSubject.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A subject with a zero value has no slice, so no index matches and the click does
                // nothing. The true argument makes the chart call PieSelectionListener, which
                // refreshes the detail text.
                int size = selectedIndices.size();
                for (int i = 0; i < size; i++) {
                    if (selectedIndices.get(i) == position) {
                        chartVideoCountPie.highlightValue(new Highlight(i, subjectIndexes.get(position).getModuleValue(), 0), true);
                    }
                }
            }
        });

        tvTimeChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker();
            }
        });
        llCheckLastStudyReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, VideoHistoryActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initViews() {
        // timeLabels and timeValues are parallel arrays read by the same dialog index;
        // moduleBgNames and moduleColors are indexed by subject position in updateSubjectChart.
        timeLabels = getResources().getStringArray(R.array.subject_time_labels);
        timeValues = getResources().getStringArray(R.array.subject_time_value);
        moduleBgNames = getResources().getStringArray(R.array.subject_module_bg);
        moduleColors = getResources().getStringArray(R.array.subject_module_color);
        // The adapter receives the subjectIndexes list, which updateSubjectChart clears and
        // refills in place rather than replacing, so notifyDataSetChanged is enough to redraw the
        // grid.
        subjectAdapter = new SubjectIndexAdapter(context, subjectIndexes);
        gvSubject.setAdapter(subjectAdapter);
        loadData(false);
    }

    @Override
    public void initData() {
        // A missing token is sent as null.
        token = TokenStore.getTokenStore().getToken();
        crlRefresh.setOnRefreshListener(this);
        themeColor = context.getResources().getColor(R.color.emptyColor);
        ChartUtil.setEmptyPieChart(chartVideoCountPie, themeColor);
        chartColors = new ArrayList<>();
        chartColors.add(ContextCompat.getColor(context, R.color.emptyColor));
        // Labels come from the stored request time; the watch-time callback rebuilds them the same
        // way before each redraw.
        xLabels = DateUtils.getDateLabels(DateUtils.parseTime(TokenStore.getTokenStore().getRequestTime()));
        // With no data yet, the background chart is drawn with the empty colour and a height of 0.
        ChartUtil.setBackgroundBarChart(ccvBgChart, xLabels, chartColors, 0f);
        barColors = new ArrayList<>();
        barValues = new ArrayList<>();
        subjectIndexes = new ArrayList<>();
        selectedIndices = new ArrayList<>();
    }

    /**
     * 更新分时学习时长图
     */
    private void updateWatchTimeChart() {
        barValues.clear();
        barColors.clear();
        maxBarValue = 0;
        // The lists and maxBarValue are already reset, but both charts are left showing their
        // previous drawing.
        if (watchTimeBean.getChart() == null || watchTimeBean.getChart().size() == 0)
            return;
        Float floatMax = Float.valueOf(watchTimeBean.getChart().get(0).getTotal()); //找到最大值

        int size = watchTimeBean.getChart().size();
        // Entry 0 seeds floatMax, and every entry, entry 0 included, becomes a bar.
        for (int i = 0; i < size; i++) {
            Float total = Float.valueOf(watchTimeBean.getChart().get(i).getTotal());
            barValues.add(total);
            if (total > floatMax)
                floatMax = total;
        }

        int sbValuesSize = barValues.size();
        for (int i = 0; i < sbValuesSize; i++) {
            Float total = barValues.get(i);
            if (maxBarValue < barValues.get(i))
                maxBarValue = barValues.get(i);
            // Colour bands are thirds of the largest total. Example: with a largest total of 90,
            // totals in (0,30] get the first colour, (30,60] the second, and totals above 60 get
            // the third; a total of 0 matches neither band and also gets the third.
            if (total > 0 && total <= floatMax / 3)
                barColors.add(Color.parseColor("#A492F1"));
            else if (total > floatMax / 3 && total <= floatMax * 2 / 3)
                barColors.add(Color.parseColor("#9FD4FD"));
            else
                barColors.add(Color.parseColor("#AAEFFF"));
        }
        // maxBarValue, the largest plotted bar, sizes the background chart drawn behind the real
        // bars.
        ChartUtil.setBackgroundBarChart(ccvBgChart, xLabels, chartColors, maxBarValue);
        ChartUtil.setBarChartData(ccvWhatchTime, xLabels, barValues, 2, null, barColors, true, true);
    }

    /**
     * 更新饼状图
     */
    void updateSubjectChart() {
        subjectIndexes.clear();
        selectedIndices.clear();
        // values, colors, selectedIndices and modules stay parallel: entry k of each belongs to the
        // same nonzero subject.
        List<Float> values = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        List<VideoLearnInfoBean.ModulesBean> modules = new ArrayList<>();  //用来装数据不为0的项

        Set<Map.Entry<String, VideoLearnInfoBean.ModulesBean>> entrySet = learnInfo.getSubjects().entrySet();
        Iterator<Map.Entry<String, VideoLearnInfoBean.ModulesBean>> iterator = entrySet.iterator();

        // One SubjectIndexData is added per map entry, in the map's iteration order, so index i in
        // the next loop refers to the i-th entry seen here. Percent must be a parseable number.
        // One specific subject name is shown under a shorter label here and in the detail text.
        while (iterator.hasNext()) {
            Map.Entry<String, VideoLearnInfoBean.ModulesBean> next = iterator.next();
            VideoLearnInfoBean.ModulesBean modulesBean = next.getValue();
            if (modulesBean.getSubject().equals("趣味思维数学"))
                subjectIndexes.add(new SubjectIndexData(modulesBean, "趣味数学", Float.parseFloat(modulesBean.getPercent())));
            else
                subjectIndexes.add(new SubjectIndexData(modulesBean, modulesBean.getSubject(), Float.parseFloat(modulesBean.getPercent())));

        }

        int size = entrySet.size();
        for (int i = 0; i < size; i++) {
            // With fewer than 7 subjects, subject i takes background and colour i, so both
            // resource arrays need at least 6 entries; with 7 or more, every subject shares entry
            // 0.
            if (entrySet.size() < 7) {  //数量小于7时，才取对应背景颜色
                // getIdentifier returns 0 when no drawable has that name.
                subjectIndexes.get(i).setModuleBgResId(getResources().getIdentifier(
                        moduleBgNames[i], "drawable", context.getPackageName()));
                subjectIndexes.get(i).setModuleColor(Color.parseColor(moduleColors[i]));
            } else {
                subjectIndexes.get(i).setModuleBgResId(getResources().getIdentifier(
                        moduleBgNames[0], "drawable", context.getPackageName()));
                subjectIndexes.get(i).setModuleColor(Color.parseColor(moduleColors[0]));
            }
            float moduleValue = subjectIndexes.get(i).getModuleValue();
            // Example: subjects with values 40, 0 and 60 give values [40, 60] and selectedIndices
            // [0, 2], so slice 1 maps back to subject 2.
            if (moduleValue != 0) {
                values.add(moduleValue);   //将数据不为0的装入集合
                colors.add(subjectIndexes.get(i).getModuleColor());
                selectedIndices.add(i);
                modules.add(subjectIndexes.get(i).getVideModulesBean());   //将数据不为0的装入集合

            }
        }

        subjectAdapter.notifyDataSetChanged();
        if (values.size() != 0) {
            chartVideoCountPie.setTouchEnabled(true);
            ChartUtil.setPieChartData(chartVideoCountPie, values, colors, false, true);
            // The one-argument highlightValue does not notify PieSelectionListener, so the detail
            // text for this first slice is filled directly below from modules.get(0).
            chartVideoCountPie.highlightValue(new Highlight(0f, values.get(0), 0));
        } else { //如果数值都为0，则设置空的饼状图
            // Touch is turned off so an empty pie cannot be selected.
            chartVideoCountPie.setTouchEnabled(false);
            ChartUtil.setEmptyPieChart(chartVideoCountPie, themeColor);
        }

        if (modules.size()!=0){
            VideoLearnInfoBean.ModulesBean modulesBean =modules.get(0);
            tvWatchedVideoNum.setText(String.valueOf(modulesBean.getLooked()));
            // Not-watched count is total videos minus watched.
            tvNotWatchedVideoNum.setText(String.valueOf(modulesBean.getVideos()-modulesBean.getLooked()));
            tvWatchedVideoTime.setText(String.format(Locale.ENGLISH,"%.2f",modulesBean.getTimes()));
            tvPercent.setText(Math.round(Float.parseFloat(modulesBean.getPercent()))+"%");
            if (modulesBean.getSubject().equals("趣味思维数学"))
                tvSubject.setText("趣味数学");
            else
                tvSubject.setText(modulesBean.getSubject());
        }else{
            tvWatchedVideoNum.setText("0");
            tvNotWatchedVideoNum.setText("0");
            tvWatchedVideoTime.setText("0");
            tvPercent.setText("--");
            tvSubject.setText( "");
        }
    }

    /**
     * 显示时间范围选择对话框
     */
    private void showTimePicker() {
        // show() runs before setContentView because an AlertDialog installs its own layout when
        // first shown, which would replace content set earlier.
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.Dialog).create();
        final Window window = dialog.getWindow();
        dialog.show();
        window.setContentView(R.layout.dialog_choose);
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        // The dialog takes 84% of the display width, e.g. 1080 px gives (int) 907.2 = 907 px.
        p.width = (int) (d.getWidth() * 0.84);
        window.setAttributes(p);

        GridView gvTimeChoose = window.findViewById(R.id.gv_time_choose);
        // The adapter receives the label currently shown in tvTimeChoose.
        gvTimeChoose.setAdapter(new StringOptionAdapter(context, timeLabels, tvTimeChoose.getText().toString()));
        gvTimeChoose.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tvTimeChoose.setText(timeLabels[position]);
                // Same index into both arrays keeps label and request value matched; loadData then
                // refetches with the new range.
                timeRange = timeValues[position];
                dialog.dismiss();
                loadData(false);
            }
        });
    }

    /**
     * 饼状图选项被选择
     */
    private class PieSelectionListener implements OnChartValueSelectedListener {
        @Override
        public void onValueSelected(Entry e, Highlight h) {
            // The highlight's x is the slice index, turned back into a subjectIndexes position
            // through selectedIndices.
            VideoLearnInfoBean.ModulesBean modulesBean = subjectIndexes.get(selectedIndices.get((int) h.getX())).getVideModulesBean();

            tvWatchedVideoNum.setText(String.valueOf(modulesBean.getLooked()));
            tvNotWatchedVideoNum.setText(String.valueOf(modulesBean.getVideos()-modulesBean.getLooked()));
            tvWatchedVideoTime.setText(String.format(Locale.ENGLISH,"%.2f",modulesBean.getTimes()));
            // The percentage comes from the slice value, rounded, e.g. 33.6 shows as 34%.
            tvPercent.setText(Math.round(e.getY()) + "%");
            if (modulesBean.getSubject().equals("趣味思维数学"))
                tvSubject.setText("趣味数学");
            else
                tvSubject.setText(modulesBean.getSubject());
        }

        @Override
        public void onNothingSelected() {

        }
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    /**
     * 加载数据
     * 两个请求都结束后关闭下拉刷新状态
     */
    void loadData(final boolean isRefresh) {
        // Both flags are reset before the requests start so a finish left over from the previous
        // load cannot end the new one early.
        learnInfoLoaded = false;
        watchTimeLoaded = false;
        showLoading("努力加载中...");
        apiService.getVideoLearnInfoData(4, timeRange, token)
                .enqueue(new HttpCallback<BaseResponse<VideoLearnInfoBean>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<VideoLearnInfoBean>> call, BaseResponse<VideoLearnInfoBean> response) {
                        learnInfoLoaded = true;
                        learnInfo = response.getData();
                        // A completed count of 0 shows "--" instead of a number.
                        int looked = learnInfo.getAmount().getComplete();
                        if (looked != 0) {
                            tvAllWatchedVideoNum.setText(String.valueOf(looked));
                        } else {
                            tvAllWatchedVideoNum.setText("--");
                        }
                        String seconds = learnInfo.getAmount().getTotal();
                        if (!TextUtils.isEmpty(seconds)) {
                            // The total is parsed as a float and rounded before being split into
                            // two strings, which are used as hours and minutes below.
                            String[] times = DateUtils.formatHourMinute(Math.round(Float.parseFloat(seconds)));
                            SpannableString showTime;
                            // Unit text gets the title colour and a 15 dp size. Example: parts "2"
                            // and "15" give "2h15mins"; the span at [1,2) covers "h" and the last
                            // four characters cover "mins". With a zero first part only "15mins"
                            // is built, with the span from index 2 to the end.
                            if (!times[0].equals("0")) {
                                showTime = new SpannableString(times[0] + "h" + times[1] + "mins");

                                showTime.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.title)),
                                        times[0].length(), times[0].length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                showTime.setSpan(new AbsoluteSizeSpan(15, true), times[0].length(), times[0].length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                                showTime.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.title)),
                                        showTime.length() - 4, showTime.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                showTime.setSpan(new AbsoluteSizeSpan(15, true), showTime.length() - 4, showTime.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            } else {
                                showTime = new SpannableString(times[1] + "mins");

                                showTime.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.title)),
                                        times[1].length(), showTime.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                showTime.setSpan(new AbsoluteSizeSpan(15, true), times[1].length(), showTime.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            }
                            // A built text of "0mins" is shown as "--", the same as an empty
                            // total.
                            if (!showTime.toString().equals("0mins")) {
                                tvAllWatchedVideoTime.setText(showTime);
                            } else {
                                tvAllWatchedVideoTime.setText("--");
                            }
                        } else
                            tvAllWatchedVideoTime.setText("--");

                        double beatStudent = learnInfo.getAmount().getBeat();
                        if (beatStudent != 0) {
                            // Only the trailing "%" is styled; a beat value of 12.5 gives "12.5%"
                            // with the span on its last character.
                            String percent = beatStudent + "%";
                            SpannableString spanPercent = new SpannableString(percent);
                            spanPercent.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.title)),
                                    percent.length() - 1, percent.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            spanPercent.setSpan(new AbsoluteSizeSpan(15, true), percent.length() - 1, percent.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            tvBeatStudentPercent.setText(spanPercent);
                        } else {
                            tvBeatStudentPercent.setText("--");
                        }
                        updateSubjectChart();
                        // Loading ends here only if the watch-time request already finished;
                        // otherwise its callback ends it.
                        if (watchTimeLoaded) {
                            crlRefresh.refreshComplete();
                            hideLoading();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Marked done even on error so the other callback can still end the
                        // loading state.
                        learnInfoLoaded = true;
                        if (watchTimeLoaded) {
                            crlRefresh.refreshComplete();
                            hideLoading();
                        }
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }
                });
        apiService.getVideoWatchTimeData(4, "week", token)
                .enqueue(new HttpCallback<BaseResponse<VideoWatchTimeBean>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<VideoWatchTimeBean>> call, BaseResponse<VideoWatchTimeBean> response) {
                        watchTimeLoaded = true;
                        // Labels are rebuilt before updateWatchTimeChart so both charts use labels
                        // from the current stored request time.
                        xLabels = DateUtils.getDateLabels(DateUtils.parseTime(TokenStore.getTokenStore().getRequestTime()));
                        watchTimeBean = response.getData();
                        updateWatchTimeChart();
                        if (learnInfoLoaded) {
                            crlRefresh.refreshComplete();
                            hideLoading();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        watchTimeLoaded = true;
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                        if (learnInfoLoaded) {
                            crlRefresh.refreshComplete();
                            hideLoading();
                        }
                    }
                });
    }
}
