/*
 * Declares success, failure and completion hooks for a response-typed API callback.
 */
package com.valrira.rofclass.callback;

import com.valrira.rofclass.baseclass.BaseResponse;

public interface APICallback<T extends BaseResponse> {

    void onSuccess(T res);

    void onFailure(int errno, String strMsg);

    void onCompleted();

}
