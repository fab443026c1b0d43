package com.valrira.rofclass.fragment;

import base.BaseFragment;

import android.support.v7.widget.RecyclerView;

//热门课程
public class HotCourseListItemFragment extends BaseFragment {
    /**
     * Assigned from R.id.rv_hot_course by the view binding.
     */
    public RecyclerView rvHotCourse;
}
