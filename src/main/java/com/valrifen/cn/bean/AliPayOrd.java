package com.valrifen.cn.bean;

public class AliPayOrd {

    /**
     * 2: body is a link opened in the Alipay app; otherwise body is the order string for the SDK.
     */
    private int signType;
    private String body;

    public int getSignType() {
        return signType;
    }

    public void setSignType(int signType) {
        this.signType = signType;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
