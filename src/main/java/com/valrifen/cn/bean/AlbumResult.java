/*
 * Describes one album task: its record id, a status code and the list of generated images, each
 * carrying only an image URL.
 */
package com.valrifen.cn.bean;

import java.util.List;

/**
 * One album task. taskStatus 4 is done, 5 is failed, anything else is still being made.
 */
public class AlbumResult {

    private String recordId;
    /**
     * Stored as an int, so a missing value reads 0, which is neither 4 nor 5 and so counts as
     * still being made.
     */
    private int taskStatus;
    /**
     * Null until set, so check it before iterating.
     */
    private List<ItemsBean> items;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
