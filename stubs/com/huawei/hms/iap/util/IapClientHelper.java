// Stand-in for Huawei HMS IAP (not served here): reads the return code of an HMS screen's answer.
package com.huawei.hms.iap.util;

import android.content.Intent;

public class IapClientHelper {
    public static int parseRespCodeFromIntent(Intent data) {
        return data.getIntExtra("returnCode", -1);
    }
}
