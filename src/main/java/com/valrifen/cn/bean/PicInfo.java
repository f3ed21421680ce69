package com.valrifen.cn.bean;

import java.io.Serializable;

/**
 * The last uploaded face picture: its link and when it was uploaded.
 */
public class PicInfo implements Serializable {

    private String link;
    private long time;

    public PicInfo(String link, long time) {
        this.link = link;
        this.time = time;
    }

    public String getLink() {
        return link;
    }
}
