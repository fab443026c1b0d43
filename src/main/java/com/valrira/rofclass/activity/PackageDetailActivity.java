/*
 * Shows the shared plain layout titled for course package details; the class has no other
 * behaviour.
 */
package com.valrira.rofclass.activity;

import android.widget.TextView;

import com.valrira.rofclass.R;
import com.valrira.rofclass.baseclass.BaseActivity;

/**
 * 课程包详情
 */
public class PackageDetailActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_title)).setText("课程包详情");
    }
}
