package com.valrifen.cn.bean;

/**
 * A photo face-swap task: recordId when it is made, then result (the picture URL) once done.
 * taskStatus 5 is failed.
 */
public class ImageResultInfo {
    public String recordId;
    public String result;
    public int taskStatus;
}
