// Stand-in for Huawei HMS account (not served here): reads the sign-in screen's answer.
package com.huawei.hms.support.account;

import android.content.Context;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.hms.support.api.client.Status;

public class AccountAuthManager {
    public static AccountAuthService getService(Context context, AccountAuthParams params) {
        return new AccountAuthService(context, params);
    }

    /**
     * No answer (a null intent or one without a code) is a sign-in cancelled by the user.
     */
    public static Task<AuthAccount> parseAuthResultFromIntent(Intent data) {
        if (data == null || data.getStringExtra("authorizationCode") == null) {
            return Tasks.fromException(new ApiException(new Status(2012, "sign in cancelled", null)));
        }
        return Tasks.fromResult(new AuthAccount(data.getStringExtra("authorizationCode")));
    }
}
