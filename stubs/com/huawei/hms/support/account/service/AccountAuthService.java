// Stand-in for Huawei HMS account (not served here): its sign-in screen answers at once as a
// signed-in Huawei ID, with a fresh authorization code when one was asked for.
package com.huawei.hms.support.account.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.huawei.hms.activity.AnswerActivity;
import com.huawei.hms.support.account.request.AccountAuthParams;

import java.util.UUID;

public class AccountAuthService {
    private final Context context;
    private final AccountAuthParams params;

    public AccountAuthService(Context context, AccountAuthParams params) {
        this.context = context;
        this.params = params;
    }

    public Intent getSignInIntent() {
        Intent intent = new Intent(context, AnswerActivity.class)
                .putExtra("resultCode", Activity.RESULT_OK);
        if (params.isAuthorizationCode()) {
            intent.putExtra("authorizationCode", "hw-code-" + UUID.randomUUID().toString().replace("-", ""));
        }
        return intent;
    }
}
