/*
 * Carries a single order number string, which is null until set.
 */
package com.valrifen.cn.bean;

public class PreOrderResp {

    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
