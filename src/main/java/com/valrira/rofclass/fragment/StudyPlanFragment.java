/*
 * Only inflates the study plan layout. Its four view fields are filled by the binding class, and
 * nothing in this class reads or changes them afterwards. No data loading or listener hooks are
 * overridden here.
 */
package com.valrira.rofclass.fragment;

import base.BaseFragment;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrira.rofclass.R;
import com.valrira.rofclass.view.TabLayout.TabLayout;
import com.valrira.rofclass.view.TopBar;

/**
 * 空的fragment
 */

public class StudyPlanFragment extends BaseFragment {

    /**
     * Topbar
     */
    public TopBar topbar;

    /**
     * 课程类别导航栏
     */
    public TabLayout tlCourse;

    /**
     * 课程列表
     */
    public ViewPager vpCourse;

    public TextView tvNoplan;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_study_plan, container, false);
    }
}
