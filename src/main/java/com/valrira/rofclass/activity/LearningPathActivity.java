/*
 * Only supplies the learning path layout; everything on screen comes from that layout.
 */
package com.valrira.rofclass.activity;

import com.valrira.rofclass.R;
import com.valrira.rofclass.baseclass.BaseActivity;

/**
 * 学习报告：布局中的 LearningPathFragment 显示视频轨迹和答题轨迹两页
 */
public class LearningPathActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_learning_path;
    }
}
