/*
 * Shows the usage agreement from a fixed layout. MobclickAgent records page start and end around
 * resume and pause.
 */
package com.valrira.rofclass.activity;

import com.valrira.rofclass.R;
import com.valrira.rofclass.baseclass.BaseActivity;
import com.umeng.analytics.MobclickAgent;

public class UseAgreementActivity extends BaseActivity {

    @Override
    public void initViews() {

    }

    @Override
    public void setListeners() {
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_use_agreement;
    }

    @Override
    public void onPause() {
        // The page end is recorded before super.onPause, and the page start before super.onResume,
        // under the same page name.
        MobclickAgent.onPageEnd("用户协议页面");
        super.onPause();
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("用户协议页面");
        super.onResume();
    }
}
