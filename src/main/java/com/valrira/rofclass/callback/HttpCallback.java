/*
 * Routes Retrofit responses whose body is a BaseResponse envelope. The server time from each
 * non-null body is saved to TokenStore; successes go to onSuccess, and failure codes pick token
 * refresh, CSRF fetch, token login, forced logout or onError. Recovery requests are themselves
 * HttpCallbacks that, on success, enqueue a clone of the original call back into this callback, so
 * the retried result is routed again. onFailure maps transport exceptions to an errno and a
 * message, and subclasses supply onSuccess and onError.
 */
package com.valrira.rofclass.callback;

import com.valrira.rofclass.baseclass.BaseResponse;
import com.valrira.rofclass.bean.CsrfTokenBean;
import com.valrira.rofclass.bean.LoginResponseBean;
import com.valrira.rofclass.net.RefreshTokenData;
import com.valrira.rofclass.net.RetrofitClient;
import com.valrira.rofclass.net.TokenStore;

import java.io.EOFException;
import java.net.HttpRetryException;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public abstract class HttpCallback<T extends BaseResponse> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T res = response.body();
        if (res != null) {
            int code = res.getCode();
            final String message = res.getMsg();
            // The time is saved before the success check, so failure envelopes also record the
            // server time.
            long time = res.getTime();
            //记录服务器时间
            TokenStore.getTokenStore().saveRequestTime(time);

            String codeLog = "code" + code;
            if (res.isSuccess()) {
                // Only a POST response that carries a CSRF token updates the stored token data,
                // and it does so before the subclass runs.
                if (call.request().method().equals("POST") && res.getCsrf_token() != null) {
                    TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(null, res.getCsrf_token()));
                    String msg = "Post请求刷新CSRFTOKEN-" + res.getCsrf_token();
                }
                // A JSONException from the subclass is caught and passed to onError as errno -1.
                try {
                    onSuccess(call, res);
                } catch (JSONException e) {
                    e.printStackTrace();
                    onError(-1, "连接服务器失败，请重试");
                }
            } else {
                // Only the default branch calls onError at once. Recovery codes call it when the
                // recovery request fails; forced-logout codes leave it uncalled.
                switch (code) {
                    // Code 40005 refreshes the token, 40009 fetches a CSRF token and 40000 logs in
                    // again with the stored token, and each one retries the call on success.
                    case 40005:
                        refreshToken(call);
                        break;
                    case 40009:
                        getCsrfToken(call);
                        break;
                    case 40000:
                        TokenWithTokenLogin(call);
                        break;
                    // Codes 40003 and 40004 log out without checkout, while 40011 logs out with
                    // checkout.
                    case 40003:
                    case 40004:
                        forceLogoutWithCheckout(false, res);
                        break;
                    case 40011:
                        forceLogoutWithCheckout(true, res);
                        break;
                    default:
                        onError(code, message);
                        String msg = "msg" + message;
                        break;
                }

            }
        } else {
            // Retrofit gives a null body for a non-2xx response, and that case ends here with
            // errno -1.
            onError(-1, "连接服务器失败，请重试");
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
                // A Retrofit Call can run only once, so a clone is enqueued into this callback;
                // nothing here counts retries.
                mCall.clone().enqueue(HttpCallback.this);
            }

            @Override
            public void onError(int errno, String strMsg) {
                // Because this recovery callback is also an HttpCallback, a recovery response
                // carrying its own recovery code starts a nested recovery, and a forced-logout
                // code leaves the outer onError uncalled.
                HttpCallback.this.onError(errno, strMsg);
            }
        });
    }

    private void refreshToken(Call<T> mCall) {
        RetrofitClient.getAPIService().getRefreshToken().enqueue(new HttpCallback<BaseResponse<RefreshTokenData>>() {
            @Override
            public void onSuccess(Call<BaseResponse<RefreshTokenData>> call, BaseResponse<RefreshTokenData> response) {
                // The refresh response's data object is stored whole as the new token data.
                TokenStore.getTokenStore().setRefreshTokenData(response.getData());
                mCall.clone().enqueue(HttpCallback.this);
            }

            @Override
            public void onError(int errno, String strMsg) {
                HttpCallback.this.onError(errno, strMsg);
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
                mCall.clone().enqueue(HttpCallback.this);
            }

            @Override
            public void onError(int errno, String strMsg) {
                HttpCallback.this.onError(errno, strMsg);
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
     * May throw JSONException, which onResponse turns into onError with errno -1.
     */
    public abstract void onSuccess(Call<T> call, T res) throws JSONException;

    public abstract void onError(int errno, String strMsg);


}
