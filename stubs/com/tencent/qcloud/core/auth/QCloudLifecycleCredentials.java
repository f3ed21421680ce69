// Stand-in for Tencent Cloud's QCloudLifecycleCredentials: temporary credentials with an expiry.
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials {

    /** Security token sent with each request (x-cos-security-token). */
    String getToken();
}
