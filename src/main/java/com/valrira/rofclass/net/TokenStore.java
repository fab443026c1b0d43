/*
 * Keeps the current login token pair in memory, mirrors it in the "Login" shared preferences and
 * announces login state changes through LoginStateObservable. As a singleton it needs
 * init(context) before any other method, since they dereference context, refreshTokenData or
 * loginStateObservable.
 */
package com.valrira.rofclass.net;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.valrira.rofclass.activity.DialogLoginOutActivity;

import login.LoginStateObservable;

/**
 * token管理，保存并刷新token
 */

public class TokenStore {
    public RefreshTokenData refreshTokenData;
    public Context context;
    public LoginStateObservable loginStateObservable;

    public static TokenStore getTokenStore() {
        return SingleTokenStore.INSTANCE;
    }

    /**
     * Stored values load only on the first call; later calls keep the in-memory pair but still
     * replace the context, which is later used for preferences and for starting the logout
     * activity.
     */
    public void init(Context context) {
        this.context = context;
        if (refreshTokenData == null) {
            refreshTokenData = new RefreshTokenData(
                    context.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("token", null),
                    context.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("csrf_code_value", null));
        }
        loginStateObservable=LoginStateObservable.getInstance();
    }

    public void forceLogout(boolean userNavigate) {
        setRefreshTokenData(null);
        // FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that is not itself an
        // activity.
        Intent intent = new Intent(context, DialogLoginOutActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public String getCsrfToken() {
        return refreshTokenData.getCsrf_code_value();
    }

    public RefreshTokenData getRefreshTokenData() {
        return refreshTokenData;
    }

    public long getRequestTime() {
        return context.getSharedPreferences("Login", Context.MODE_PRIVATE).getLong("request_time", 0);
    }

    public String getToken() {
        return refreshTokenData.getToken();
    }

    public void saveRequestTime(long time) {
        SharedPreferences.Editor editor = context.getSharedPreferences("Login", Context.MODE_PRIVATE).edit();
        editor.putLong("request_time", time);
        editor.apply();
    }

    /**
     * Null means logout: both fields and stored values are cleared and login state goes false.
     * Otherwise only non-null fields overwrite, so a refresh carrying just a new csrf value keeps
     * the old token, and login state turns true only when a token arrives. commit writes
     * synchronously, unlike apply in saveRequestTime.
     */
    public void setRefreshTokenData(RefreshTokenData newRefreshTokenData) {

        SharedPreferences.Editor editor = context.getSharedPreferences("Login", Context.MODE_PRIVATE).edit();
        if(newRefreshTokenData==null){//退出登录
            refreshTokenData.setToken(null);
            refreshTokenData.setCsrf_code_value(null);
            editor.putString("csrf_code_value", null);
            editor.putString("token",null);
            loginStateObservable.setLoggedIn(false);

        }else{
            String newCsrfToken = newRefreshTokenData.getCsrf_code_value();
            String newToken = newRefreshTokenData.getToken();
            if (newCsrfToken != null) {
                refreshTokenData.setCsrf_code_value(newCsrfToken);
                editor.putString("csrf_code_value", newCsrfToken);
            }

            if (newToken != null) {
                refreshTokenData.setToken(newToken);
                editor.putString("token", newToken);
                loginStateObservable.setLoggedIn(true);

            }
        }

        editor.commit();
    }

    public static class SingleTokenStore {
        public static final TokenStore INSTANCE = new TokenStore();
    }
    private TokenStore(){

    }

}
