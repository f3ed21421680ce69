// Stand-in for Tencent Cloud's BasicLifecycleCredentialProvider: asks the app for fresh credentials.
package com.tencent.qcloud.core.auth;

public abstract class BasicLifecycleCredentialProvider implements QCloudCredentialProvider {

    public abstract QCloudLifecycleCredentials fetchNewCredentials();

    @Override
    public QCloudLifecycleCredentials getCredentials() {
        return fetchNewCredentials();
    }
}
