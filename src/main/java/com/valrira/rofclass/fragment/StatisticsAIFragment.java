/*
 * Shows AI practice statistics: a comment with its author, the current subject and module, and a
 * two-level report list. initData fetches the report, keeps the subject and module ids in sid and
 * mid, and hands the results to bindReport. bindReport flattens the results into tree items for
 * the adapter. Two buttons open the practice activity and the subject-choice activity with those
 * ids, and returning from either one reloads the report.
 */
package com.valrira.rofclass.fragment;

import base.BaseFragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import statusbar.StatusBarUtil;

import com.valrira.rofclass.R;
import com.valrira.rofclass.activity.AIPracticeMatchActivity;
import com.valrira.rofclass.activity.AISubjectChooseActivity;
import com.valrira.rofclass.adapter.RvAIReportAdapter;
import com.valrira.rofclass.baseclass.BaseResponse;
import com.valrira.rofclass.bean.AIPracticeReportBean;
import com.valrira.rofclass.bean.ReportListData;
import com.valrira.rofclass.bean.TreeItem;
import com.valrira.rofclass.callback.HttpCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import retrofit2.Call;

/*配套-统计-AI专项组件*/
public class StatisticsAIFragment extends BaseFragment {
    /**
     * Flat list the adapter shows, with each parent followed by its currently visible children;
     * the adapter is created on this same list in onViewCreated.
     */
    public List<TreeItem<ReportListData>> reportItems;
    public RvAIReportAdapter reportAdapter;
    /**
     * Together with mid, set only when a report with a module arrives; until then both are null
     * and go into the extras as null.
     */
    public String sid;
    public String mid;
    public RecyclerView rvPracticeStatistic;
    public TextView tvComment;
    public TextView tvAuthor;
    public TextView tvSubjectGrade;
    public LinearLayout llSubjectGrade;
    public TextView tvOpenAiStudy;
    public TextView tvTitle;
    public View statusBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_ai_practice_statistics, container, false);
    }

    @Override
    public void onViewCreated(View view) {
        // The spacer view is given the system status bar height, so the content below it starts
        // under the bar.
        statusBar.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(context);
        reportItems = new ArrayList<>();
        reportAdapter = new RvAIReportAdapter(context, reportItems);
        rvPracticeStatistic.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvPracticeStatistic.setAdapter(reportAdapter);
        // Durations are in milliseconds: moves take 200, while add, remove and change take 100.
        rvPracticeStatistic.getItemAnimator().setAddDuration(100L);
        rvPracticeStatistic.getItemAnimator().setRemoveDuration(100L);
        rvPracticeStatistic.getItemAnimator().setMoveDuration(200L);
        rvPracticeStatistic.getItemAnimator().setChangeDuration(100L);
    }

    @Override
    public void initListeners() {
        tvOpenAiStudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //开始组合练习
                Intent intent = new Intent(context, AIPracticeMatchActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("mid", mid);
                intent.putExtras(bundle);
                // The request codes 5019 and 5020 are matched in onActivityResult to reload the
                // report.
                startActivityForResult(intent, 5019);
            }
        });
        //点击切换科目
        tvSubjectGrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AISubjectChooseActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("sid", sid);
                bundle.putString("mid", mid);
                intent.putExtras(bundle);
                startActivityForResult(intent, 5020);
            }
        });
    }

    /*全量更新报告*/
    public final void bindReport(List<AIPracticeReportBean.ResultBean> result) {
        // Rebuilds from scratch: old items are dropped, and every parent and child gets a new
        // random key, so no item carries over between reloads.
        reportItems.clear();
        TreeItem<ReportListData> item;
        for (AIPracticeReportBean.ResultBean resultBean : result) {
            item = new TreeItem<>(1, false, true, 1, UUID.randomUUID().toString());
            // The parent is added before its data is set; the list holds the same object, so the
            // data appears in it anyway.
            reportItems.add(item);
            item.setData(new ReportListData(resultBean.getName()));
            List<AIPracticeReportBean.ResultBean.ModuleBeanXX> module = resultBean.getModule();
            if (module != null && module.size() != 0) {
                List<TreeItem<ReportListData>> childItems = new ArrayList<>();
                for (int i = 0; i < module.size(); i++) {
                    TreeItem<ReportListData> childItem = new TreeItem<>(2, false, false, 2, UUID.randomUUID().toString());
                    childItem.setParentBean(item);
                    AIPracticeReportBean.ResultBean.ModuleBeanXX moduleBeanXX = module.get(i);
                    childItem.setData(new ReportListData(moduleBeanXX.getName(), moduleBeanXX.getNumber(), moduleBeanXX.getRate()));
                    //默认只把第一个子item加入显示列表
                    if (i == 0) {
                        childItem.setVisibleDefault(true);
                        reportItems.add(childItem);
                    }
                    childItems.add(childItem);
                }
                // Parents whose module list is null or empty get no children list set.
                item.setChildrenList(childItems);
            }
        }
        reportAdapter.replaceItems(reportItems);
    }

    @Override
    public void initData() {
        apiService.getAIPracticeReport().enqueue(new HttpCallback<BaseResponse<AIPracticeReportBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<AIPracticeReportBean>> call, BaseResponse<AIPracticeReportBean> response) {
                AIPracticeReportBean data = response.getData();
                if (data != null) {
                    AIPracticeReportBean.ModuleBeanX module = data.getModule();
                    if (module != null) {
                        // setFlags replaces the paint flags instead of adding to them, so the text
                        // ends up with exactly underline and antialiasing.
                        tvSubjectGrade.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        // Subject X and module Y produce the label 【X Y】.
                        tvSubjectGrade.setText("【" + module.getSubject().getName() + " " + module.getModule().getName() + "】");
                        sid = module.getSubject().getId();
                        mid = module.getModule().getId();
                    }
                    AIPracticeReportBean.AssessBean assess = data.getAssess();
                    if (assess != null) {
                        tvComment.setText(assess.getContent());
                        tvAuthor.setText(assess.getAuthor());
                    }
                    List<AIPracticeReportBean.ResultBean> result = data.getResult();
                    // A null result keeps the previous report list; a null module or assess
                    // likewise leaves those views unchanged.
                    if (result != null) {
                        bindReport(result);
                    }
                }
            }

            // Errors are ignored, so the report already shown stays as it is.
            @Override
            public void onError(int errorCode, String msg) {

            }
        });
    }

    public void reload() {
        initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either activity returning triggers a reload, whatever its result code.
        if (requestCode == 5019 || requestCode == 5020) {
            reload();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
