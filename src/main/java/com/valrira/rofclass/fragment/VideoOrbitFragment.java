/*
 * Shows a learner's video-study statistics: overall totals, a pie of per-subject percentages with
 * a matching subject grid, and a bar chart of watch time. loadData sends two independent requests,
 * and each callback sets its own loaded flag, so only the callback that finishes second ends the
 * pull-refresh and hides the loading indicator. The learn-info response fills the totals and calls
 * refreshSubjectChart, which rebuilds subjectIndexes and visibleIndexes; the pie listener and the
 * grid click translate between pie slice and grid position through visibleIndexes. The watch-time
 * response rebuilds dateLabels and calls buildWatchChart. onViewCreated creates the lists that
 * initData later hands to the adapter.
 */
package com.valrira.rofclass.fragment;

import base.BaseFragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.highlight.Highlight;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.valrira.rofclass.R;
import com.valrira.rofclass.activity.WebDisActivity;
import com.valrira.rofclass.baseclass.BaseResponse;
import com.valrira.rofclass.bean.IndexSubjectStudyData;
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

import app.ui.DateUtils;
import app.ui.ChartUtil;
import config.AppConfig;

import app.adapter.SubjectIndexAdapter;
import app.adapter.StringOptionAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;

public class VideoOrbitFragment extends BaseFragment implements CanRefreshLayout.OnRefreshListener {
    @BindView(R.id.crl_refresh)
    CanRefreshLayout crlRefresh;
    @BindView(R.id.ccv_bg_chart)
    BarChart ccvBgChart;
    @BindView(R.id.ccv_whatch_time)
    BarChart ccvWhatchTime;
    @BindView(R.id.tv_time_choose)
    TextView tvTimeChoose;
    @BindView(R.id.chart_video_count_pie)
    PieChart chartVideoCountPie;
    @BindView(R.id.tv_percent)
    TextView tvPercent;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.tv_watched_video_num)
    TextView tvWatchedVideoNum;
    @BindView(R.id.tv_not_watched_video_num)
    TextView tvNotWatchedVideoNum;
    @BindView(R.id.tv_watched_video_time)
    TextView tvWatchedVideoTime;
    @BindView(R.id.gv_subject)
    MyGridView gvSubject;
    @BindView(R.id.tv_all_watched_video_num)
    TextView tvAllWatchedVideoNum;
    @BindView(R.id.tv_all_watched_video_time)
    TextView tvAllWatchedVideoTime;
    @BindView(R.id.tv_beat_student_percent)
    TextView tvBeatStudentPercent;
    @BindView(R.id.ll_check_last_study_report)
    LinearLayout llCheckLastStudyReport;

    private SubjectIndexAdapter subjectAdapter;
    private VideoLearnInfoBean learnInfo;//学习信息数据
    private VideoWatchTimeBean watchTimeData;//观看时长数据
    /**
     * Parallel to timeValues: the dialog shows timeLabels[position] and sends timeValues[position]
     * to the server, so both arrays must have the same length and order.
     */
    private String[] timeLabels;
    private String[] timeValues;
    private List<String> dateLabels;
    private List<Float> barValues;//柱形图的纵坐标值
    private List<Integer> barColors;//柱形图的颜色组
    private List<Integer> barBgColors;//柱形图的背景颜色组
    private List<SubjectIndexData> subjectIndexes;//用于传递给适配器的全部科目数据

    /**
     * Indexed by subject position in refreshSubjectChart; with fewer than 7 subjects, indexes up
     * to 5 are read, so each array needs at least that many entries.
     */
    private String[] moduleBgNames;
    private String[] moduleColors;
    private int emptyPieColor;
    /**
     * Largest watch-time value from the last response, recomputed from 0 in buildWatchChart and
     * passed to the background chart.
     */
    private float maxBarValue;
    private String token;
    /**
     * Server value for the chosen period, starting at "week" and replaced from timeValues when a
     * dialog option is picked; only the learn-info request sends it.
     */
    private String timeType = "week";

    /**
     * Both flags are reset at the start of every loadData, and each is set by its callback on
     * success or error, so the loading indicator ends only after both requests have answered.
     */
    private boolean amountLoaded = false;
    private boolean watchTimeLoaded = false;

    private List<Integer> visibleIndexes;//不为0的数据在subjectIndexes中的角标

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return layoutInflater.inflate(R.layout.fragment_video_orbit, null, false);
    }

    @Override
    public void onViewCreated(View v) {
        // Pull-to-refresh calls onRefresh here, which repeats both requests.
        crlRefresh.setOnRefreshListener(this);

        //初始化空的饼图
        emptyPieColor = context.getResources().getColor(R.color.emptyColor);
        // An empty grey pie is shown until the first learn-info response arrives, and again
        // whenever no subject has a non-zero percent.
        ChartUtil.setEmptyPieChart(chartVideoCountPie, emptyPieColor);

        //初始化柱形图
        barBgColors = new ArrayList<>();
        barBgColors.add(ContextCompat.getColor(context, R.color.emptyColor));
        // Labels come from the request time held in TokenStore so the background chart has an axis
        // before any response; they are recomputed on every watch-time response.
        dateLabels = DateUtils.getDateLabels(DateUtils.parseTime(TokenStore.getTokenStore().getRequestTime()));
        //生成背景柱形图
        ChartUtil.setBackgroundBarChart(ccvBgChart, dateLabels, barBgColors, 0);

        // These lists are created once here and only cleared and refilled afterwards;
        // subjectIndexes is the same instance the adapter receives in initData, so
        // notifyDataSetChanged sees new content.
        barColors = new ArrayList<>();
        barValues = new ArrayList<>();
        subjectIndexes = new ArrayList<>();
        visibleIndexes = new ArrayList<>();
    }

    @Override
    public void initListeners() {
        chartVideoCountPie.setOnTouchListener(new View.OnTouchListener() {//禁止父视图拦截饼图触摸事件
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Keeps the parent from intercepting the gesture so a drag on the pie turns the
                // pie instead of scrolling or pulling to refresh; returning false still lets the
                // chart handle the event.
                chartVideoCountPie.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        //饼图选中监听
        chartVideoCountPie.setOnChartValueSelectedListener(new PieValueSelectedListener());
        //科目列表item监听,用于触发饼图焦点变化
        gvSubject.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid positions include subjects with 0 percent, which have no pie slice, so the
                // grid position is searched for in visibleIndexes and its index there is the slice
                // number. Example: visibleIndexes [0, 2, 3], tapping position 2 highlights slice
                // 1; tapping position 1 matches nothing and leaves the pie as it is.
                int visibleIndexSize = visibleIndexes.size();
                for (int i = 0; i < visibleIndexSize; i++) {
                    if (visibleIndexes.get(i) == position) {
                        // Passing true makes the chart call PieValueSelectedListener, which
                        // updates the detail texts for the tapped subject.
                        chartVideoCountPie.highlightValue(new Highlight(i, subjectIndexes.get(position).getModuleValue(), 0), true);
                    }
                }
            }
        });
        //时间选择监听
        tvTimeChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeDialog();
            }
        });

        //跳转到最后学习报告
        llCheckLastStudyReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openStudyLinks();
            }
        });
    }

    @Override
    public void initData() {
        // Read once for the data requests; openStudyLinks reads it again before building each
        // link.
        token = TokenStore.getTokenStore().getToken();
        timeLabels = getResources().getStringArray(R.array.subject_time_labels);
        timeValues = getResources().getStringArray(R.array.subject_time_value);
        moduleBgNames = getResources().getStringArray(R.array.subject_module_bg);
        moduleColors = getResources().getStringArray(R.array.subject_module_color);
        subjectAdapter = new SubjectIndexAdapter(context, subjectIndexes);
        gvSubject.setAdapter(subjectAdapter);
        // First load with the default "week" period.
        loadData(false);
    }

    /**
     * 打开学习报告的链接
     */
    private void openStudyLinks() {
        showLoading("正在加载中...");
        apiService.getIndexSubjectStudyData().enqueue(new HttpCallback<BaseResponse<IndexSubjectStudyData>>() {
            @Override
            public void onSuccess(Call<BaseResponse<IndexSubjectStudyData>> call, BaseResponse<IndexSubjectStudyData> response) {
                hideLoading();
                // Every study entry whose URL scheme is http or https opens its own
                // WebDisActivity; other schemes are skipped.
                List<IndexSubjectStudyData.StudyBean> studys = response.getData().getStudy();
                for (IndexSubjectStudyData.StudyBean study : studys) {
                    String url = study.getUrl();
                    String scheme = Uri.parse(url).getScheme();
                    //获取token
                    token = TokenStore.getTokenStore().getToken();
                    if (scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https")) {

                        Intent intent = new Intent(context, WebDisActivity.class);
                        Bundle bundle = new Bundle();
                        // Only addresses that AppConfig.isOwnServer accepts get "?token=" plus the
                        // token appended; any other URL is passed unchanged.
                        bundle.putString("jump_url", AppConfig.isOwnServer(url) ? url + "?token=" + token : url);//只给自己服务器上的地址拼接token
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onError(int errcode, String errmsg) {
                // On failure only the loading indicator is removed; nothing is opened.
                hideLoading();
            }
        });

    }

    /**
     * 初始化和刷新学习信息的列表数据
     * 所有的数据通过学习信息中获得
     */
    public void refreshSubjectChart() {
        //传递给适配器的科目数据集合
        subjectIndexes.clear();
        // Both lists are cleared together because visibleIndexes holds positions into
        // subjectIndexes, so stale entries in either would point at the wrong subject.
        visibleIndexes.clear();
        //传递给饼图的数据集合
        List<Float> entrys = new ArrayList<>();
        //传递给饼图的颜色集合
        List<Integer> barColors = new ArrayList<>();
        //传递给底部信息的数据集合
        List<VideoLearnInfoBean.ModulesBean> modules = new ArrayList<>();

        // learnInfo must already be set; this is called from the learn-info success callback. A
        // null map leaves the grid empty and falls through to the empty pie and the "0"/"--" texts
        // below.
        Map<String, VideoLearnInfoBean.ModulesBean> subjects = learnInfo.getSubjects();
        if (subjects != null) {
            Set<Map.Entry<String, VideoLearnInfoBean.ModulesBean>> entries = subjects.entrySet();
            //提取返回数据的科目名称
            for (Map.Entry<String, VideoLearnInfoBean.ModulesBean> module : entries) {
                VideoLearnInfoBean.ModulesBean videModulesBean = module.getValue();
                // This subject name is shown in its shorter form "趣味数学"; the percent string is
                // parsed as a float and a non-numeric value throws NumberFormatException.
                if (videModulesBean.getSubject().equals("趣味思维数学")) {
                    subjectIndexes.add(new SubjectIndexData(videModulesBean, "趣味数学", Float.parseFloat(videModulesBean.getPercent())));
                }else {
                    subjectIndexes.add(new SubjectIndexData(videModulesBean, videModulesBean.getSubject(), Float.parseFloat(videModulesBean.getPercent())));
                }
            }
            // The second pass walks the same count in the map's iteration order, so colour and
            // background are assigned by that order.
            int arrayLength = entries.size();
            for (int i = 0; i < arrayLength; i++) {
                // With fewer than 7 subjects each gets the colour and background at its own
                // position; with 7 or more, every subject uses entry 0.
                if (entries.size() < 7) {
                    // The drawable is looked up by name at run time; getIdentifier returns 0 when
                    // no drawable has that name.
                    subjectIndexes.get(i).setModuleBgResId(getResources().getIdentifier(moduleBgNames[i], "drawable", context.getPackageName()));
                    subjectIndexes.get(i).setModuleColor(Color.parseColor(moduleColors[i]));
                } else {//当模块过多时,圈圈显示同一颜色
                    subjectIndexes.get(i).setModuleBgResId(getResources().getIdentifier(moduleBgNames[0], "drawable", context.getPackageName()));
                    subjectIndexes.get(i).setModuleColor(Color.parseColor(moduleColors[0]));
                }

                float modulePercent = subjectIndexes.get(i).getModuleValue();
                // Subjects at 0 percent stay in the grid but get no slice. Example: percents [30,
                // 0, 70] give entrys [30, 70] and visibleIndexes [0, 2], so slice 1 maps back to
                // grid position 2.
                if (modulePercent != 0) {//不为0的数据需要传递给饼图
                    entrys.add(modulePercent);//作为饼图的数据值
                    barColors.add(subjectIndexes.get(i).getModuleColor());//与数据值对应颜色
                    visibleIndexes.add(i);//被加入到饼图中的数据,其在subjectIndexes中的角标值
                    modules.add(subjectIndexes.get(i).getVideModulesBean());
                }
            }
            subjectAdapter.notifyDataSetChanged();
        }

        // Touch is enabled only when there is at least one slice, so an empty pie cannot be
        // selected.
        if (entrys.size() != 0) {
            chartVideoCountPie.setTouchEnabled(true);
            ChartUtil.setPieChartData(chartVideoCountPie, entrys, barColors, false, true);
            // The first slice is highlighted and the detail texts below are filled directly from
            // modules.get(0), which is the same subject.
            chartVideoCountPie.highlightValue(new Highlight(0, entrys.get(0), 0));
        } else {
            chartVideoCountPie.setTouchEnabled(false);
            ChartUtil.setEmptyPieChart(chartVideoCountPie, emptyPieColor);
        }

        if (modules.size() != 0) {
            VideoLearnInfoBean.ModulesBean videoModulesBean = modules.get(0);
            tvWatchedVideoNum.setText(String.valueOf(videoModulesBean.getLooked()));
            // Unwatched count is total videos minus watched, e.g. 12 videos with 5 looked shows 7.
            tvNotWatchedVideoNum.setText(String.valueOf(videoModulesBean.getVideos() - videoModulesBean.getLooked()));
            // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale, e.g.
            // 3.5 becomes "3.50".
            tvWatchedVideoTime.setText(String.format(Locale.ENGLISH, "%.2f", videoModulesBean.getTimes()));
            tvPercent.setText(Math.round(Float.parseFloat(videoModulesBean.getPercent())) + "%");
            if (videoModulesBean.getSubject().equals("趣味思维数学")) {
                tvSubject.setText("趣味数学");
            } else {
                tvSubject.setText(videoModulesBean.getSubject());
            }
        } else {
            // With no non-zero subject the detail area shows placeholders instead of an old
            // subject's numbers.
            tvWatchedVideoNum.setText("0");
            tvNotWatchedVideoNum.setText("0");
            tvWatchedVideoTime.setText("0");
            tvPercent.setText("--");
            tvSubject.setText("");
        }
    }

    /**
     * Rebuilds barValues and barColors from the latest watch-time data and colours each bar by
     * which third of the maximum it falls in. Example with max 90: 20 gets the first colour, 45
     * the second, 90 the third, and 0 the third as well because it fails the "> 0" test.
     */
    private void buildWatchChart() {
        barValues.clear();
        barColors.clear();
        maxBarValue = 0;
        // With a null or empty chart list the previous bars stay on screen, even though barValues
        // and barColors were just cleared.
        if (watchTimeData.getChart() != null && watchTimeData.getChart().size() != 0) {
            // The maximum starts at the first value, so all-negative data still gives a real
            // maximum for the thirds.
            Float max = watchTimeData.getChart().get(0).getTotal();
            //按观看时长来将柱形图分为三个颜色显示
            int valueSize = watchTimeData.getChart().size();
            for (int i = 0; i < valueSize; i++) {
                Float dateValue = watchTimeData.getChart().get(i).getTotal();
                barValues.add(dateValue);

                if (dateValue > max) {
                    max = dateValue;
                }
            }
            int barSize = barValues.size();
            for (int i = 0; i < barSize; i++) {
                Float barValue = barValues.get(i);
                // maxBarValue starts at 0, unlike max, so it never drops below 0 and is what sizes
                // the background chart.
                if (maxBarValue < barValues.get(i)) {
                    maxBarValue = barValues.get(i);
                }
                if (barValue > 0 && barValue <= max / 3) {
                    barColors.add(Color.parseColor("#A492F1"));
                } else if (barValue > max / 3 && barValue <= max * 2 / 3) {
                    barColors.add(Color.parseColor("#9FD4FD"));
                } else {
                    // Catches bars above two thirds of the maximum and also zero or negative bars.
                    barColors.add(Color.parseColor("#AAEFFF"));
                }
            }
            //生成背景柱形图
            ChartUtil.setBackgroundBarChart(ccvBgChart, dateLabels, barBgColors, maxBarValue);
            //生成数据柱形图
            ChartUtil.setBarChartData(ccvWhatchTime, dateLabels, barValues, 2, null, barColors, true, true);

        }
    }

    /**
     * 弹出时间选择的对话框
     */
    private void showTimeDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.Dialog).create();
        Window window = dialog.getWindow();
        // The dialog is shown before its content is set because showing an AlertDialog installs
        // its default layout, which would replace a view set earlier.
        dialog.show();
        window.setContentView(R.layout.dialog_choose);
        //获得屏幕宽度
        Display d = getActivity().getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes(); //获取对话框当前的参数值
        // Dialog width is 84% of the screen width, e.g. 1080 px gives 907 px.
        p.width = (int) (d.getWidth() * 0.84); //宽度
        window.setAttributes(p);

        GridView gvTimeChoose = (GridView) window.findViewById(R.id.gv_time_choose);
        // The current label text is passed with the option list.
        gvTimeChoose.setAdapter(new StringOptionAdapter(context, timeLabels, tvTimeChoose.getText().toString()));
        gvTimeChoose.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Label and server value are taken from the same position, then both charts are
                // reloaded for the new period.
                tvTimeChoose.setText(timeLabels[position]);
                timeType = timeValues[position];
                dialog.dismiss();
                loadData(false);
            }
        });
    }

    /**
     * 同时请求学习信息和观看时长两个接口
     */
    public void loadData(boolean isRefresh) {
        // Flags are cleared before either request starts so an earlier round's answers cannot end
        // this round's loading early.
        amountLoaded = false;
        watchTimeLoaded = false;
        showLoading("努力加载中...");
        apiService.getVideoLearnInfoData(4, timeType, token)
                .enqueue(new HttpCallback<BaseResponse<VideoLearnInfoBean>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<VideoLearnInfoBean>> call, BaseResponse<VideoLearnInfoBean> response) {
                        // The flag is set on success and on error alike, so the other callback can
                        // always finish the refresh.
                        amountLoaded = true;

                        learnInfo = response.getData();

                        //学习视频累计数量
                        int sumVideo = learnInfo.getAmount().getComplete();
                        // A zero count is shown as "--".
                        if (sumVideo != 0) {
                            tvAllWatchedVideoNum.setText(String.valueOf(sumVideo));
                        } else {
                            tvAllWatchedVideoNum.setText("--");
                        }
                        //学习视频累计时长
                        String total = learnInfo.getAmount().getTotal();
                        SpannableString totalTime ;
                        if (!TextUtils.isEmpty(total)) {
                            // The total is rounded to whole units before formatHourMinute splits
                            // it into an hours string times[0] and a minutes string times[1].
                            int totalVideoTime = Math.round(Float.parseFloat(total));
                            String[] times = DateUtils.formatHourMinute(totalVideoTime);
                            // With hours, e.g. times ["2", "15"] gives "2h15mins"; the "h" at
                            // index 1 and the last four characters "mins" get the title colour and
                            // 15dp text.
                            if (!times[0].equals("0")) {
                                String sourceTime = times[0] + "h" + times[1] + "mins";
                                totalTime = new SpannableString(sourceTime);
                                //单位字体颜色和大小
                                totalTime.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.title)), times[0].length(), times[0].length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                totalTime.setSpan(new AbsoluteSizeSpan(15, true), times[0].length(), times[0].length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                //单位字体颜色和大小
                                totalTime.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.title)), sourceTime.length() - 4, sourceTime.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                totalTime.setSpan(new AbsoluteSizeSpan(15, true), sourceTime.length() - 4, sourceTime.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            } else {
                                // Without hours, e.g. "15mins": characters from the end of the
                                // number to the end, here 2 to 6, get the unit style.
                                String sourceMinTime = times[1] + "mins";
                                totalTime = new SpannableString(sourceMinTime);
                                totalTime.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.title)), times[1].length(), sourceMinTime.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                //字体大小
                                totalTime.setSpan(new AbsoluteSizeSpan(15, true), times[1].length(), sourceMinTime.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            }

                            // A zero-minute total is shown as "--" instead of "0mins".
                            if (!totalTime.toString().equals("0mins")) {
                                tvAllWatchedVideoTime.setText(totalTime);
                            } else {
                                tvAllWatchedVideoTime.setText("--");
                            }
                        } else {
                            tvAllWatchedVideoTime.setText("--");
                        }
                        //超越同龄人比例
                        double beat = learnInfo.getAmount().getBeat();
                        // Example: beat 85.5 becomes "85.5%" and only the final "%" gets the unit
                        // colour and size; 0 is shown as "--".
                        if (beat != 0) {
                            String beatPercent = beat + "%";
                            SpannableString TotalBeat = new SpannableString(beatPercent);
                            TotalBeat.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.title)),
                                    beatPercent.length() - 1, beatPercent.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            TotalBeat.setSpan(new AbsoluteSizeSpan(15, true), beatPercent.length() - 1, beatPercent.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                            tvBeatStudentPercent.setText(TotalBeat);
                        } else {
                            tvBeatStudentPercent.setText("--");
                        }

                        // Subject grid and pie are rebuilt from the learnInfo just stored.
                        refreshSubjectChart();
                        // The refresh ends here only if the watch-time request has already
                        // answered; otherwise that callback ends it.
                        if (watchTimeLoaded) {
                            crlRefresh.refreshComplete();
                            hideLoading();
                        }
                    }

                    @Override
                    public void onError(int errcode, String errmsg) {
                        // On failure the views keep whatever the previous successful load showed.
                        amountLoaded = true;
                        if (watchTimeLoaded) {
                            crlRefresh.refreshComplete();
                            hideLoading();
                        }
                    }
                });
        // The watch-time request always asks for "week", whatever period was chosen in the dialog.
        apiService.getVideoWatchTimeData(4, "week", token)
                .enqueue(new HttpCallback<BaseResponse<VideoWatchTimeBean>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<VideoWatchTimeBean>> call, BaseResponse<VideoWatchTimeBean> response) {
                        watchTimeLoaded = true;
                        // Date labels are rebuilt from the latest request time so the bar axis
                        // matches the data of this response.
                        long requestTime = TokenStore.getTokenStore().getRequestTime();
                        long ms = DateUtils.parseTime(requestTime);
                        dateLabels = DateUtils.getDateLabels(ms);
                        watchTimeData = response.getData();
                        buildWatchChart();
                        if (amountLoaded) {
                            crlRefresh.refreshComplete();
                            hideLoading();
                        }
                    }

                    @Override
                    public void onError(int errcode, String errmsg) {
                        watchTimeLoaded = true;
                        if (amountLoaded) {
                            crlRefresh.refreshComplete();
                            hideLoading();
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    //饼状图选中监听类
    public class PieValueSelectedListener implements OnChartValueSelectedListener {

        @Override
        public void onValueSelected(Entry e, Highlight h) {
            // h.getX() is the slice number in the pie; visibleIndexes turns it into the grid
            // position of the subject. Example: slice 1 with visibleIndexes [0, 2] reads
            // subjectIndexes.get(2).
            VideoLearnInfoBean.ModulesBean videModulesBean = subjectIndexes.get(visibleIndexes.get((int) h.getX())).getVideModulesBean();
            tvWatchedVideoNum.setText(String.valueOf(videModulesBean.getLooked()));
            tvNotWatchedVideoNum.setText(String.valueOf(videModulesBean.getVideos() - videModulesBean.getLooked()));
            tvWatchedVideoTime.setText(String.format(Locale.ENGLISH, "%.2f", videModulesBean.getTimes()));
            // The percent comes from the slice value, rounded to a whole number.
            tvPercent.setText(Math.round(e.getY()) + "%");
            if (videModulesBean.getSubject().equals("趣味思维数学")) {
                tvSubject.setText("趣味数学");
            } else {
                tvSubject.setText(videModulesBean.getSubject());
            }
        }

        /**
         * Clearing the selection leaves the last selected subject's details on screen.
         */
        @Override
        public void onNothingSelected() {
        }
    }
}
