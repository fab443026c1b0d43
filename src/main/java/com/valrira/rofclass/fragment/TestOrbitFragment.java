/*
 * Shows a student's answer history: a pie chart of each subject's share with a matching subject
 * grid, overall totals and a beat percentage, and a daily question-count bar chart drawn over a
 * background bar chart. onViewCreated draws empty charts and creates the lists, and initData loads
 * the resource arrays and the adapter and then calls loadData. loadData sends two requests at
 * once. Each callback sets its own loaded flag, and only the one that finishes second ends the
 * refresh and hides the loading box. The question-info reply feeds updateSubjectViews and the
 * count reply feeds updateBarCharts, while pie selection and grid taps are kept in step through
 * nonZeroModulePositions.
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

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.valrira.rofclass.R;
import com.valrira.rofclass.activity.WebDisActivity;
import com.valrira.rofclass.baseclass.BaseResponse;
import com.valrira.rofclass.bean.IndexSubjectStudyData;
import com.valrira.rofclass.bean.ModuleDoQuestionBean;
import com.valrira.rofclass.bean.ModuleQuestionInfoBean;
import com.valrira.rofclass.bean.SubjectIndexData;
import com.valrira.rofclass.callback.HttpCallback;
import com.valrira.rofclass.net.TokenStore;
import com.valrira.rofclass.view.MyGridView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import app.adapter.StringOptionAdapter;
import app.adapter.SubjectIndexAdapter;
import app.ui.ChartUtil;
import app.ui.DateUtils;
import config.AppConfig;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;

/**
 * 答题轨迹
 */
public class TestOrbitFragment extends BaseFragment implements CanRefreshLayout.OnRefreshListener {
	/**
	 * These fields are assigned from outside by TestOrbitFragment_ViewBinding, so they must stay
	 * public, and each id must exist in fragment_test_orbit.
	 */
	@BindView(R.id.crl_refresh) public CanRefreshLayout crlRefresh;
	@BindView(R.id.ccv_bg_chart) public BarChart ccvBgChart;
	@BindView(R.id.ccv_test_num) public BarChart ccvTestNum;

	@BindView(R.id.tv_time_choose) public TextView tvTimeChoose;
	@BindView(R.id.pie_chart_test_count) public PieChart chartTestCountPie;
	@BindView(R.id.tv_percent) public TextView tvPercent;
	@BindView(R.id.tv_subject) public TextView tvSubject;
	@BindView(R.id.tv_complete_question_num) public TextView tvCompleteQuestionNum; // 已完成多少题
	@BindView(R.id.tv_right_rate) public TextView tvRightRate;                      // 正确率
	@BindView(R.id.tv_do_question_time) public TextView tvDoQueationTime;           // 题目用时
	@BindView(R.id.gv_subject) public MyGridView gvSubject;

	@BindView(R.id.tv_total_complete_question_num) public TextView tvTotalCompleteQuestionNum; // 总共完成多少道题
	@BindView(R.id.tv_total_tight_rate) public TextView tvTotalTightRate;                      // 总正确率
	@BindView(R.id.tv_beat_student_percent) public TextView tvBeatStudentPercent;              // 击败同学的百分比
	@BindView(R.id.ll_check_last_study_report) public LinearLayout llCheckLastStudyReport;          // 查看学习报告

	/**
	 * Time dimension sent with the question-info request. It starts as week and is replaced by a
	 * timeValues entry when the user picks an option in the dialog.
	 */
	private String    timeType              = "week";
	private List<String> dateLabels;
	/**
	 * Holds only emptyColor and is passed as the background bar chart's colours.
	 */
	private List<Integer> bgColors;
	private List<Integer> barColors;
	/**
	 * testCounts and barColors are parallel lists: index i holds the i-th chart total and its tier
	 * colour.
	 */
	private List<Float>   testCounts;

	private ModuleQuestionInfoBean questionInfo;                                           // 接口返回的数据Bean
	private List<SubjectIndexData>subjectIndexes;                                         // 每个学科的结构化数据列表
	/**
	 * Maps a pie slice index to its index in subjectIndexes, because subjects at zero percent get
	 * no slice. For example, percents [30, 0, 70] give slices for positions [0, 2].
	 */
	private List<Integer>         nonZeroModulePositions;                                  // 值不为零的学科在列表中的位置
	private SubjectIndexAdapter             subjectAdapter;
	private int                             emptyColor;                                    //饼状图和柱状图没有数据时的颜色
	private ModuleDoQuestionBean            doQuestionData;
	private String[]                        timeLabels;                                    //时间维度
	private String[]                        timeValues;
	private String[]                        moduleBgResNames;                              //背景图片名称
	private String[]                        moduleColorHexes;                              //进度颜色值
	/**
	 * Largest bar value, passed as the height of the background bar chart.
	 */
	private float                           maxTestCount;                                  //柱状图最大值
	/**
	 * Both flags are reset to false in loadData and set to true in either callback, on success or
	 * on error.
	 */
	private boolean                         questionInfoLoaded = false;                    // 区分两个请求是否已经都加载完成
	private boolean                         doQuestionLoaded   = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.fragment_test_orbit, container, false);
	}

	/**
	 * Before any data arrives, draws a grey pie ring and a background bar chart with height 0,
	 * labelled with dates taken from the token store's request time.
	 */
	@Override
	public void onViewCreated(View view) {
		crlRefresh.setOnRefreshListener(this);
		bgColors = new ArrayList<>();
		emptyColor = ContextCompat.getColor(context, R.color.emptyColor);
		// emptyColor is the only entry, so every background bar uses the empty colour.
		bgColors.add(emptyColor);
		// 设置饼状图默认没有数据样式图形
		ChartUtil.setEmptyPieChart(chartTestCountPie, emptyColor);
		// 设置柱状图背景
		dateLabels = DateUtils.getDateLabels(DateUtils.parseTime(TokenStore.getTokenStore().getRequestTime()));
		ChartUtil.setBackgroundBarChart(ccvBgChart, dateLabels, bgColors, 0);

		barColors = new ArrayList<>();
		testCounts = new ArrayList<>(); // 保存柱状图的数值
		subjectIndexes = new ArrayList<>();
		nonZeroModulePositions = new ArrayList<>();
	}

	/**
	 * 绑定监听器
	 */
	@Override
	public void initListeners() {
		chartTestCountPie.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				// Stops the parent from intercepting the gesture so the pie keeps receiving it.
				// Returning false lets the chart still handle the event itself.
				chartTestCountPie.getParent().requestDisallowInterceptTouchEvent(true);
				return false;
			}
		});
		//设置事件监听
		chartTestCountPie.setOnChartValueSelectedListener(new PieValueSelectedListener());

		gvSubject.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				// Grid position i is an index into subjectIndexes. The loop finds the slice j
				// whose nonZeroModulePositions entry equals i and highlights it with the listener
				// called, so the detail texts update. With positions [0, 2], tapping item 2
				// highlights slice 1; a zero-percent subject has no slice, so tapping it changes
				// nothing.
				int j = 0;
				int jSize = nonZeroModulePositions.size();
				for (; j < jSize; j++) {
					if (nonZeroModulePositions.get(j) == i) {
						chartTestCountPie.highlightValue(new Highlight
								(j, subjectIndexes.get(i).getModuleValue(), 0), true);
					}
				}
			}
		});
		// 时间选择弹窗
		tvTimeChoose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showTimeDialog();
			}
		});
		// 查看学习报告
		llCheckLastStudyReport.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				loadStudyReports();
			}
		});
	}

	@Override
	public void initData() {
		// Sent with both loadData requests; loadStudyReports reads it again before building URLs.
		token = TokenStore.getTokenStore().getToken();
		//时间维度
		timeLabels = getResources().getStringArray(R.array.subject_time_labels);
		timeValues = getResources().getStringArray(R.array.subject_time_value);
		// 进度图片资源名称
		moduleBgResNames = getResources().getStringArray(R.array.subject_module_bg);
		// 进度条颜色值
		moduleColorHexes = getResources().getStringArray(R.array.subject_module_color);
		// 创建单项Adapter
		subjectAdapter = new SubjectIndexAdapter(context, subjectIndexes);
		gvSubject.setAdapter(subjectAdapter);
		//加载数据
		loadData(false);
	}

	private String token;

	/**
	 * Fetches study items and opens WebDisActivity for every item whose URL scheme is http or
	 * https, passing the URL as jump_url. The current token is appended as a query parameter only
	 * for URLs that AppConfig.isOwnServer accepts. Each matching item starts its own activity.
	 */
	private void loadStudyReports() {
		showLoading("正在加载中...");
		apiService.getIndexSubjectStudyData().enqueue(new HttpCallback<BaseResponse<IndexSubjectStudyData>>() {
			// On failure the loading box is hidden and nothing else happens.
			@Override public void onError(int i, String msg) {
				hideLoading();
			}

			@Override public void onSuccess(Call<BaseResponse<IndexSubjectStudyData>> call, BaseResponse<IndexSubjectStudyData> baseResponse) {
				hideLoading();
				List<IndexSubjectStudyData.StudyBean> bannerList = baseResponse.getData().getStudy();
				for (IndexSubjectStudyData.StudyBean banner : bannerList) {
					String urlJump = banner.getUrl();
					String uriString       = Uri.parse(urlJump).getScheme();

					token = TokenStore.getTokenStore().getToken();
					if (uriString.equalsIgnoreCase("http") || uriString.equalsIgnoreCase("https")) {
						Intent intent =new Intent(context,WebDisActivity.class);
						Bundle bundle1 = new Bundle();
						bundle1.putString("jump_url",AppConfig.isOwnServer(urlJump) ? urlJump+"?token="+token : urlJump);
						intent.putExtras(bundle1);
						startActivity(intent);
					}
				}
			}
		});


	}

	/**
	 * 加载数据
	 */
	public void loadData(final boolean showFinish) {
		// 请求数量的初始化
		questionInfoLoaded = false;
		// Resetting both flags makes the completion checks below wait for this round's two
		// replies.
		doQuestionLoaded = false;

		//显示大加载框
		showLoading("努力加载中...");
		// 加载答题轨迹数据
		apiService.getModuleQuestionInfoData(4, timeType, token).enqueue(new HttpCallback<BaseResponse<ModuleQuestionInfoBean>>() {
			// Whichever callback runs second, success or error, is the one that ends the
			// pull-to-refresh and hides the loading box.
			@Override
			public void onError(int code,String msg) {
				questionInfoLoaded = true;
				if(doQuestionLoaded){
					crlRefresh.refreshComplete();
					hideLoading();
				}
			}

			@Override
			public void onSuccess(Call<BaseResponse<ModuleQuestionInfoBean>> call, BaseResponse<ModuleQuestionInfoBean> repo) {
				questionInfoLoaded = true;
				questionInfo = repo.getData();
				// A count of 0 shows dashes instead, so the rate below never divides by zero.
				int count  = questionInfo.getAmount().getCount();  // 答题数
				if (count != 0) {
					tvTotalCompleteQuestionNum.setText(String.valueOf(count));

					// Right answers as a percentage of count, with up to two decimals in the
					// default locale. For example, 7 right of 9 gives 77.78%. The spans then give
					// only the final percent sign the title colour and a 15dp size.
					float result = (float) questionInfo.getAmount().getRight() * 100 / (float) questionInfo.getAmount().getCount();
					NumberFormat nf = NumberFormat.getNumberInstance();
					nf.setMaximumFractionDigits(2);
					String atightRate = String.valueOf(nf.format(result)) + "%";
					SpannableString tightRate = new SpannableString(atightRate);
					tightRate.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.title)),atightRate.length()-1,atightRate.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
					tightRate.setSpan(new AbsoluteSizeSpan(15,true),atightRate.length()-1,atightRate.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
					tvTotalTightRate.setText(tightRate);
				} else {
					tvTotalCompleteQuestionNum.setText("--");
					tvTotalTightRate.setText("--");
				}
				// 击败学生百分比
				double rate = questionInfo.getAmount().getBeat();
				// A beat value of 0 shows "--". Otherwise the double is printed with
				// String.valueOf, so 85.0 appears as "85.0%".
				if (rate != 0) {
					String ratePercent = String.valueOf(rate) + "%";
					SpannableString beatPercent = new SpannableString(ratePercent);
					beatPercent.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.title)),ratePercent.length()-1,ratePercent.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
					beatPercent.setSpan(new AbsoluteSizeSpan(15,true),ratePercent.length()-1,ratePercent.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
					tvBeatStudentPercent.setText(beatPercent);
				} else {
					tvBeatStudentPercent.setText("--");
				}

				// Rebuilds the subject list, grid and pie from the questionInfo just stored.
				updateSubjectViews();
				if(doQuestionLoaded){
					crlRefresh.refreshComplete();
					hideLoading();
				}
			}
		});
		// 加载做题量统计
		apiService.getModuleDoQuestionData(4, "week", token).enqueue(new HttpCallback<BaseResponse<ModuleDoQuestionBean>>() {
			@Override
			public void onError(int code,String msg) {
				doQuestionLoaded = true;
				if(questionInfoLoaded){
					crlRefresh.refreshComplete();
					hideLoading();
				}
			}

			@Override
			public void onSuccess(Call<BaseResponse<ModuleDoQuestionBean>> call, BaseResponse<ModuleDoQuestionBean> repo) {
				// The date labels are recomputed before drawing, so the bars use the token store's
				// current request time.
				doQuestionLoaded = true;
				// 计算日期
				dateLabels = DateUtils.getDateLabels(DateUtils.parseTime(TokenStore.getTokenStore().getRequestTime()));
				// 赋值data
				doQuestionData = repo.getData();
				// 调用updateBarCharts()来更新柱状图控件
				updateBarCharts();
				if(questionInfoLoaded){
					crlRefresh.refreshComplete();
					hideLoading();
				}
			}
		});
	}

	/**
	 * 饼状图点击的监听器(实现了selected接口)
	 */
	private class PieValueSelectedListener implements OnChartValueSelectedListener {
		@Override
		public void onValueSelected(Entry e, Highlight h) {
			// h.getX() is the slice index, and nonZeroModulePositions turns it into the subject
			// index. Time is formatted with two decimals in the English locale, and the slice's y
			// value is rounded to a whole percent.
			ModuleQuestionInfoBean.ModulesBean bean = subjectIndexes.get(nonZeroModulePositions.get((int) h.getX())).getTestModuleBean();
			tvCompleteQuestionNum.setText(String.valueOf(bean.getCount()));       // 做题数
			tvRightRate.setText(String.valueOf(bean.getRight_percent()));         // 正确率
			tvDoQueationTime.setText(String.format(Locale.ENGLISH, "%.2f", bean.getTimelen())); // 题目用时
			tvPercent.setText(Math.round(e.getY()) + "%");                        // 百分比
			// The subject name 趣味思维数学 is shown under the shorter label 趣味数学, matching the label
			// used for the grid data.
			if (bean.getSubject().equals("趣味思维数学")) {
				tvSubject.setText("趣味数学");
			} else {
				tvSubject.setText(bean.getSubject());
			}
		}

		/**
		 * Deselecting leaves the last detail values on screen.
		 */
		@Override
		public void onNothingSelected() {
		}
	}

	/**
	 * 设置饼状图的离散数据和颜色
	 * 在加载网络数据时调用
	 */
	public void updateSubjectViews() {
		//添加数据,先清空
		subjectIndexes.clear();
		nonZeroModulePositions.clear();

		// reals and colors collect one value and one colour per pie slice. modules keeps each
		// slice's bean so the first slice's details can be shown below.
		List<Float> reals = new ArrayList<>();
		List<Integer> colors = new ArrayList<>();
		List<ModuleQuestionInfoBean.ModulesBean> modules = new ArrayList<>(); // 一级科目的集合

		// Subjects arrive as a map, and the grid and colour order follow its entry-set iteration
		// order. A null map leaves both lists cleared, so the pie is drawn empty.
		Map<String, ModuleQuestionInfoBean.ModulesBean> subjects = questionInfo.getSubjects();
		if (subjects != null) {
			Set<Map.Entry<String, ModuleQuestionInfoBean.ModulesBean>> entries = subjects.entrySet();

			for (Map.Entry<String, ModuleQuestionInfoBean.ModulesBean> entry : entries) {
				ModuleQuestionInfoBean.ModulesBean moduleBean = entry.getValue();
				if (moduleBean.getSubject().equals("趣味思维数学")) {
					// The percent string is parsed with Float.parseFloat, which throws
					// NumberFormatException for non-numeric text.
					subjectIndexes.add(new SubjectIndexData(moduleBean, "趣味数学", Float.parseFloat(moduleBean.getPercent())));
				} else {
					subjectIndexes.add(new SubjectIndexData(moduleBean, moduleBean.getSubject(), Float.parseFloat(moduleBean.getPercent())));
				}
			}

			int  i     = 0;
			int  iSize = entries.size();
			for (; i < iSize; i++) {
				// With fewer than 7 subjects, subject i takes the i-th drawable name and colour,
				// so 3 subjects use entries 0, 1 and 2. With 7 or more, every subject takes entry
				// 0.
				if (entries.size() < 7) { // 少于7门课，按顺序取对应的背景和颜色
					subjectIndexes.get(i).setModuleBgResId(getResources().getIdentifier
							(moduleBgResNames[i], "drawable", context.getPackageName()));
					subjectIndexes.get(i).setModuleColor(Color.parseColor(moduleColorHexes[i]));
				} else { // 7门及以上，全部使用第一种背景和颜色
					subjectIndexes.get(i).setModuleBgResId(getResources().getIdentifier
							(moduleBgResNames[0], "drawable", context.getPackageName()));
					subjectIndexes.get(i).setModuleColor(Color.parseColor(moduleColorHexes[0]));
				}

				float modulesPercent = subjectIndexes.get(i).getModuleValue(); //一级科目百分比
				// Zero-percent subjects stay in the grid but get no slice, so slice indexes and
				// grid positions can differ.
				if (modulesPercent != 0) {
					reals.add(modulesPercent);
					colors.add(subjectIndexes.get(i).getModuleColor());
					nonZeroModulePositions.add(i);
					modules.add(subjectIndexes.get(i).getTestModuleBean());
				}
			}
			subjectAdapter.notifyDataSetChanged();
		}
		// 只有添加了颜色和数据，饼状图才会显示出来，否则是一个灰色的圆环
		if (reals.size() != 0) {
			// Highlights the first slice without calling the listener, which is why the details
			// below are set directly from modules.get(0).
			chartTestCountPie.setTouchEnabled(true);
			ChartUtil.setPieChartData(chartTestCountPie, reals, colors, false, true);
			chartTestCountPie.highlightValue(new Highlight(0, reals.get(0), 0));
		} else {
			// Touch is disabled so the empty ring cannot be selected.
			chartTestCountPie.setTouchEnabled(false);
			ChartUtil.setEmptyPieChart(chartTestCountPie, emptyColor);
		}

		//设置学科对应的值
		if (modules.size() != 0) {  // 接口有传回来数据
			ModuleQuestionInfoBean.ModulesBean subject = modules.get(0);
			tvCompleteQuestionNum.setText(String.valueOf(subject.getCount()));           // 做题数
			tvRightRate.setText(String.valueOf(subject.getRight_percent()));             // 正确率
			tvDoQueationTime.setText(String.format(Locale.ENGLISH, "%.2f", subject.getTimelen()));   // 题目用时
			// The percent string is rounded to a whole number for display, so 33.6 becomes 34%.
			tvPercent.setText(Math.round(Float.parseFloat(subject.getPercent())) + "%"); // 百分比
			if (subject.getSubject().equals("趣味思维数学")) {
				tvSubject.setText("趣味数学");
			} else {
				tvSubject.setText(subject.getSubject());
			}
		} else { // 接口没有数据传回来
			// With no slices, the detail views show zeros and dashes.
			tvCompleteQuestionNum.setText("0");
			tvRightRate.setText("0");
			tvDoQueationTime.setText("0");
			tvPercent.setText("--");
			tvSubject.setText("");
		}
	}

	/**
	 * 更新柱状图的离散数据和颜色
	 */
	private void updateBarCharts() {
		// The lists are cleared before the check, so a null or empty chart reply returns with
		// empty lists and leaves the charts as last drawn.
		testCounts.clear();
		barColors.clear();
		maxTestCount = 0;
		if (doQuestionData.getChart() == null || doQuestionData.getChart().size() == 0) {
			return;
		}
		// 对柱状图颜色的设置
		// 1.收集柱状图数值，并找出最大值
		Float firstTestCount = doQuestionData.getChart().get(0).getTotal();
		// firstTestCount starts at the first total and ends as the largest total. The comparisons
		// unbox each Float, so a null total throws.
		int   testCountSize  = doQuestionData.getChart().size();
		for (int i = 0; i < testCountSize; i++) {
			Float testCount = doQuestionData.getChart().get(i).getTotal();
			testCounts.add(testCount);
			if (testCount > firstTestCount) {
				firstTestCount = testCount;
			}
		}

		// 2.判断testCounts中数据的大小，对应柱子的颜色等级
		int k     = 0;
		int kSize = testCounts.size();
		for (; k < kSize; k++) {
			Float testCount = testCounts.get(k);
			// maxTestCount reaches the same maximum, starting from 0, and becomes the background
			// chart's height.
			if (maxTestCount < testCounts.get(k)) {
				maxTestCount = testCounts.get(k);
			} // 得到最大值

			// Bars are tiered by thirds of the largest total. With a maximum of 30, totals 1–10
			// get the first colour and 11–20 the second. Totals above 20, and totals of 0 or less,
			// fall through to the third colour.
			if (testCount > 0 && testCount <= firstTestCount / 3) {
				barColors.add((Color.parseColor("#A492F1")));
			} else if (testCount > firstTestCount / 3 && testCount <= firstTestCount * 2 / 3) {
				barColors.add((Color.parseColor("#9FD4FD")));
			} else {
				barColors.add((Color.parseColor("#AAEFFF")));
			}
		} // 将testCounts中每个数值都对应一个颜色等级的颜色值，保存到barColors中

		// 柱状图背景
		ChartUtil.setBackgroundBarChart(ccvBgChart, dateLabels, bgColors, (float) maxTestCount);
		// 柱状图(有数值或者0值)
		ChartUtil.setBarChartData(ccvTestNum, dateLabels,testCounts, 0, null, barColors, true, true);
	}

	/**
	 * The dialog is shown before setContentView, so dialog_choose replaces the content the dialog
	 * builds when shown.
	 */
	private void showTimeDialog() {
		final AlertDialog dialog = new AlertDialog.Builder(context, R.style.Dialog).create();
		Window            window = dialog.getWindow();
		dialog.show();
		window.setContentView(R.layout.dialog_choose);
		Display        d  = getActivity().getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
		WindowManager.LayoutParams p  = window.getAttributes();
		// Width is 84% of the display width; for example, 1080 px gives 907.
		p.width = (int) (d.getWidth() * 0.84);
		window.setAttributes(p);
		GridView gvContent = (GridView) window.findViewById(R.id.gv_time_choose);
		// The current label is passed so the adapter can mark the selected option.
		gvContent.setAdapter(new StringOptionAdapter(context, timeLabels,
				tvTimeChoose.getText().toString()));
		gvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				// Picking an option updates the label and timeType, then reloads both requests.
				tvTimeChoose.setText(timeLabels[i]);
				timeType = timeValues[i];
				dialog.dismiss();
				loadData(false);
			}
		});
	}

	@Override
	public void onRefresh() {
		// The refresh indicator is ended by whichever loadData callback finishes second.
		loadData(true);
	}
}
