package com.valrifen.cn.http.livedata;

/**
 * What a screen does with one answer. onSuccess gets a code-0 answer; any other code reaches
 * onFail(msg, code), which by default hands on to onFail(msg). onFinish runs last either way.
 */
public abstract class BaseObserverCallBack<T> {

    public abstract void onSuccess(T t);

    public void onFail(String errorMsg) {
    }

    public void onFail(String errorMsg, int code) {
        onFail(errorMsg);
    }

    public void onFinish() {
    }
}
