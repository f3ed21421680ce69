/*
 * Plain mutable holder for the auto-renewal record; every field has a getter and setter, and
 * nothing here checks or derives values.
 */
package com.valrifen.cn.bean;

/**
 * The user's auto-renewal: subscriptionStatus 1 is active; an empty productName means none.
 */
public class SignVIPInfo {

    private String productName;
    /**
     * Kept as a raw string; no code here parses it as a time.
     */
    private String subscriptionEndTime;
    private String payTypeStr;
    /**
     * An int field starts at 0, so an instance that was never set reads as not active.
     */
    private int subscriptionStatus;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSubscriptionEndTime() {
        return subscriptionEndTime;
    }

    public void setSubscriptionEndTime(String subscriptionEndTime) {
        this.subscriptionEndTime = subscriptionEndTime;
    }

    public String getPayTypeStr() {
        return payTypeStr;
    }

    public void setPayTypeStr(String payTypeStr) {
        this.payTypeStr = payTypeStr;
    }

    public int getSubscriptionStatus() {
        return subscriptionStatus;
    }

    public void setSubscriptionStatus(int subscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus;
    }
}
