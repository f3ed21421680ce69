/*
 * Carries one string, orderNo, through a plain getter and setter pair.
 */
package com.valrifen.cn.bean.req;

public class WxOrdPay {

    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
