package com.valrifen.cn.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.valrifen.cn.TestSupport;
import com.valrifen.cn.ui.VipActivity;
import com.valrifen.cn.uitls.LiveDataBus;
import com.valrifen.cn.wxapi.WXPayEntryActivity;
import com.valrifen.cn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.common.PreferenceHelper2;
import app.dialog.VipDialog;
import backend.BackendStandIn;

/** J20: VIP products, Alipay and WeChat Pay answered unpaid, the leave offer, and a paid order. */
@RunWith(RobolectricTestRunner.class)
public class VipPurchaseTest {

    @Test
    public void buyVipUnpaidThenPaidFromTheLeaveOffer() {
        BackendStandIn backend = TestSupport.backend();
        TestSupport.signIn();
        TestSupport.drainStarted();
        ActivityController<VipActivity> controller = Robolectric.buildActivity(VipActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VipActivity.class)).setup();
        TestSupport.settle(500);
        VipActivity vip = controller.get();
        String notPaid = vip.getString(R.string.check_pay_status);
        // Alipay first, the VIP tab lists the products below SVIP, the first one selected.
        assertTrue(vip.binding.imageView5.isSelected());
        assertEquals(2, vip.binding.recyclerView.getAdapter().getItemCount());
        assertEquals("月度会员", vip.binding.productNameText.getText().toString());
        assertEquals("￥18.0", vip.binding.textView7.getText().toString());

        // A first tap on buy only opens the product panel: nothing is ordered yet.
        vip.binding.textView4.performClick();
        assertEquals(View.VISIBLE, vip.binding.linearLayout3.getVisibility());
        assertEquals("", vip.orderNo);

        // Alipay: pre-order and order at the server; the Alipay stand-in answers cancelled.
        vip.binding.textView4.performClick();
        TestSupport.settle(800);
        String aliOrder = vip.orderNo;
        assertFalse(aliOrder.isEmpty());
        assertEquals(notPaid, ShadowToast.getTextOfLatestToast());
        assertEquals(0, PreferenceHelper2.getPreferences("memberStatus", 0));

        // WeChat Pay: WeChat answers cancelled through WXPayEntryActivity.
        vip.binding.linearLayout6.performClick();
        assertTrue(vip.binding.imageView6.isSelected());
        vip.binding.textView4.performClick();
        TestSupport.settle(500);
        assertNotEquals(aliOrder, vip.orderNo);
        Robolectric.buildActivity(WXPayEntryActivity.class, TestSupport.waitForStart(WXPayEntryActivity.class, 5)).setup();
        TestSupport.settle(300);
        assertEquals(notPaid, ShadowToast.getTextOfLatestToast());
        assertEquals(0, PreferenceHelper2.getPreferences("memberStatus", 0));
        assertFalse(vip.isFinishing());

        // Leaving shows the offer for the monthly VIP; taking it pays by WeChat. This time the
        // payment provider reports the order paid (test code only), and WeChat answers OK.
        vip.onBackPressed();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof VipDialog && offer.isShowing());
        assertEquals("vip_month", ((VipDialog) offer).product.getProductId());
        ((VipDialog) offer).binding.vipBadge.performClick();
        TestSupport.settle(500);
        Intent reply = TestSupport.waitForStart(WXPayEntryActivity.class, 5);
        List<Object> vipEvents = new ArrayList<>();
        LiveDataBus.get().with("EVENT_VIP_SUCCESSFUL").observeForever(vipEvents::add);
        vipEvents.clear();
        backend.payOrder(vip.orderNo);
        reply.putExtra("wx_err_code", 0);
        Robolectric.buildActivity(WXPayEntryActivity.class, reply).setup();
        TestSupport.settle(800);
        assertEquals(vip.getString(R.string.pay_successful), ShadowToast.getTextOfLatestToast());
        assertEquals(1, PreferenceHelper2.getPreferences("memberStatus", 0));
        assertEquals(Collections.singletonList(true), vipEvents);
        assertTrue(vip.isFinishing());
        controller.pause().stop().destroy();
    }
}
