/*
 * Creates Retrofit service proxies whose clients report upload or download progress. Every call
 * builds a new client from the shared setup in newRetrofitBuilder, so each service gets its own
 * listener.
 */
package com.valrira.rofclass.net.progress;

import com.valrira.rofclass.net.InterceptorHelper;
import com.valrira.rofclass.net.RetrofitBuilder;

import config.AppConfig;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 提供带监听操作相关的ProgressService的工厂
 */

public class ProgressServiceFactory {

    private static RetrofitBuilder newRetrofitBuilder() {
        // This order fixes the chain: the debug-only logging interceptor runs first, then the
        // token interceptor. The caller's progress interceptor is added last and runs last, so it
        // wraps the body of the already rewritten request. Gson converts bodies to and from
        // objects.
        RetrofitBuilder retrofitBuilder =  new RetrofitBuilder()
                .addLogInterceptor()
                .addInterceptor(InterceptorHelper.getTokenInterceptor())
                .addConverterFactory(GsonConverterFactory.create());

        if (AppConfig.isDebug()) {
            retrofitBuilder.baseUrl(AppConfig.getBaseUrl());
        } else {
            retrofitBuilder.baseUrl(AppConfig.getBaseUrl());
        }
        return retrofitBuilder;
    }
    /**
     * 创建请求有监听功能的service
     *
     * @param requestListener 上传进度监听
     */
    public static  <T> T createReqeustService(final Class<T> clazz, ProgressRequestListener requestListener) {
        Retrofit retrofit= newRetrofitBuilder()
                .addInterceptor(InterceptorHelper.getRequestProgressInterceptor(requestListener))
                .build();
        return retrofit.create(clazz);
    }

    /**
     * 创建响应有监听功能的ProgressService
     *
     * @param responseListener 下载进度监听
     */
    public static <T> T createResponseService(final Class<T> clazz, ProgressResponseListener responseListener) {
        Retrofit retrofit= newRetrofitBuilder()
                .addInterceptor(InterceptorHelper.getResponseProgressInterceptor(responseListener))
                .build();
        return retrofit.create(clazz);
    }
}
