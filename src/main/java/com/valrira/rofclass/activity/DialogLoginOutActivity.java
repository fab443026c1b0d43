/*
 * Shows the forced-logout notice layout and closes itself when its confirm button is tapped.
 */
package com.valrira.rofclass.activity;

import android.view.View;

import com.valrira.rofclass.R;
import com.valrira.rofclass.baseclass.BaseActivity;

/**
 * 被迫退出登录的提示
 */
public class DialogLoginOutActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_dialog_login_out;
    }

    @Override
    public void setListeners() {
        findViewById(R.id.tv_login_out_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes this screen; no login state is changed by this class.
                finish();
            }
        });
    }
}
