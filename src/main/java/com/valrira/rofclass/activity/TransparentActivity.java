/*
 * A transparent screen opened from a customer-service push. When the intent carries the push
 * extra, it builds a consult source and opens the chat if the SDK is initialised, then clears its
 * intent and finishes.
 */
package com.valrira.rofclass.activity;

import android.content.Intent;

import com.valrira.rofclass.R;
import com.valrira.rofclass.baseclass.BaseActivity;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

import statusbar.StatusBarUtil;

/**
 * 网易云信推送集成通道
 * 透明的activity，点击网易消息推送进入，打开客服聊天页面后直接 finish 掉。
 */
public class TransparentActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        // The status bar is set up before the layout id is returned.
        StatusBarUtil.setStatusBar(this,0);
        return R.layout.activity_transparent;
    }

    @Override
    public void setListeners() {

    }

    @Override
    public void initViews() {
        // Without this extra nothing is opened and the activity stays open.
        if (getIntent().hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT.UNICORN")) {
            ConsultSource source = new ConsultSource("推送进入", "点击推送进入", "保留字段");
            source.isSendProductonRobot = true;
            source.prompt = "连接客服成功!";
            source.VIPStaffAvatarUrl = "http://static.media.example/avatar/default.jpg";
            source.vipStaffName = "在线客服";
            source.vipStaffWelcomeMsg = "欢迎使用在线客服";
            // 进入客服聊天页面
            if(Unicorn.isInit()){
                Unicorn.openServiceActivity(context, "在线客服", source);
            }
            // The extra is swapped for an empty intent, so later getIntent calls no longer see it.
            setIntent(new Intent());
            finish();
        }
    }

    @Override
    public void initData() {

    }
}
