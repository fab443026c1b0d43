/*
 * Holds the login token and its csrf value as one mutable pair. TokenStore keeps a single instance
 * and updates its fields in place instead of replacing it, so holders of the reference see later
 * changes. Either field is null when no login is stored.
 */
package com.valrira.rofclass.net;

/**
 * 刷新token的数据封装
 */

public class RefreshTokenData {
    /**
     * token:用户登录令牌，请求时作为参数传递
     */
    public String token;

    /**
     * csrf_code_value 防伪标识，请求时对应参数名称为csrf_token
     */
    public String csrf_code_value;

    public RefreshTokenData(String token, String csrf_code_value) {
        this.token = token;
        this.csrf_code_value = csrf_code_value;
    }

    public String getCsrf_code_value() {
        return csrf_code_value;
    }

    public String getToken() {
        return token;
    }

    public void setCsrf_code_value(String csrf_code_value) {
        this.csrf_code_value = csrf_code_value;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "RefreshTokenData{" +
                "token='" + token + '\'' +
                ", csrf_code_value='" + csrf_code_value + '\'' +
                '}';
    }

}
