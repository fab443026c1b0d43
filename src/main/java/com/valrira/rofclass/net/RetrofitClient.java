/*
 * Holds one APIService created from whatever Retrofit is passed to init. getAPIService returns
 * null until init has run, and a later init replaces the service for every caller.
 */
package com.valrira.rofclass.net;

import retrofit2.Retrofit;

/**
 * 基础接口：retrofit单例
 */

public class RetrofitClient {
    public APIService APISTORES;

    public static APIService getAPIService(){
        return SingleRetrofit.INSTANCE.APISTORES;
    }

    public static RetrofitClient getRetrofit() {
        return SingleRetrofit.INSTANCE;
    }

    public void init(Retrofit retrofit) {
        APISTORES = retrofit.create(APIService.class);
    }

    public static class SingleRetrofit {
         public static final RetrofitClient INSTANCE = new RetrofitClient();
    }

    private RetrofitClient() {
    }
}
