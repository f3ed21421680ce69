// Stand-in for Tencent COS XML SDK's COSXMLUploadTask: one upload on a background thread. Its
// outcome goes to the result listener on that thread, also when the listener is set after the end.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.PutObjectRequest;

/**
 * Only the result listener exists here; the SDK's task also offers progress and state listeners,
 * pause, resume and cancel.
 */
public class COSXMLUploadTask {

    public static class COSXMLUploadTaskResult extends CosXmlResult {
        public String accessUrl;
    }

    private final CosXmlService cosXmlService;
    private final PutObjectRequest request;
    private CosXmlResultListener listener;
    private boolean done;
    private COSXMLUploadTaskResult result;
    private CosXmlClientException clientException;
    private CosXmlServiceException serviceException;

    COSXMLUploadTask(CosXmlService cosXmlService, PutObjectRequest request) {
        this.cosXmlService = cosXmlService;
        this.request = request;
    }

    void start() {
        new Thread(() -> {
            COSXMLUploadTaskResult uploaded = null;
            CosXmlClientException client = null;
            CosXmlServiceException service = null;
            try {
                uploaded = new COSXMLUploadTaskResult();
                // One single PUT here, where the SDK splits large files into a multipart upload.
                uploaded.accessUrl = cosXmlService.putObject(request);
            } catch (CosXmlClientException e) {
                client = e;
            } catch (CosXmlServiceException e) {
                service = e;
            }
            CosXmlResultListener target;
            synchronized (this) {
                done = true;
                result = client == null && service == null ? uploaded : null;
                clientException = client;
                serviceException = service;
                target = listener;
            }
            if (target != null) {
                report(target);
            }
        }, "cos-upload").start();
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        boolean finished;
        synchronized (this) {
            this.listener = listener;
            finished = done;
        }
        if (finished) {
            report(listener);
        }
    }

    private void report(CosXmlResultListener target) {
        if (result != null) {
            target.onSuccess(request, result);
        } else {
            target.onFail(request, clientException, serviceException);
        }
    }
}
