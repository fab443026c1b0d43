/*
 * Gives MyCourseFragment its root view by inflating fragment_my_course; its twelve view fields are
 * filled from that view by MyCourseFragment_ViewBinding, not by code in this class.
 */
package com.valrira.rofclass.fragment;

import base.BaseFragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valrira.rofclass.R;
import com.valrira.rofclass.view.CounterFab;
import com.valrira.rofclass.view.IconTextView;
import com.valrira.rofclass.view.ScrollRecycleView;
import com.valrira.rofclass.view.TopBar;

import callback.FragmentCallbacks;

public class MyCourseFragment extends BaseFragment implements FragmentCallbacks, ScrollRecycleView.OnScrollListener {

    public TopBar topbar;
    public TabLayout tlCouseType;
    public ViewPager vpCourseChoose;
    public CounterFab fabShopcar;
    public IconTextView tvVersion;
    public IconTextView tvGrade;
    public CheckBox cbVersion;
    public CheckBox cbGrade;
    public RelativeLayout flFilter;
    public LinearLayout llTabCourseType;
    public FrameLayout flContainer;
    public RelativeLayout activityMyCouseCenter;

    /**
     * Passing container with attachToRoot false lets the layout's root take layout parameters from
     * the parent without being added to it, so the view is returned unattached.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_my_course, container, false);
    }
}
