// Stand-in for Huawei HMS IAP (not served here): the environment is ready, and every purchase
// intent leads to a checkout that answers 60000 (cancelled by the user, nothing paid).
package com.huawei.hms.iap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.activity.AnswerActivity;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;

public class IapClient {
    private final Context context;

    IapClient(Context context) {
        this.context = context;
    }

    public Task<IsEnvReadyResult> isEnvReady() {
        // Always code 0, with no check for HMS Core or a signed-in account, where the real client
        // can fail with an IapApiException.
        return Tasks.fromResult(new IsEnvReadyResult(0));
    }

    public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
        // Nothing reaches a server; whatever priceType or developerPayload req holds, the
        // resolution always finishes cancelled with 60000.
        Intent checkout = new Intent(context, AnswerActivity.class)
                .putExtra("resultCode", Activity.RESULT_CANCELED)
                .putExtra("returnCode", 60000)
                .putExtra("errMsg", "user cancel")
                .putExtra("productId", req.getProductId());
        return Tasks.fromResult(new PurchaseIntentResult(new Status(0, "success", checkout)));
    }

    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        return new PurchaseResultInfo(data.getIntExtra("returnCode", -1),
                data.hasExtra("errMsg") ? data.getStringExtra("errMsg") : "",
                data.getStringExtra("inAppPurchaseData"));
    }
}
