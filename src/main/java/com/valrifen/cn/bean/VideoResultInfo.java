/*
 * Carries the state of one video task as a mutable bean: four private fields behind getters and
 * setters, plus two public fields that callers set and read directly.
 */
package com.valrifen.cn.bean;

public class VideoResultInfo {

    private String msg;
    private String taskId;
    private Integer taskStatus;
    private String videoUrl;
    /**
     * Public with no accessors; both this and result stay null until assigned from outside.
     */
    public String recordId;
    public String result;

    public String getMsg() {
        return msg;
    }

    public String getTaskId() {
        return taskId;
    }

    public Integer getTaskStatus() {
        return taskStatus;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskStatus(Integer taskStatus) {
        this.taskStatus = taskStatus;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
