/*
 * Runs the membership purchase signed out, then signed in. Signed out, confirming payment only
 * leads to sign-in. Signed in, the product titles load, and choosing the yearly option sets the
 * price. Each confirmation makes a new order number, and each of the two payment routes comes back
 * as a failure toast. The screen stays open and the user never becomes VIP.
 */
package com.valrifen.cn.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.valrifen.cn.TestSupport;
import com.valrifen.cn.ui.RFMemberActivity;
import com.valrifen.cn.ui.RFSignInActivity;
import com.valrifen.cn.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.common.UserConfig;

/** L4: the other version's membership purchase; the payment stand-ins answer cancelled, orders stay unpaid. */
@RunWith(RobolectricTestRunner.class)
public class OldMemberTest {

    @Test
    public void productsShowPayingIsCancelledAndNobodyBecomesVip() {
        TestSupport.openMain();
        // Signed out, paying leads to sign-in.
        RFMemberActivity signedOut = Robolectric.buildActivity(RFMemberActivity.class).setup().get();
        // Waits for the products to load before the pay button is used.
        TestSupport.settle(500);
        signedOut.binding.includeVip.tvConfirmPay.performClick();
        assertNotNull(TestSupport.nextStarted(RFSignInActivity.class));

        TestSupport.signIn();
        RFMemberActivity member = Robolectric.buildActivity(RFMemberActivity.class).setup().get();
        TestSupport.settle(500);
        assertEquals("月度会员", member.binding.tvTitleOfVip.getText().toString());
        assertEquals("年度超级会员", member.binding.tvTitleOfForSevenYear.getText().toString());
        member.binding.tvCouponVipOfYear.performClick();
        // The price shown follows the option just clicked.
        assertEquals("6.0元", member.binding.tvPrice.getText().toString());

        // WeChat Pay (the default): an order is made, WeChat answers cancelled, the screen says it failed.
        member.binding.includeVip.tvConfirmPay.performClick();
        TestSupport.settle(500);
        // The order number is set only after the server has created the order.
        assertFalse(member.orderNo.isEmpty());
        // Building the pay entry activity from the started intent delivers WeChat's answer back to
        // the member screen.
        Robolectric.buildActivity(WXPayEntryActivity.class, TestSupport.nextStarted(WXPayEntryActivity.class)).setup();
        TestSupport.settle(300);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        // Alipay answers cancelled (6001) as well.
        String wechatOrder = member.orderNo;
        ShadowToast.reset();
        member.binding.includeVip.layoutAliPay.performClick();
        member.binding.includeVip.tvConfirmPay.performClick();
        // The Alipay route gets a longer wait before its answer is checked.
        TestSupport.settle(1500);
        // Each confirmation creates a fresh order, so the number differs from the WeChat one.
        assertFalse(member.orderNo.equals(wechatOrder));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(member.isFinishing());
        assertFalse(UserConfig.isVipAvailable());
    }
}
