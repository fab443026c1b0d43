package com.valrira.rofclass.net;

import android.text.TextUtils;

import com.valrira.rofclass.net.progress.ProgressRequestBody;
import com.valrira.rofclass.net.progress.ProgressRequestListener;
import com.valrira.rofclass.net.progress.ProgressResponseBody;
import com.valrira.rofclass.net.progress.ProgressResponseListener;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okhttp3.logging.HttpLoggingInterceptor;

import config.AppConfig;

import java.io.IOException;

/**
 * 工具类(请求拦截器处理)
 */

public class InterceptorHelper {

    /**
     * 方法说明:Unicode编码转字符
     */
    public static String decodeUnicode(String theString) {
        char aChar;
        int len = theString.length();
        StringBuffer outBuffer = new StringBuffer(len);
        for (int x = 0; x < len; ) {
            aChar = theString.charAt(x++);
            if (aChar == '\\') {
                aChar = theString.charAt(x++);
                if (aChar == 'u') {
                    int value = 0;
                    // Builds the code unit one hex digit at a time by shifting four bits; for
                    // "0041" value goes 0, 0, 4, then 4*16+1 = 65, which is appended as 'A'.
                    for (int i = 0; i < 4; i++) {
                        aChar = theString.charAt(x++);
                        switch (aChar) {
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                value = (value << 4) + aChar - '0';
                                break;
                            case 'a':
                            case 'b':
                            case 'c':
                            case 'd':
                            case 'e':
                            case 'f':
                                value = (value << 4) + 10 + aChar - 'a';
                                break;
                            case 'A':
                            case 'B':
                            case 'C':
                            case 'D':
                            case 'E':
                            case 'F':
                                value = (value << 4) + 10 + aChar - 'A';
                                break;
                            // A non-hex character among the four digits aborts the whole decode
                            // instead of being copied through.
                            default:
                                throw new IllegalArgumentException(
                                        "Malformed   \\uxxxx   encoding.");
                        }

                    }
                    outBuffer.append((char) value);
                } else {
                    // Only t, r, n and f become control characters; for any other escaped
                    // character the backslash is dropped and the character kept, so a doubled
                    // backslash yields one backslash.
                    if (aChar == 't') {
                        aChar = '\t';
                    } else if (aChar == 'r') {
                        aChar = '\r';
                    } else if (aChar == 'n') {
                        aChar = '\n';
                    } else if (aChar == 'f') {
                        aChar = '\f';
                    }
                    outBuffer.append(aChar);
                }
            } else {
                outBuffer.append(aChar);
            }
        }
        return outBuffer.toString();
    }



    /**
     * Interceptor功能，日志拦截器，JSON内容做Unicode解码
     */
    public static Interceptor getLogInterceptor() {
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // Returning here on an empty message keeps substring(0, 1) from throwing.
                if(TextUtils.isEmpty(message))
                    return;
                String res = message.substring(0, 1);
                // Only lines that start like a JSON object or array get Unicode decoding; header
                // and status lines are left untouched.
                if ("{".equals(res) || "[".equals(res)) {
                    message = InterceptorHelper.decodeUnicode(message);
                }
            }
        });
        // 设置日志级别为BODY
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        return logInterceptor;
    }
    /**
     * 为请求统一设置服务器地址并添加token参数的拦截器
     */
    public static Interceptor getTokenInterceptor() {
        return new Interceptor() {
            // Keeps the request's path, query and headers but takes scheme, host and port from
            // AppConfig.getBaseUrl(). That URL must parse, since HttpUrl.parse returns null
            // otherwise.
            private Request wrapRequest(Interceptor.Chain chain) {
                Request oldRequest = chain.request();
                HttpUrl baseUrl;
               
                if (AppConfig.isTestServer()) {
                    baseUrl = HttpUrl.parse(AppConfig.getBaseUrl());
                } else {
                    baseUrl = HttpUrl.parse(AppConfig.getBaseUrl());
                }

                HttpUrl.Builder hostBuilder = oldRequest
                        .url()
                        .newBuilder();
                hostBuilder.scheme(baseUrl.scheme());
                hostBuilder.host(baseUrl.host());
                hostBuilder.port(baseUrl.port());
                HttpUrl newUrl = hostBuilder.build();
                HttpUrl.Builder newUrlBuilder = newUrl.newBuilder();
                // addQueryParameter appends, so a request that already carries one of these names
                // gets it twice. Values are read from TokenStore on each call, so a refreshed
                // token is used by the next request.
                newUrlBuilder.addQueryParameter("token", TokenStore.getTokenStore().getToken());
                newUrlBuilder.addQueryParameter("csrf_token", TokenStore.getTokenStore().getCsrfToken());
                newUrlBuilder.addQueryParameter("user_device", String.valueOf(4));
                newUrl = newUrlBuilder.build();
                Request.Builder requestBuilder = oldRequest.newBuilder();
                requestBuilder.url(newUrl);
                return requestBuilder.build();
            }

            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = wrapRequest(chain);
                Response response = chain.proceed(request);

                String debugFlag = "BuildConfig.DEBUG" + AppConfig.isDebug();

                if (AppConfig.isDebug()) {
                    String  requestLog= String.format("%s on %s%n%s",
                            request.url(), chain.connection(), request.headers());
                    String method = request.method();
                    if ("POST".equals(method)) {
                        StringBuilder sb = new StringBuilder();
                        // 封装请求体信息
                        if (request.body() instanceof FormBody) {
                            FormBody body = (FormBody) request.body();
                            // Joins form fields as name=value plus a comma, and the last comma is
                            // trimmed below, so fields a=1 and b=2 give "a=1,b=2".
                            for (int i = 0; i < body.size(); i++) {
                                sb.append(body.name(i) + "=" + body.value(i) + ",");
                            }
                            if(!TextUtils.isEmpty(sb)) {
                                sb.delete(sb.length() - 1, sb.length());
                                String reqLog = "{" + InterceptorHelper.decodeUnicode(sb.toString()) + "}";
                            }
                        }

                    }
                }

                return response;
            }
        };
    }

    /**
     * Interceptor功能，用于监听上传进度的状态
     */
    public static Interceptor getRequestProgressInterceptor(final ProgressRequestListener progressRequestListener) {
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // 拦截
                Request request = chain.request();
                // Requests without a body, such as GET, pass through because there is nothing to
                // measure.
                if (request.body() == null) {
                    return chain.proceed(request);
                }
                Request.Builder newBuilder = request.newBuilder();
                // Re-sets the same method with the wrapped body, so the listener is called as the
                // body is written to the connection.
                newBuilder.method(request.method(), new ProgressRequestBody(request.body(), progressRequestListener));
                return chain.proceed(newBuilder.build());
            }

        };
        return interceptor;
    }

    /**
     * Interceptor功能，用于监听下载进度的状态
     */
    public static Interceptor getResponseProgressInterceptor(final ProgressResponseListener progressResponseListener) {
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // 拦截
                Request request = chain.request();
                // The body is wrapped after the chain returns, so the listener fires only as the
                // caller reads the body.
                Response response = chain.proceed(request);
                ResponseBody body = response.body();
                Response.Builder newBuilder = response.newBuilder();
                // 封装可以显示进度的ResponseBody
                ResponseBody responseBody = new ProgressResponseBody(body, progressResponseListener);
                newBuilder.body(responseBody);
                return newBuilder.build();
            }
        };
        return interceptor;
    }


}
