/*
 * Shows the shared plain layout titled for choosing a region. PlaceItem is a holder with only a
 * name, and this class does not use it.
 */
package com.valrira.rofclass.activity;

import android.widget.TextView;

import com.valrira.rofclass.R;
import com.valrira.rofclass.baseclass.BaseActivity;

/**
 * 选择地区
 */
public class PlaceSettingActivity extends BaseActivity {

    public static class PlaceItem {
        public String name;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_title)).setText("选择地区");
    }
}
