/*
 * Assigns StatisticsAIFragment's view fields from the inflated layout by id, as ButterKnife
 * binding classes do. Seven fields are looked up with a type check. statusBar is looked up as a
 * plain View, so it may be any view type. Each lookup throws if its id is absent, so the layout
 * must contain all eight views. unbind does nothing, so the fields keep their views afterwards.
 */
package com.valrira.rofclass.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.rofclass.R;

public class StatisticsAIFragment_ViewBinding implements Unbinder {
	public StatisticsAIFragment_ViewBinding(StatisticsAIFragment target, View source) {
		target.rvPracticeStatistic = Utils.findRequiredViewAsType(source, R.id.rv_practice_statistic, "field 'rvPracticeStatistic'", RecyclerView.class);
		target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
		target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
		target.tvSubjectGrade = Utils.findRequiredViewAsType(source, R.id.tv_subject_grade, "field 'tvSubjectGrade'", TextView.class);
		target.llSubjectGrade = Utils.findRequiredViewAsType(source, R.id.ll_subject_grade, "field 'llSubjectGrade'", LinearLayout.class);
		target.tvOpenAiStudy = Utils.findRequiredViewAsType(source, R.id.tv_open_ai_study, "field 'tvOpenAiStudy'", TextView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
	}

	@Override
	public void unbind() {
	}
}
