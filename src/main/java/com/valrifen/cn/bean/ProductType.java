package com.valrifen.cn.bean;

import java.util.List;

/**
 * The products offered through one payment type ("支付宝", "微信" or "华为").
 */
public class ProductType {

    private String payTypeStr;
    private List<Product> productList;

    public String getPayTypeStr() {
        return payTypeStr;
    }

    public void setPayTypeStr(String payTypeStr) {
        this.payTypeStr = payTypeStr;
    }

    public List<Product> getProductList() {
        return productList;
    }

    public void setProductList(List<Product> productList) {
        this.productList = productList;
    }
}
