/*
 * One points history entry: the credit change, when it happened as text, and a description.
 */
package com.valrifen.cn.bean;

public class PointRecord {

    /**
     * Stored as an int, so it reads 0 when absent.
     */
    private int modifyCredit;
    /**
     * Kept as the received text, not parsed into a date.
     */
    private String createTime;
    private String detail;

    public int getModifyCredit() {
        return modifyCredit;
    }

    public void setModifyCredit(int modifyCredit) {
        this.modifyCredit = modifyCredit;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
