/*
 * Wraps one int, integral, which is readable only and stays 0 until assigned.
 */
package com.valrifen.cn.bean;

public class RFUserIntegral {

    private int integral;

    public int getIntegral() {
        return integral;
    }
}
