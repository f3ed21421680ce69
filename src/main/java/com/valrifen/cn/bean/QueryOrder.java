/*
 * Nests two objects, each null until set: the order's pay status and the user's membership fields.
 * Callers must null-check both before reading them.
 */
package com.valrifen.cn.bean;

/**
 * An order's state (payStatus 1 is paid) and the user's membership after it.
 */
public class QueryOrder {

    private OrderResultDTO orderResult;
    private UserInfoDTO userInfo;

    public OrderResultDTO getOrderResult() {
        return orderResult;
    }

    public void setOrderResult(OrderResultDTO orderResult) {
        this.orderResult = orderResult;
    }

    public UserInfoDTO getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoDTO userInfo) {
        this.userInfo = userInfo;
    }

    public static class OrderResultDTO {
        /**
         * Stored as an int, so a missing status reads 0, which is not 1 and so means not paid.
         */
        private int payStatus;

        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }
    }

    public static class UserInfoDTO {
        public int vipLevel;
        /**
         * memberStatus and remainNum are boxed Integers, so they stay null when unset, unlike
         * vipLevel, which reads 0. Unboxing them into an int without a null check throws
         * NullPointerException.
         */
        private Integer memberStatus;
        /**
         * Kept as text, not parsed into a date.
         */
        private String memberExpireTimeStr;
        private Integer remainNum;

        public Integer getMemberStatus() {
            return memberStatus;
        }

        public void setMemberStatus(Integer memberStatus) {
            this.memberStatus = memberStatus;
        }

        public String getMemberExpireTimeStr() {
            return memberExpireTimeStr;
        }

        public void setMemberExpireTimeStr(String memberExpireTimeStr) {
            this.memberExpireTimeStr = memberExpireTimeStr;
        }

        public Integer getRemainNum() {
            return remainNum;
        }

        public void setRemainNum(Integer remainNum) {
            this.remainNum = remainNum;
        }
    }
}
