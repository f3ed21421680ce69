// Stand-in for Tencent COS XML SDK's CosXmlService: stores a file with an HTTP PUT carrying the
// temporary security token. With the system property valrifen.api.base set, the file goes to the
// backend stand-in (<base>/cos/<bucket>/<key>, served back at <base>/files/<bucket>/<key>);
// otherwise to the bucket's COS host.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class CosXmlService {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final CosXmlServiceConfig config;
    private final QCloudCredentialProvider credentialProvider;

    public CosXmlService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    /** Sends the file and answers the URL it can be read back at. Runs on the caller's thread. */
    public String putObject(PutObjectRequest request) throws CosXmlClientException, CosXmlServiceException {
        String key = request.getCosPath().startsWith("/") ? request.getCosPath().substring(1) : request.getCosPath();
        String base = System.getProperty("valrifen.api.base");
        String putUrl;
        String accessUrl;
        if (base != null) {
            base = base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
            putUrl = base + "/cos/" + request.getBucket() + "/" + key;
            accessUrl = base + "/files/" + request.getBucket() + "/" + key;
        } else {
            putUrl = (config.isHttps() ? "https://" : "http://") + request.getBucket() + ".cos."
                    + config.getRegion() + ".myqcloud.com/" + key;
            accessUrl = putUrl;
        }
        File file = new File(request.getSrcPath());
        if (!file.isFile()) {
            throw new CosXmlClientException("file not found: " + request.getSrcPath(), null);
        }
        String contentType = URLConnection.guessContentTypeFromName(file.getName());
        RequestBody body = RequestBody.create(
                MediaType.parse(contentType != null ? contentType : "application/octet-stream"), file);
        Request put = new Request.Builder()
                .url(putUrl)
                .header("x-cos-security-token", credentialProvider.getCredentials().getToken())
                .put(body)
                .build();
        try (Response response = CLIENT.newCall(put).execute()) {
            if (!response.isSuccessful()) {
                throw new CosXmlServiceException(response.code() + " " + response.message());
            }
        } catch (IOException e) {
            throw new CosXmlClientException(e.getMessage(), e);
        }
        return accessUrl;
    }
}
