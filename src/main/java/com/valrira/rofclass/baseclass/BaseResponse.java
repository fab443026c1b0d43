/*
 * Wraps every server reply: code, message, time, csrf token and a typed data payload. getData
 * turns an untyped Map payload into a Gson JsonElement before returning it.
 */
package com.valrira.rofclass.baseclass;

import com.google.gson.Gson;

import java.util.Map;

/**
 * 服务器返回的统一格式：code 为 0 表示成功
 */
public class BaseResponse<T> {
    private int code;
    private String msg;
    private long time;
    private String csrf_token;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public long getTime() {
        return time;
    }

    public String getCsrf_token() {
        return csrf_token;
    }

    @SuppressWarnings("unchecked")
    public T getData() {
        // 未指定类型时 Gson 给出 Map，转成 JsonElement 使 toString() 为 JSON
        if (data instanceof Map) {
            // The cast is unchecked and only holds when T is JsonElement or one of its supertypes.
            return (T) new Gson().toJsonTree(data);
        }
        return data;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
