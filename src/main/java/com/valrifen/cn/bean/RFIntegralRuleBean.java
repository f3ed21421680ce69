/*
 * Holds one rule row, strings id and day and an int integral, all read-only from outside.
 */
package com.valrifen.cn.bean;

public class RFIntegralRuleBean {

    private String id;
    private String day;
    private int integral;

    public String getId() {
        return id;
    }

    public String getDay() {
        return day;
    }

    public int getIntegral() {
        return integral;
    }
}
