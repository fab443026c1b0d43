/*
 * Shows the shared plain layout titled from the "title" intent extra, or 视频播放 when the intent has
 * no such extra.
 */
package com.valrira.rofclass.activity;

import android.widget.TextView;

import com.valrira.rofclass.R;
import com.valrira.rofclass.baseclass.BaseActivity;

/**
 * 视频播放
 */
public class VideoFullActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().hasExtra("title") ? getIntent().getStringExtra("title") : "视频播放");
    }
}
