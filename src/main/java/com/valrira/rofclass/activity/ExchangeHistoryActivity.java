/*
 * Shows the shared plain layout titled for exchange history. ExchangeRecord is a plain holder for
 * title, name, time and image URL strings, and is not used within this class.
 */
package com.valrira.rofclass.activity;

import android.widget.TextView;

import com.valrira.rofclass.R;
import com.valrira.rofclass.baseclass.BaseActivity;

/**
 * 兑换记录
 */
public class ExchangeHistoryActivity extends BaseActivity {

    public static class ExchangeRecord {
        public String title;
        public String name;
        public String time;
        public String imageUrl;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_title)).setText("兑换记录");
    }
}
