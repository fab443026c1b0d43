/*
 * Inflates fragment_hot_course_list_item and holds its one RecyclerView, which the matching
 * binding class assigns; nothing in this class fills the list.
 */
package com.valrira.rofclass.fragment;

import base.BaseFragment;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrira.rofclass.R;

//热门课程
public class HotCourseListItemFragment extends BaseFragment {
    /**
     * Stays null until the binding assigns it.
     */
    public RecyclerView rvHotCourse;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_hot_course_list_item, container, false);
    }
}
