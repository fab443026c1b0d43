/*
 * Routes Retrofit responses for raw body downloads: when the body is JSON, its "code" field picks
 * success, one of three recovery requests, forced logout or an error, and any other body counts as
 * success. Each recovery request runs through an HttpCallback; when it succeeds, it stores new
 * token data in TokenStore and enqueues a clone of the original call back into this same callback,
 * so the retried response is routed again. onFailure maps transport exceptions to an errno and a
 * message. Subclasses supply onSuccess, which receives the unread body, and onError.
 */
package com.valrira.rofclass.callback;

import com.valrira.rofclass.baseclass.BaseResponse;
import com.valrira.rofclass.bean.CsrfTokenBean;
import com.valrira.rofclass.bean.LoginResponseBean;
import com.valrira.rofclass.net.RefreshTokenData;
import com.valrira.rofclass.net.RetrofitClient;
import com.valrira.rofclass.net.TokenStore;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

import java.io.EOFException;
import java.io.IOException;
import java.net.HttpRetryException;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Routes raw body downloads by the business code of a JSON body, retrying the original call after
 * token or CSRF recovery.
 */
public abstract class DownloadCallback<T extends ResponseBody> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T res = response.body();
        if (res != null) {
            // The business code and message are read from a JSON body without consuming it; any
            // other body (a file) counts as success.
            JSONObject envelope = peekJson(res);
            // A non-JSON body gives code 0 and so reaches onSuccess; a JSON body with no "code"
            // field also gives 0 through optInt's default. Without JSON, the message falls back to
            // the HTTP reason phrase.
            int code = envelope != null ? envelope.optInt("code") : 0;
            String message = envelope != null ? envelope.optString("msg") : response.message();
            switch (code) {
                case 0:
                    onSuccess(call, res);
                    break;
                // Codes 40005, 40009 and 40000 each start a recovery request that retries the call
                // on success and reports to onError on failure.
                case 40005:
                    refreshToken(call);
                    break;
                case 40009:
                    getCsrfToken(call);
                    break;
                case 40000:
                    TokenWithTokenLogin(call);
                    break;
                case 40003:
                case 40004:
                    // Logout runs before onError, so the subclass sees the error code after the
                    // stored session has already been dropped; 40011 passes true as the checkout
                    // flag instead.
                    forceLogoutWithCheckout(false, res);
                    onError(code, message);
                    break;
                case 40011:
                    forceLogoutWithCheckout(true, res);
                    onError(code, message);
                    break;
                default:
                    onError(code, message);
                    String msg = "msg" + response.code();
                    break;
            }
        } else {
            // Retrofit gives a null body for a non-2xx response, and that case ends here with
            // errno -1.
            onError(-1, "连接服务器失败，请重试");
        }
    }

    /**
     * Only a content subtype of exactly "json" is parsed; a missing content type, another subtype,
     * or any read or parse failure returns null, which the caller treats as a success body.
     */
    private JSONObject peekJson(T res) {
        MediaType type = res.contentType();
        if (type == null || !"json".equals(type.subtype())) {
            return null;
        }
        try {
            BufferedSource source = res.source();
            // Loading the whole body into the source buffer, then reading a clone of that buffer,
            // leaves the original bytes unread, so onSuccess can still consume the full body.
            source.request(Long.MAX_VALUE);
            return new JSONObject(source.buffer().clone().readUtf8());
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    /**
     * Delegates to TokenStore with the checkout flag; the body argument is not read.
     */
    private void forceLogoutWithCheckout(boolean isCheckout, Object body) {
        TokenStore.getTokenStore().forceLogout(isCheckout);
    }

    private void getCsrfToken(Call<T> mCall) {
        RetrofitClient.getAPIService().getCsrfToken().enqueue(new HttpCallback<BaseResponse<CsrfTokenBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<CsrfTokenBean>> call, BaseResponse<CsrfTokenBean> response) {
                // The stored token data gets a null token and the freshly fetched CSRF token.
                TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(null, response.getData().getCsrf_token()));
                // A Retrofit Call can run only once, so a clone is enqueued; nothing here counts
                // retries, so a repeated 40009 starts another round.
                mCall.clone().enqueue(DownloadCallback.this);
            }

            @Override
            public void onError(int errno, String strMsg) {
                // A failed recovery request, already mapped by HttpCallback, is reported to this
                // callback's own onError.
                DownloadCallback.this.onError(errno, strMsg);
            }
        });
    }

    private void refreshToken(Call<T> mCall) {
        RetrofitClient.getAPIService().getRefreshToken().enqueue(new HttpCallback<BaseResponse<RefreshTokenData>>() {
            @Override
            public void onSuccess(Call<BaseResponse<RefreshTokenData>> call, BaseResponse<RefreshTokenData> response) {
                // The refresh response's data object is stored whole as the new token data.
                TokenStore.getTokenStore().setRefreshTokenData(response.getData());
                mCall.clone().enqueue(DownloadCallback.this);
            }

            @Override
            public void onError(int errno, String strMsg) {
                DownloadCallback.this.onError(errno, strMsg);
            }
        });

    }

    private void TokenWithTokenLogin(Call<T> mCall) {
        // Requires TokenStore to already hold token data, because its stored token is sent as the
        // login credential.
        RetrofitClient.getAPIService().postWithTokenLogin("android", "token", TokenStore.getTokenStore().getRefreshTokenData().getToken()).enqueue(new HttpCallback<BaseResponse<LoginResponseBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<LoginResponseBean>> call, BaseResponse<LoginResponseBean> response) {
                // The new token comes from the response data, while the CSRF token comes from the
                // response envelope.
                TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(response.getData().getToken(), response.getCsrf_token()));
                mCall.clone().enqueue(DownloadCallback.this);
            }

            @Override
            public void onError(int errno, String strMsg) {
                DownloadCallback.this.onError(errno, strMsg);
            }
        });

    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        t.printStackTrace();
        if (t instanceof HttpException) {
            HttpException httpException = (HttpException) t;
            int errno = httpException.code();
            String strMsg = httpException.getMessage();
            // Only HTTP codes 505 to 599 get the replacement message; for example, 503 keeps the
            // exception's message, while 505 becomes "网络不给力".
            if ((errno > 504) && (errno < 600)) {
                strMsg = "网络不给力";
            }
            onError(errno, strMsg);
        } else if (t instanceof UnknownHostException) {
            // Each listed network exception maps to errno 0 with the same message; any other
            // throwable gets errno 0 with the generic message.
            onError(0, "请检查网络");
        } else if (t instanceof SocketException) {
            onError(0, "请检查网络");
        } else if (t instanceof SocketTimeoutException) {
            onError(0, "请检查网络");
        } else if (t instanceof HttpRetryException) {
            onError(0, "请检查网络");
        } else if (t instanceof MalformedURLException) {
            onError(0, "请检查网络");
        } else if (t instanceof UnknownServiceException) {
            onError(0, "请检查网络");
        } else if (t instanceof EOFException) {
            onError(0, "请检查网络");
        } else {
            onError(0, "连接服务器失败，请重试");
        }
    }

    /**
     * Receives the body with none of its bytes consumed, even when it was peeked as JSON.
     */
    public abstract void onSuccess(Call<T> call, T res);

    public abstract void onError(int errno, String strMsg);

}
