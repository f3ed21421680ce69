/*
 * Receives the signed VIP info response and, on the UI thread, either fills VIPCenterActivity's
 * subscription panel or hides it when no product name is present. The panel's cancel button opens
 * a confirmation dialog. Confirming sends the cancel-subscription request, observed with the
 * activity as lifecycle owner. That request's observer shows a toast and hides the button when the
 * response code is zero.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;

import app.api.ApiFactory;
import app.dialog.MessageDialog;

import com.valrifen.cn.bean.SignVIPInfo;
import com.valrifen.cn.http.livedata.ApiResponse;
import com.valrifen.cn.http.livedata.BaseObserver;
import com.valrifen.cn.http.livedata.BaseObserverCallBack;
import com.valrifen.cn.ui.VIPCenterActivity;

public class SignVipCallback extends BaseObserverCallBack<ApiResponse<SignVIPInfo>> {
    /**
     * Its binding holds every view these callbacks change, and its showToast reports each outcome.
     */
    public final VIPCenterActivity activity;

    public SignVipCallback(VIPCenterActivity activity) {
        this.activity = activity;
    }

    private void cancelSign2() {
        // Observer for the cancel request: a failure shows its message as a toast, and a success
        // inspects the response code.
        BaseObserver<ApiResponse<Object>> cancelResultObserver = new BaseObserver<>(new BaseObserverCallBack<ApiResponse<Object>>() {
            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                activity.showToast(msg);
            }

            @Override
            public void onSuccess(ApiResponse<Object> model) {
                // Views change only on the UI thread. Code 0 means the cancel succeeded, so the
                // button is hidden. Any other code only shows the failure toast.
                activity.runOnUiThread(() -> {
                    if (model.getCode() == 0) {
                        activity.showToast("取消成功");
                        activity.binding.cancelButton.setVisibility(View.GONE);
                    } else {
                        activity.showToast("取消失败");
                    }
                });
            }
        });
        // Subscribes with the activity as lifecycle owner, so delivery follows that activity's
        // lifecycle.
        ApiFactory.getLoginApi().cancelSign().observe(
                activity,
                cancelResultObserver);
    }

    private void showCancelConfirm(ApiResponse<SignVIPInfo> signResult, View v) {
        // The dialog body uses the first ten characters of the subscription end time. An end time
        // shorter than ten characters makes substring throw.
        MessageDialog messageDialog = new MessageDialog(activity, "确定取消订阅吗", "取消订阅后，你的会员资格将于" + signResult.getData().getSubscriptionEndTime().substring(0, 10) + "到期");
        // The cancel request is sent only when the dialog's listener fires.
        messageDialog.setListener(() -> cancelSign2());
        messageDialog.show();
    }

    private void bindVipInfo(ApiResponse<SignVIPInfo> signResult) {
        // A null or empty product name means there is nothing to show, so the whole info layout is
        // hidden instead.
        if (!TextUtils.isEmpty(signResult.getData().getProductName())) {
            activity.binding.productNameView.setText(signResult.getData().getProductName());
            activity.binding.expireView.setText(signResult.getData().getSubscriptionEndTime().substring(0, 10) + "到期");
            activity.binding.payTypeView.setText(signResult.getData().getPayTypeStr());

            activity.binding.vipInfoLayout.setVisibility(View.VISIBLE);

            //查询订阅是否有效
            if (signResult.getData().getSubscriptionStatus() != 1) {
                //隐藏取消订阅按钮
                activity.binding.cancelButton.setVisibility(View.GONE);
            }
            // The listener is attached even if the button was just hidden. It captures this
            // response, so the dialog quotes this response's end time.
            activity.binding.cancelButton.setOnClickListener(v -> {
                showCancelConfirm(signResult, v);
            });
        } else {
            activity.binding.vipInfoLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFail(String msg) {
        // Only the base handling runs, so the views keep whatever they showed before.
        super.onFail(msg);

    }

    @Override
    public void onSuccess(ApiResponse<SignVIPInfo> model) {
        // runOnUiThread runs the binding at once if already on the UI thread, and otherwise posts
        // it there.
        activity.runOnUiThread(() -> {
            bindVipInfo(model);
        });
    }
}
