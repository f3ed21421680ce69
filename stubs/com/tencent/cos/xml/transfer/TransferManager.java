// Stand-in for Tencent COS XML SDK's TransferManager: starts uploads through the CosXmlService.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.model.object.PutObjectRequest;

public class TransferManager {

    private final CosXmlService cosXmlService;

    public TransferManager(CosXmlService cosXmlService, TransferConfig transferConfig) {
        this.cosXmlService = cosXmlService;
    }

    /** Starts sending at once; uploadId (resuming an earlier upload) is not kept here. */
    public COSXMLUploadTask upload(PutObjectRequest request, String uploadId) {
        COSXMLUploadTask task = new COSXMLUploadTask(cosXmlService, request);
        task.start();
        return task;
    }
}
