/*
 * Shows the shared plain layout titled for outstanding students; the class has no other behaviour.
 */
package com.valrira.rofclass.activity;

import android.widget.TextView;

import com.valrira.rofclass.R;
import com.valrira.rofclass.baseclass.BaseActivity;

/**
 * 优秀学员
 */
public class OutStandingStudentActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_title)).setText("优秀学员");
    }
}
