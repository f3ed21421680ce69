package com.valrifen.cn.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.valrifen.cn.R;
import com.valrifen.cn.TestSupport;
import com.valrifen.cn.ui.VIPCenterActivity;
import com.valrifen.cn.ui.VipActivity;
import com.valrifen.cn.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dialog.AgreementDialog2;
import app.dialog.MessageDialog;
import backend.BackendStandIn;

/** J21: the auto-renewal bought on the VIP screen shows in the VIP center and is cancelled there. */
@RunWith(RobolectricTestRunner.class)
public class VipCenterTest {

    private static ActivityController<VIPCenterActivity> openCenter() {
        ActivityController<VIPCenterActivity> c = Robolectric.buildActivity(VIPCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VIPCenterActivity.class)).setup();
        // The settle gives the center's startup request time to finish before callers read its
        // views.
        TestSupport.settle(500);
        return c;
    }

    @Test
    public void subscriptionShownAndCancelled() {
        // The backend handle is taken first because the test needs it later to mark the order
        // paid.
        BackendStandIn backend = TestSupport.backend();
        TestSupport.signIn();
        TestSupport.drainStarted();
        // Without a subscription the VIP center shows no subscription panel.
        ActivityController<VIPCenterActivity> none = openCenter();
        assertEquals(View.GONE, none.get().binding.vipInfoLayout.getVisibility());
        none.pause().stop().destroy();

        // SVIP tab, the monthly auto-renewal, WeChat Pay; buying without ticking the renewal
        // agreement asks for it first. The provider reports the order paid (test code).
        ActivityController<VipActivity> vc = Robolectric.buildActivity(VipActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VipActivity.class)).setup();
        TestSupport.settle(500);
        VipActivity vip = vc.get();
        vip.binding.vipTab.performClick();
        // Position 1 of the SVIP list is expected to be the monthly auto-renewal product.
        vip.adapter.listener.onOK(1);
        assertEquals("svip_month_auto", vip.selectedProduct.getProductId());
        // The renewal-agreement row linearLayout4 is visible for this auto-renewal product.
        assertEquals(View.VISIBLE, vip.binding.linearLayout4.getVisibility());
        vip.binding.linearLayout6.performClick();
        // The first buy tap only opens the product panel. The second tap tries to order, but the
        // agreement is not ticked, so AgreementDialog2 opens instead.
        vip.binding.textView4.performClick();
        vip.binding.textView4.performClick();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement instanceof AgreementDialog2 && agreement.isShowing());
        agreement.findViewById(R.id.confirm_button).performClick();
        // Confirming the dialog ticks the agreement row, and the purchase then goes on to start
        // the WeChat Pay reply screen.
        assertTrue(vip.binding.linearLayout4.isSelected());
        TestSupport.settle(500);
        Intent reply = TestSupport.waitForStart(WXPayEntryActivity.class, 5);
        // The order is marked paid before the reply activity is created, so it is already paid
        // when the app handles the reply.
        backend.payOrder(vip.orderNo);
        reply.putExtra("wx_err_code", 0);
        Robolectric.buildActivity(WXPayEntryActivity.class, reply).setup();
        TestSupport.settle(800);
        assertTrue(vip.isFinishing());
        vc.pause().stop().destroy();

        // The VIP center shows the subscription and cancels it after confirmation.
        ActivityController<VIPCenterActivity> cc = openCenter();
        VIPCenterActivity center = cc.get();
        assertEquals(View.VISIBLE, center.binding.vipInfoLayout.getVisibility());
        assertEquals("连续包月超级会员", center.binding.productNameView.getText().toString());
        // The expiry date changes from run to run, so only its yyyy-MM-dd shape followed by 到期 is
        // checked.
        assertTrue(center.binding.expireView.getText().toString().matches("\\d{4}-\\d{2}-\\d{2}到期"));
        assertEquals("微信", center.binding.payTypeView.getText().toString());
        assertEquals(View.VISIBLE, center.binding.cancelButton.getVisibility());
        center.binding.cancelButton.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof MessageDialog && confirm.isShowing());
        // sign_confirm is the MessageDialog's confirm button, which sends the cancellation.
        confirm.findViewById(R.id.sign_confirm).performClick();
        TestSupport.settle(500);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        // The same center instance hides its cancel button as soon as the server reports success.
        assertEquals(View.GONE, center.binding.cancelButton.getVisibility());
        cc.pause().stop().destroy();

        // Cancelled: the membership runs to its end, with nothing left to cancel.
        ActivityController<VIPCenterActivity> after = openCenter();
        // A new center instance still shows the membership panel, with no cancel button.
        assertEquals(View.VISIBLE, after.get().binding.vipInfoLayout.getVisibility());
        assertEquals(View.GONE, after.get().binding.cancelButton.getVisibility());
        after.pause().stop().destroy();
    }
}
