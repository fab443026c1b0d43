/*
 * Binds one switch to the CARD_NET_SWITCH boolean through PrefsHelper: the switch is set from the
 * stored value, and every change is written back.
 */
package com.valrira.rofclass.activity;

import android.widget.CompoundButton;
import android.widget.Switch;

import com.valrira.rofclass.R;
import com.valrira.rofclass.baseclass.BaseActivity;

import prefs.PrefsHelper;

/**
 * 设置：是否允许用移动网络播放视频（CARD_NET_SWITCH）
 */
public class SettingActivity extends BaseActivity {
    private Switch cardNetSwitch;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initViews() {
        cardNetSwitch = findViewById(R.id.sw_card_net);
        // The initial state is whatever PrefsHelper returns for the key.
        cardNetSwitch.setChecked(PrefsHelper.getBoolean(context, "CARD_NET_SWITCH"));
    }

    @Override
    public void setListeners() {
        cardNetSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Saved on every toggle, with no confirm step, under the same key that initViews
                // reads.
                PrefsHelper.putBoolean(context, "CARD_NET_SWITCH", isChecked);
            }
        });
    }
}
