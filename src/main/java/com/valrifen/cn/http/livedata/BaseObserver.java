package com.valrifen.cn.http.livedata;

import androidx.lifecycle.Observer;

import com.valrifen.cn.base.AppApplication;

/**
 * Sorts each answer: code 0 goes to onSuccess, an expired login opens the re-login dialog and
 * then fails, every other code fails with the server's message.
 */
public class BaseObserver<T extends ApiResponse> implements Observer<T> {

    private final BaseObserverCallBack<T> callBack;

    public BaseObserver(BaseObserverCallBack<T> callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onChanged(T response) {
        if (response.isSuccess()) {
            callBack.onSuccess(response);
        } else {
            if (response.getCode() == ApiResponse.CODE_LOGIN_EXPIRED) {
                AppApplication.instance.showLoginOutDialog();
            }
            callBack.onFail(response.getMsg(), response.getCode());
        }
        callBack.onFinish();
    }
}
