/*
 * Holds two strings, inviteUrl and videoUrl, each exposed only through a getter.
 */
package com.valrifen.cn.bean;

public class RFInviteUrlBean {

    private String inviteUrl;
    private String videoUrl;

    public String getInviteUrl() {
        return inviteUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
