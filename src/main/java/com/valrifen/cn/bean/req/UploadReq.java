/*
 * Names a file to upload and carries a privacy flag that starts as true.
 */
package com.valrifen.cn.bean.req;

import com.google.gson.annotations.SerializedName;

public class UploadReq {

    private String fileName;
    /**
     * Gson writes and reads this field under the key private, a name Java cannot use for a field.
     */
    @SerializedName("private")
    private Boolean privateX=true;

    public String getFileName() {
        return fileName;
    }

    public Boolean getPrivateX() {
        return privateX;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setPrivateX(Boolean privateX) {
        this.privateX = privateX;
    }
}
