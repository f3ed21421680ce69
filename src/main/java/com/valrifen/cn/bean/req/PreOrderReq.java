/*
 * Carries one string, productId, through a plain getter and setter pair.
 */
package com.valrifen.cn.bean.req;

public class PreOrderReq {

    private String productId;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
