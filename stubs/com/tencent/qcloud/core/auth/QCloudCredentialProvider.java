// Stand-in for Tencent Cloud's QCloudCredentialProvider: where the COS client gets its credentials.
package com.tencent.qcloud.core.auth;

public interface QCloudCredentialProvider {

    QCloudLifecycleCredentials getCredentials();
}
