/*
 * Sets up process-wide state once, in onCreate: the static instance, the token store, the shared
 * Retrofit client and the Unicorn SDK. The Retrofit client gets a token interceptor, logging, Gson
 * conversion and the base URL from AppConfig. It is then handed to RetrofitClient for all later
 * calls.
 */
package com.valrira.rofclass.application;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.qiyukf.unicorn.api.Unicorn;
import com.valrira.rofclass.net.InterceptorHelper;
import com.valrira.rofclass.net.RetrofitBuilder;
import com.valrira.rofclass.net.RetrofitClient;
import com.valrira.rofclass.net.TokenStore;

import app.ui.ImageLoaderAdapter;
import java.util.concurrent.Executor;

import config.AppConfig;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 应用入口：初始化token、网络请求和客服SDK
 */
public class MyApplication extends Application {
    /**
     * Set in onCreate, so getInstance returns null until the Application has been created.
     */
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
        // Initialised before the Retrofit client is built, so no request can run ahead of it.
        TokenStore.getTokenStore().init(this);
        RetrofitBuilder builder = new RetrofitBuilder()
                .addInterceptor(InterceptorHelper.getTokenInterceptor())
                .addLogInterceptor()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(getBaseUrl());
        // 回调在主线程执行（Retrofit只在识别出Dalvik虚拟机时才默认如此）
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Set on the wrapped builder before build(), so the built client posts every callback to
        // the main looper.
        builder.mBuilder.callbackExecutor(new Executor() {
            @Override
            public void execute(Runnable command) {
                mainHandler.post(command);
            }
        });
        RetrofitClient.getRetrofit().init(builder.build());
        Unicorn.init(this, getPackageName(), new ImageLoaderAdapter(this));
    }
}
