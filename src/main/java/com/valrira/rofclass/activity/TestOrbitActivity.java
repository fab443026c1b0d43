/*
 * Shows a student's practice record: overall totals, a per-subject pie chart with a subject grid
 * and detail texts, and a bar chart of daily question counts drawn over a background bar chart.
 * loadData sends two requests at once. The subject-info response fills the totals and calls
 * refreshSubjectStats, and the daily-count response calls updateTestNumChart. Each callback sets
 * its own flag, and whichever finishes second, by success or by error, ends the pull-to-refresh
 * and hides the loading view. nonZeroIndexes links pie slice indexes to grid positions in both
 * directions, so it must always be rebuilt together with subjectIndexData.
 */
package com.valrira.rofclass.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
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

import butterknife.BindView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.valrira.rofclass.R;
import com.valrira.rofclass.baseclass.BaseActivity;
import com.valrira.rofclass.baseclass.BaseResponse;
import com.valrira.rofclass.bean.ModuleDoQuestionBean;
import com.valrira.rofclass.bean.ModuleQuestionInfoBean;
import com.valrira.rofclass.bean.SubjectIndexData;
import com.valrira.rofclass.callback.HttpCallback;
import com.valrira.rofclass.net.TokenStore;
import com.valrira.rofclass.view.MyGridView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;

import app.adapter.StringOptionAdapter;
import app.adapter.SubjectIndexAdapter;
import app.ui.ChartUtil;
import app.ui.DateUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;

/**
 * 考过轨迹
 */
public class TestOrbitActivity extends BaseActivity implements CanRefreshLayout.OnRefreshListener {
    @BindView(R.id.crl_refresh)
    public CanRefreshLayout crlRefresh;
    @BindView(R.id.ccv_bg_chart)
    public BarChart ccvBgChart;
    @BindView(R.id.ccv_test_num)
    public BarChart ccvTestNum;
    @BindView(R.id.tv_time_choose)
    public TextView tvTimeChoose;
    @BindView(R.id.chart_test_count_pie)
    public PieChart chartTestCountPie;
    @BindView(R.id.tv_percent)
    public TextView tvPercent;
    @BindView(R.id.tv_subject)
    public TextView tvSubject;
    @BindView(R.id.tv_complete_question_num)
    public TextView tvCompleteQuestionNum;
    @BindView(R.id.tv_right_rate)
    public TextView tvRightRate;
    @BindView(R.id.tv_do_queation_time)
    public TextView tvDoQueationTime;
    @BindView(R.id.gv_subject)
    public MyGridView gvSubject;
    @BindView(R.id.tv_total_complete_question_num)
    public TextView tvTotalCompleteQuestionNum;
    @BindView(R.id.tv_total_tight_rate)
    public TextView tvTotalTightRate;
    @BindView(R.id.tv_beat_student_percent)
    public TextView tvBeatStudentPercent;
    @BindView(R.id.ll_check_last_study_report)
    public LinearLayout llCheckLastStudyReport;
    /**
     * Read from TokenStore in initData. It is null when nothing was saved,
     * and both requests send it as it is.
     */
    public String token;
    /**
     * Holds one entry, the empty color from initData, and is given to every redraw of the
     * background bar chart.
     */
    public List<Integer> barColors;
    public SubjectIndexAdapter subjectAdapter;
    /**
     * Sent only with the subject-info request; it is replaced by the timeValues entry picked in
     * the time dialog.
     */
    public String timePeriod = "week";//所选时间
    /**
     * Dialog labels. The dialog position indexes both this array and timeValues, so the two arrays
     * must have the same length and order.
     */
    public String[] timeOptions;
    public String[] timeValues;
    /**
     * One entry per subject, in the iteration order of the response map; index i is grid position
     * i. The list object is cleared and refilled, never replaced, because the grid adapter was
     * built with it.
     */
    public List<SubjectIndexData> subjectIndexData;
    /**
     * Set when the subject-info call returns, by success or error. Together with doQuestionLoaded
     * it lets the later of the two callbacks end the loading state.
     */
    public boolean infoLoaded = false;
    public boolean doQuestionLoaded = false;
    /**
     * X-axis labels shared by both bar charts. They are built from the stored request time in
     * initData and again after each daily-count response.
     */
    public List<String> dateLabels;
    public List<Float> testNumValues;
    public List<Integer> testNumColors;
    /**
     * Largest daily count of the last response, used as the height of the background bar chart; it
     * is 0 when no chart data came back.
     */
    public float maxTestNum;
    /**
     * Drawable names and color strings are read by subject position. With fewer than 7 subjects
     * each array needs at least as many items as there are subjects; with 7 or more only item 0 is
     * used.
     */
    public String[] subjectBgResIds;
    public String[] subjectColors;
    /**
     * Maps pie slice index to subjectIndexData position, because subjects with value 0 get no
     * slice. For example, values [0, 12, 0, 30] give slices [12, 30] and nonZeroIndexes [1, 3].
     */
    public List<Integer> nonZeroIndexes;
    /**
     * The empty color, used for the empty pie chart and for the single background bar color.
     */
    public int themeColor;
    public ModuleQuestionInfoBean questionInfo;
    public ModuleDoQuestionBean doQuestionData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_orbit;
    }

    /**
     * Loads the string arrays that refreshSubjectStats and the time dialog index into, binds the
     * grid, and starts the first load. The adapter receives subjectIndexData and loadData sends
     * token, so both fields must already be set by initData.
     */
    @Override
    public void initViews() {
        timeOptions = getResources().getStringArray(R.array.subject_time_labels);
        timeValues = getResources().getStringArray(R.array.subject_time_value);
        subjectBgResIds = getResources().getStringArray(R.array.subject_module_bg);
        subjectColors = getResources().getStringArray(R.array.subject_module_color);
        subjectAdapter = new SubjectIndexAdapter(context, subjectIndexData);
        gvSubject.setAdapter(subjectAdapter);
        loadData(false);
    }

    @Override
    public void setListeners() {
        //防止顶层父布局的滑动事件拦截
        chartTestCountPie.setOnTouchListener(new View.OnTouchListener() {
            // Stops the scrolling parent from taking over a drag that begins on the pie chart.
            // Returning false leaves the event for the chart's own handling.
            public boolean onTouch(View v, MotionEvent event) {
                chartTestCountPie.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        chartTestCountPie.setOnChartValueSelectedListener(new ChartSelectionListener());
        gvSubject.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reverse lookup from grid position to slice index. A subject with value 0 has no
                // slice, so clicking it highlights nothing. Passing true to highlightValue
                // notifies ChartSelectionListener, which updates the detail texts.
                for (int i = 0, size = nonZeroIndexes.size(); i < size; i++) {
                    if (nonZeroIndexes.get(i) == position) {
                        chartTestCountPie.highlightValue(new Highlight(i, subjectIndexData.get(position).getModuleValue(), 0), true);
                    }
                }
            }
        });
        tvTimeChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeChooserDialog();
            }
        });
        llCheckLastStudyReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra subject -1 is passed to QuestionBankSActivity.
                Intent intent = new Intent(context, QuestionBankSActivity.class);
                intent.putExtra("subject", -1);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        // The token is read once here and reused by every later loadData call.
        token = TokenStore.getTokenStore().getToken();
        crlRefresh.setOnRefreshListener(this);

        barColors = new ArrayList<>();
        // Before any data arrives, the pie chart is drawn empty and the background bar chart is
        // drawn with height 0 in this color.
        themeColor = ContextCompat.getColor(context, R.color.emptyColor);
        barColors.add(themeColor);
        ChartUtil.setEmptyPieChart(chartTestCountPie, themeColor);
        dateLabels = DateUtils.getDateLabels(DateUtils.parseTime(TokenStore.getTokenStore().getRequestTime()));
        ChartUtil.setBackgroundBarChart(ccvBgChart, dateLabels, barColors, 0);
        // These lists are created once and later cleared in place.
        testNumColors = new ArrayList<>();
        testNumValues = new ArrayList<>();
        subjectIndexData = new ArrayList<>();
        nonZeroIndexes = new ArrayList<>();
    }

    /**
     * 更新刷题量图表
     */
    public final void updateTestNumChart() {
        // The first pass collects the daily totals and their maximum. The second pass sorts each
        // total into a third of that maximum and picks a color. For totals [3, 6, 9] the maximum
        // is 9: 3 gets the first color, 6 the second and 9 the third. A total of 0 fails the "> 0"
        // test and falls to the third color. When the chart list is null or empty, the lists are
        // still cleared, but neither bar chart is redrawn.
        testNumValues.clear();
        testNumColors.clear();
        maxTestNum = 0;
        List<ModuleDoQuestionBean.ChartBean> chartBeans = doQuestionData.getChart();
        if (chartBeans != null && chartBeans.size() != 0) {
            Float maxTestTime = Float.valueOf(doQuestionData.getChart().get(0).getTotal());
            //求最大值，用于划分颜色区间
            for (int i = 0, len = doQuestionData.getChart().size(); i < len; i++) {
                Float currentTestTime = Float.valueOf(doQuestionData.getChart().get(i).getTotal());
                testNumValues.add(currentTestTime);
                if (currentTestTime > maxTestTime) {
                    maxTestTime = currentTestTime;
                }
            }
            for (int i = 0, len = testNumValues.size(); i < len; i++) {
                Float currentTestTime = testNumValues.get(i);
                if (maxTestNum < testNumValues.get(i)) {
                    maxTestNum = testNumValues.get(i);
                }
                if (currentTestTime > 0 && currentTestTime <= maxTestTime / 3) {
                    testNumColors.add(Color.parseColor("#A492F1"));
                } else if (currentTestTime > maxTestTime / 3 && currentTestTime <= (maxTestTime * 2 / 3)) {
                    testNumColors.add(Color.parseColor("#9FD4FD"));
                } else {
                    testNumColors.add(Color.parseColor("#AAEFFF"));
                }
            }
            // The background chart is redrawn at the new maximum first, and then the count chart
            // is drawn with the per-bar colors from the loop above.
            ChartUtil.setBackgroundBarChart(ccvBgChart, dateLabels, barColors, maxTestNum);
            ChartUtil.setBarChartData(ccvTestNum, dateLabels, testNumValues, 0, null, testNumColors, true, true);
        }
    }

    /**
     * 饼状图选择监听
     */
    public class ChartSelectionListener implements com.github.mikephil.charting.listener.OnChartValueSelectedListener {

        @Override
        public void onValueSelected(Entry e, Highlight h) {
            // h.getX() is the slice index. It goes through nonZeroIndexes to reach the subject's
            // grid entry, so the two lists must come from the same refreshSubjectStats run.
            ModuleQuestionInfoBean.ModulesBean currentSubject = subjectIndexData.get(nonZeroIndexes.get((int) h.getX())).getTestModuleBean();
            tvCompleteQuestionNum.setText(String.valueOf(currentSubject.getCount()));
            tvRightRate.setText(String.valueOf(currentSubject.getRight_percent()));
            // Locale.ENGLISH keeps a dot as the decimal separator. For example, 1.5 shows as
            // "1.50".
            tvDoQueationTime.setText(String.format(Locale.ENGLISH, "%.2f", Float.valueOf(currentSubject.getTimelen())));
            // The percent is taken from the slice value, rounded. For example, 33.6 gives "34%".
            tvPercent.setText(Math.round(e.getY()) + "%");
            if(currentSubject.getSubject().equals("趣味思维数学")){
                tvSubject.setText("趣味数学");
            }else{
                tvSubject.setText(currentSubject.getSubject());
            }
        }

        @Override
        public void onNothingSelected() {
        }
    }

    /**
     * Rebuilds the subject grid, the pie chart and the detail texts from questionInfo. Every
     * subject gets a grid entry, but only subjects with a nonzero percent get a slice. A percent
     * that is not a number makes Float.parseFloat throw.
     */
    public void refreshSubjectStats() {
        subjectIndexData.clear();
        nonZeroIndexes.clear();
        List<Float> chartValueList = new ArrayList<>();
        List<Integer> chartColorList = new ArrayList<>();
        List<ModuleQuestionInfoBean.ModulesBean> moduleBeanList = new ArrayList<>();
        // set data for gridview subject ui
        Set<Map.Entry<String, ModuleQuestionInfoBean.ModulesBean>> entries = questionInfo.getSubjects().entrySet();
        for (Map.Entry<String, ModuleQuestionInfoBean.ModulesBean> entry : entries) {
            ModuleQuestionInfoBean.ModulesBean module = entry.getValue();
            if(module.getSubject().equals("趣味思维数学")){
                subjectIndexData.add(new SubjectIndexData(module, "趣味数学", Float.parseFloat(module.getPercent())));
            }else {
                subjectIndexData.add(new SubjectIndexData(module, module.getSubject(), Float.parseFloat(module.getPercent())));
            }
        }
        // With fewer than 7 subjects, each subject gets the background and color at its own
        // position. With 7 or more, every subject gets the first pair.
        for (int i = 0, len = entries.size(); i < len; i++) {
            if (entries.size() < 7) {
                subjectIndexData.get(i).setModuleBgResId(getResources().getIdentifier(subjectBgResIds[i], "drawable", context.getPackageName()));
                subjectIndexData.get(i).setModuleColor(Color.parseColor(subjectColors[i]));
            } else {
                subjectIndexData.get(i).setModuleBgResId(getResources().getIdentifier(subjectBgResIds[0], "drawable", context.getPackageName()));
                subjectIndexData.get(i).setModuleColor(Color.parseColor(subjectColors[0]));
            }
            float value = subjectIndexData.get(i).getModuleValue();
            if (value != 0) {
                chartValueList.add(value);
                chartColorList.add(subjectIndexData.get(i).getModuleColor());
                nonZeroIndexes.add(i);
                moduleBeanList.add(subjectIndexData.get(i).getTestModuleBean());
            }
        }
        subjectAdapter.notifyDataSetChanged();
        //饼状图和子项数据
        if (chartValueList.size() != 0) {
            chartTestCountPie.setTouchEnabled(true);
            ChartUtil.setPieChartData(chartTestCountPie, chartValueList, chartColorList, false, true);
            // The one-argument highlightValue does not notify the selection listener. That is why
            // the detail texts for the first slice are filled in by hand below.
            chartTestCountPie.highlightValue(new Highlight(0, chartValueList.get(0), 0));
        } else {
            chartTestCountPie.setTouchEnabled(false);
            ChartUtil.setEmptyPieChart(chartTestCountPie, themeColor);
        }
        if (moduleBeanList.size() != 0) {
            // moduleBeanList.get(0) is the subject of slice 0, so it matches the highlight set
            // above.
            ModuleQuestionInfoBean.ModulesBean currentSubject = moduleBeanList.get(0);
            tvCompleteQuestionNum.setText(String.valueOf(currentSubject.getCount()));
            tvRightRate.setText(String.valueOf(currentSubject.getRight_percent()));
            tvDoQueationTime.setText(String.format(Locale.ENGLISH, "%.2f", Float.valueOf(currentSubject.getTimelen())));
            tvPercent.setText(Math.round(Float.parseFloat(currentSubject.getPercent())) + "%");
            if(currentSubject.getSubject().equals("趣味思维数学")){
                tvSubject.setText("趣味数学");
            }else{
                tvSubject.setText(currentSubject.getSubject());
            }
        } else {
            // With no nonzero subject, the detail texts fall back to placeholders and the pie
            // chart takes no touches.
            tvCompleteQuestionNum.setText("0");
            tvRightRate.setText("0");
            tvDoQueationTime.setText("0");
            tvPercent.setText("--");
            tvSubject.setText("");
        }
    }

    public final void showTimeChooserDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.Dialog).create();
        Window window = dialog.getWindow();
        // The custom layout is set after show(), so it replaces the dialog's own content view.
        dialog.show();
        window.setContentView(R.layout.dialog_choose);
        //获取屏幕的高宽
        Display display = this.getWindowManager().getDefaultDisplay();
        //获取对话框当前的参数值
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (display.getWidth() * 0.84);    //宽度设置为屏幕的0.84
        window.setAttributes(p);     //设置生效
        GridView gvContentView = window.findViewById(R.id.gv_time_choose);
        // The adapter receives the current label text along with the options.
        gvContentView.setAdapter(new StringOptionAdapter(context, timeOptions, tvTimeChoose.getText().toString()));
        gvContentView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The same position selects both the shown label and the request value, and then a
                // new load starts with the new period.
                tvTimeChoose.setText(timeOptions[position]);
                timePeriod = timeValues[position];
                dialog.dismiss();
                loadData(false);
            }
        });
    }

    /**
     * 刷新监听
     */
    @Override
    public void onRefresh() {
        // A pull gesture reloads through the same path as a normal load.
        loadData(true);
    }

    /**
     * Both flags are reset before the two calls are queued, so a callback from this load cannot
     * see a stale true from the last one. Only the subject-info call uses timePeriod; the
     * daily-count call always asks for "week", so picking a period changes only the totals and the
     * subject stats.
     */
    public void loadData(boolean isRefresh) {
        infoLoaded = false;
        doQuestionLoaded = false;
        showLoading("努力加载中...");
        apiService.getModuleQuestionInfoData(4, timePeriod, token).enqueue(new HttpCallback<BaseResponse<ModuleQuestionInfoBean>>() {
            @Override
            public void onError(int code, String msg) {
                // The error toast is shown even when this is the first callback to finish.
                infoLoaded = true;
                if (doQuestionLoaded) {
                    crlRefresh.refreshComplete();
                    hideLoading();
                }
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse<ModuleQuestionInfoBean>> call, BaseResponse<ModuleQuestionInfoBean> response) {
                infoLoaded = true;
                questionInfo = response.getData();
                int allQuestionNum = questionInfo.getAmount().getCount();
                // A count of 0 shows "--", which also skips the division by count. For example,
                // right 45 of count 60 gives 75 and shows "75%". Two-thirds gives 66.666… and
                // shows "66.67" with at most two fraction digits, formatted for the device locale.
                if (allQuestionNum != 0) {
                    tvTotalCompleteQuestionNum.setText(String.valueOf(allQuestionNum));
                    //总正确率的百分比数字
                    float totalRightPercentRes = (float) (questionInfo.getAmount().getRight()) * 100 / questionInfo.getAmount().getCount();
                    NumberFormat currentTotalRightPercentResFormat = NumberFormat.getNumberInstance();
                    currentTotalRightPercentResFormat.setMaximumFractionDigits(2);
                    String finalCurrentTotalRightPercentResFormat = currentTotalRightPercentResFormat.format(totalRightPercentRes) + "%";
                    SpannableString ss = new SpannableString(finalCurrentTotalRightPercentResFormat);//计算机文本的长度（“10%”）
                    // Only the last character, the "%", is recolored and set to 15 dp.
                    ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.title)), finalCurrentTotalRightPercentResFormat.length() - 1, finalCurrentTotalRightPercentResFormat.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new AbsoluteSizeSpan(15, true), finalCurrentTotalRightPercentResFormat.length() - 1, finalCurrentTotalRightPercentResFormat.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvTotalTightRate.setText(ss);
                } else {
                    tvTotalCompleteQuestionNum.setText("--");
                    tvTotalTightRate.setText("--");
                }
                double beatPercent = questionInfo.getAmount().getBeat();
                if (beatPercent != 0) {
                    // The double is joined as text. For example, 12.5 gives "12.5%" and 80 gives
                    // "80.0%".
                    String beatPercentStr = beatPercent + "%";
                    SpannableString ss = new SpannableString(beatPercentStr);//计算机文本的长度（“10%”）
                    ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.title)), beatPercentStr.length() - 1, beatPercentStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new AbsoluteSizeSpan(15, true), beatPercentStr.length() - 1, beatPercentStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvBeatStudentPercent.setText(ss);
                } else {
                    tvBeatStudentPercent.setText("--");
                }
                // The subject stats are rebuilt before the loading state can end.
                refreshSubjectStats();
                if (doQuestionLoaded) {
                    crlRefresh.refreshComplete();
                    hideLoading();
                }
            }
        });
        apiService.getModuleDoQuestionData(4, "week", token).enqueue(new HttpCallback<BaseResponse<ModuleDoQuestionBean>>() {
            @Override
            public void onError(int code, String msg) {
                doQuestionLoaded = true;
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                if (infoLoaded) {
                    crlRefresh.refreshComplete();
                    hideLoading();
                }
            }

            @Override
            public void onSuccess(Call<BaseResponse<ModuleDoQuestionBean>> call, BaseResponse<ModuleDoQuestionBean> response) {
                doQuestionLoaded = true;
                // The labels are rebuilt from the stored request time before the chart is drawn
                // with them.
                dateLabels = DateUtils.getDateLabels(DateUtils.parseTime(TokenStore.getTokenStore().getRequestTime()));
                doQuestionData = response.getData();
                updateTestNumChart();
                if (infoLoaded) {
                    crlRefresh.refreshComplete();
                    hideLoading();
                }
            }
        });
    }
}
