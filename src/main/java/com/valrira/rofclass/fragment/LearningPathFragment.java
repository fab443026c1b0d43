package com.valrira.rofclass.fragment;

import base.BaseFragment;

import android.support.v4.view.ViewPager;

import com.valrira.rofclass.view.IconTextView;
import com.valrira.rofclass.view.TabLayout.TabLayout;

import callback.FragmentCallbacks;

/**
 * All three views are assigned by LearningPathFragment_ViewBinding and are null before that.
 */
public class LearningPathFragment extends BaseFragment implements FragmentCallbacks {
    public TabLayout tlStatistics;
    public ViewPager vpStatistics;
    public IconTextView itvBack;

}
