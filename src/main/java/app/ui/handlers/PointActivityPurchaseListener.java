/*
 * Forwards task success and failure events, as well as PointAdapter item clicks, to PointActivity.
 * The case index picks the task stage: 0 for the environment-ready check and 1 for the purchase
 * intent. Item clicks ignore the index.
 */
package app.ui.handlers;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.valrifen.cn.ui.customize.PointActivity;
import com.valrifen.cn.ui.customize.PointAdapter;

public final class PointActivityPurchaseListener implements OnSuccessListener, OnFailureListener, PointAdapter.OnItemClickListener {
    public final PointActivity activity;
    public final int caseIndex;

    public PointActivityPurchaseListener(PointActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        // Only index 1 is treated as a purchase-intent failure; any other index reports an
        // environment-ready failure.
        switch (caseIndex) {
            case 1 -> activity.onPurchaseIntentFailed(e);
            default ->
                    activity.onEnvReadyFailed(e);
        }
    }

    @Override
    public void onOK(int position) {
        activity.onProductClick(position);
    }

    @Override
    public void onSuccess(Object result) {
        // Index 0 casts the result to IsEnvReadyResult and any other index casts it to
        // PurchaseIntentResult, so a result of the other type throws ClassCastException.
        switch (caseIndex) {
            case 0 ->
                    activity.onEnvReady((IsEnvReadyResult) result);
            default ->
                    activity.onPurchaseIntent((PurchaseIntentResult) result);
        }
    }
}
