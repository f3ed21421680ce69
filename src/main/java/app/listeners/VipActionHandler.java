/*
 * Serves VipActivity's purchase flow through the Huawei task success and failure listeners and
 * three dialog listener interfaces. The integer given at construction picks which activity method
 * each callback calls. Every callback switches on that same integer, so one value can mean
 * different targets per interface. Values a switch does not name take its default branch.
 */
package app.listeners;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.valrifen.cn.ui.VipActivity;

import app.dialog.AgreementDialog2;
import app.dialog.DateDialog;
import app.dialog.VipDialog;

public final class VipActionHandler implements OnSuccessListener, OnFailureListener, DateDialog.OpenListener, AgreementDialog2.AgreementListener, VipDialog.VipDialogListener {
    /**
     * The selector read by all five callbacks; for example, 6 and 9 matter in onClick, 1 in
     * onFailure, and 0 in onSuccess.
     */
    public final int classId;
    public final VipActivity activity;

    public VipActionHandler(VipActivity vipActivity, int switchingClassId) {
        this.classId = switchingClassId;
        // Only a default branch exists, so the activity is stored for every selector value.
        switch (switchingClassId) {
            default:
                this.activity = vipActivity;
                return;
        }
    }

    @Override
    public void onClick() {
        // 6 takes the SVIP back payment, 9 selects the weekly product and pays, and anything else
        // takes the normal back payment.
        switch (this.classId) {
            case 6:
                this.activity.backPaySvip();
                return;
            case 9:
                this.activity.selectWeekProductAndPay();
                return;
            default:
                this.activity.backPayNormal();
                return;
        }
    }

    @Override
    public void onFailure(Exception exc) {
        // 1 reports a purchase failure; every other value, including 0, treats the exception as an
        // environment error.
        switch (this.classId) {
            case 1:
                this.activity.onHwPurchaseFailure(exc);
                return;
            default:
                this.activity.onHwEnvError(exc);
                return;
        }
    }

    @Override
    public void onOK() {
        // 4 opens the SVIP dialog; every other value confirms the agreed payment.
        switch (this.classId) {
            case 4:
                this.activity.openSvipDialog();
                return;
            default:
                this.activity.confirmPayAgreed();
                return;
        }
    }

    @Override
    public void onOpen() {
        // 2 runs payConfirmA; every other value runs payConfirmB.
        switch (this.classId) {
            case 2:
                this.activity.payConfirmA();
                return;
            default:
                this.activity.payConfirmB();
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // 0 casts the result to IsEnvReadyResult and every other value to PurchaseIntentResult, so
        // a result of the other type throws ClassCastException.
        switch (this.classId) {
            case 0:
                this.activity.onHwEnvReady((IsEnvReadyResult) obj);
                return;
            default:
                this.activity.onHwPurchaseIntent((PurchaseIntentResult) obj);
                return;
        }
    }
}
