/*
 * Carries one string, ctime, which outside code can only read.
 */
package com.valrifen.cn.bean;

public class RFIntegralBean {

    private String ctime;

    public String getCtime() {
        return ctime;
    }
}
