/*
 * Sets up a three-tab pager: two HomeworkHistoryPagerItemFragment pages built with arguments 0 and
 * 1, followed by the class message page, labelled in that same order.
 */
package com.valrira.rofclass.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.valrira.rofclass.R;
import com.valrira.rofclass.baseclass.BaseActivity;
import com.valrira.rofclass.fragment.ClassMessageFragment;
import com.valrira.rofclass.fragment.HomeworkHistoryPagerItemFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapter.FragmentPagerTabAdapter;

/**
 * 我的班级：两页作业（分步作业、班级作业）和班级消息
 */
public class HomeworkListActivity extends BaseActivity {

    public TabLayout tlHomework;
    public ViewPager vpHomework;

    @Override
    public int getLayoutId() {
        return R.layout.activity_homework_list;
    }

    @Override
    public void initViews() {
        tlHomework = findViewById(R.id.tl_homework);
        vpHomework = findViewById(R.id.vp_homework);
        List<Fragment> fragments = new ArrayList<>();
        // The two homework pages differ only by this argument, 0 or 1, and are paired with the
        // first and second tab titles.
        fragments.add(HomeworkHistoryPagerItemFragment.newInstance(0));
        fragments.add(HomeworkHistoryPagerItemFragment.newInstance(1));
        fragments.add(new ClassMessageFragment());
        vpHomework.setAdapter(new FragmentPagerTabAdapter(getSupportFragmentManager(), fragments,
                Arrays.asList("分步作业", "班级作业", "班级消息")));
        // all three pages stay alive, so a page keeps the pages it has loaded
        vpHomework.setOffscreenPageLimit(2);
        // Called after setAdapter, so the tabs are built from the adapter that is already set.
        tlHomework.setupWithViewPager(vpHomework);
    }
}
