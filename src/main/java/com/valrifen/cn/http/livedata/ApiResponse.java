package com.valrifen.cn.http.livedata;

/**
 * The server's envelope: {"code": 0, "msg": "...", "data": ...}. Code 0 is success.
 */
public class ApiResponse<T> {

    public static final int CODE_SUCCESS = 0;
    /**
     * The login token is missing or expired; the user has to sign in again.
     */
    public static final int CODE_LOGIN_EXPIRED = 401;
    /**
     * The request never got an answer the app could read (no network, bad body).
     */
    public static final int CODE_NETWORK_ERROR = -1;

    private int code;
    private String msg;
    private T data;

    public ApiResponse() {
    }

    public ApiResponse(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(T data) {
        this.data = data;
    }
}
