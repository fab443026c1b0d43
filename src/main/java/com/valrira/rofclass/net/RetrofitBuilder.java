/*
 * Collects OkHttp and Retrofit settings in two builders and joins them only in build(), which
 * creates a new OkHttpClient from everything added so far and attaches it to Retrofit. Each add
 * method returns this so calls chain, and interceptors run in the order they are added.
 */
package com.valrira.rofclass.net;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import config.AppConfig;

import java.util.concurrent.TimeUnit;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * retrofit配置
 */

public class RetrofitBuilder {

    public OkHttpClient.Builder mOkHttpClient;
    public Retrofit.Builder mBuilder;
    // 设置时间单位为毫秒
    public static final long DEFAULT_TIMEOUT = 1000 *15L;

    public RetrofitBuilder() {
        mOkHttpClient = new OkHttpClient.Builder();
        mOkHttpClient.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS);
        mBuilder = new Retrofit.Builder();
    }
    public RetrofitBuilder addCallAdapterFactory(CallAdapter.Factory factory) {
        mBuilder.addCallAdapterFactory(factory);
        return this;
    }

    public RetrofitBuilder addConverterFactory(Converter.Factory factory) {
        mBuilder.addConverterFactory(factory);
        return this;
    }

    public RetrofitBuilder addInterceptor(Interceptor interceptor) {
        mOkHttpClient.addInterceptor(interceptor);
        return this;
    }
    /**
     * 日志拦截器
     */
    public RetrofitBuilder addLogInterceptor(){
        // The logging interceptor is added only in debug builds, so release clients skip it.
        if(AppConfig.isDebug()){
            Interceptor logInterceptor = InterceptorHelper.getLogInterceptor();
            mOkHttpClient.addInterceptor(logInterceptor);
        }
        return this;
    }

    public RetrofitBuilder baseUrl(String baseUrl) {
        mBuilder.baseUrl(baseUrl);
        return this;
    }

    public Retrofit build() {
        mBuilder.client(mOkHttpClient.build());
        return mBuilder.build();
    }
}
