/*
 * Mutable holder for one upload: the bucket, region and object key to write, temporary credentials
 * and a time value in seconds, each behind a plain getter and setter.
 */
package com.valrifen.cn.bean;

/**
 * Temporary cloud-storage credentials and the object key to upload to.
 */
public class UploadInfo {

    private String bucketName;
    private String region;
    private String key;
    /**
     * Nothing here ties the id, key and token together; each setter replaces only its own field,
     * so a caller refreshing credentials sets all three itself.
     */
    private String tmpSecretId;
    private String tmpSecretKey;
    private String sessionToken;
    /**
     * A boxed Long that is null until set; unboxing null into a long throws NullPointerException.
     */
    private Long currentUtcSeconds;

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTmpSecretId() {
        return tmpSecretId;
    }

    public void setTmpSecretId(String tmpSecretId) {
        this.tmpSecretId = tmpSecretId;
    }

    public String getTmpSecretKey() {
        return tmpSecretKey;
    }

    public void setTmpSecretKey(String tmpSecretKey) {
        this.tmpSecretKey = tmpSecretKey;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public Long getCurrentUtcSeconds() {
        return currentUtcSeconds;
    }

    public void setCurrentUtcSeconds(Long currentUtcSeconds) {
        this.currentUtcSeconds = currentUtcSeconds;
    }
}
