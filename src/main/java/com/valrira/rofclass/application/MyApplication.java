package com.valrira.rofclass.application;

import android.app.Application;

import com.qiyukf.unicorn.api.Unicorn;
import com.valrira.rofclass.net.InterceptorHelper;
import com.valrira.rofclass.net.RetrofitBuilder;
import com.valrira.rofclass.net.RetrofitClient;
import com.valrira.rofclass.net.TokenStore;

import app.ui.ImageLoaderAdapter;
import config.AppConfig;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 应用入口：初始化token、网络请求和客服SDK
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    public static String getBaseUrl() {
        return AppConfig.getBaseUrl();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        TokenStore.getTokenStore().init(this);
        RetrofitClient.getRetrofit().init(new RetrofitBuilder()
                .addInterceptor(InterceptorHelper.getTokenInterceptor())
                .addLogInterceptor()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(getBaseUrl())
                .build());
        Unicorn.init(this, getPackageName(), new ImageLoaderAdapter(this));
    }
}
