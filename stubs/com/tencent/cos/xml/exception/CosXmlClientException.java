// Stand-in for Tencent COS XML SDK's CosXmlClientException: the upload failed on this side (file, network).
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {

    public CosXmlClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
