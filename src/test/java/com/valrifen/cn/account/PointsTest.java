package com.valrifen.cn.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.valrifen.cn.R;
import com.valrifen.cn.TestSupport;
import com.valrifen.cn.bean.PointRecord;
import com.valrifen.cn.ui.customize.PointActivity;
import com.valrifen.cn.ui.customize.PointDetailActivity;
import com.valrifen.cn.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.common.AppPrefs;
import backend.BackendStandIn;

/** J22 buying points (unpaid, then paid), J23 the points history with its filter and pages. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {

    /** Opens the points screen as the Me page does. */
    private static ActivityController<PointActivity> openPoints() {
        ActivityController<PointActivity> c = Robolectric.buildActivity(PointActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PointActivity.class)).setup();
        TestSupport.settle(500);
        return c;
    }

    /** Pays for the selected product with WeChat; paid stands for the provider's notice (test code). */
    private static void payWithWeChat(BackendStandIn backend, PointActivity points, boolean paid) {
        points.binding.payButton.performClick();
        TestSupport.settle(500);
        Intent reply = TestSupport.waitForStart(WXPayEntryActivity.class, 5);
        if (paid) {
            backend.payOrder(points.orderNo);
            reply.putExtra("wx_err_code", 0);
        }
        Robolectric.buildActivity(WXPayEntryActivity.class, reply).setup();
        TestSupport.settle(800);
    }

    @Test
    public void buyPointsUnpaidThenPaid() {
        BackendStandIn backend = TestSupport.backend();
        TestSupport.signIn();
        TestSupport.drainStarted();
        ActivityController<PointActivity> c = openPoints();
        PointActivity points = c.get();
        String fail = points.getString(R.string.pay_fail);
        assertEquals("0", points.binding.textView2.getText().toString());
        assertTrue(points.binding.imageView3.isSelected());
        assertEquals(2, points.binding.recyclerView.getAdapter().getItemCount());

        // Choose the 50-point product, then WeChat answers cancelled: no points.
        points.adapter.listener.onOK(1);
        assertEquals("credit_50", points.selectedProduct.getProductId());
        payWithWeChat(backend, points, false);
        assertEquals(fail, ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppPrefs.getPoint());

        // Alipay keeps the grid position and answers cancelled too.
        points.binding.alipayLayout.performClick();
        assertTrue(points.binding.imageView2.isSelected() && !points.binding.imageView3.isSelected());
        assertEquals("credit_50", points.selectedProduct.getProductId());
        ShadowToast.reset();
        points.binding.payButton.performClick();
        TestSupport.settle(800);
        assertEquals(fail, ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppPrefs.getPoint());
        assertFalse(points.isFinishing());

        // Back on WeChat, the order is paid this time: the points arrive and the screen closes.
        points.binding.linearLayout4.performClick();
        payWithWeChat(backend, points, true);
        assertEquals("积分充值成功", ShadowToast.getTextOfLatestToast());
        assertEquals(50, AppPrefs.getPoint());
        assertTrue(points.isFinishing());
        c.pause().stop().destroy();
    }

    @Test
    public void pointsHistoryFilterAndPages() {
        TestSupport.signIn();
        TestSupport.drainStarted();
        TestSupport.buyOnServer("credit_50"); // bought as in buyPointsUnpaidThenPaid
        for (int i = 0; i < 21; i++) { // another use of the account spends a point (a photo repair)
            assertEquals(0, TestSupport.server("/apps/faceFusion/image/process/repair", "{\"imageUrl\":\"/media/sample.jpg\"}").get("code").getAsInt());
        }
        // The history opens from the points screen (signed in).
        ActivityController<PointActivity> again = openPoints();
        again.get().binding.pointDetail.performClick();
        ActivityController<PointDetailActivity> c = Robolectric.buildActivity(PointDetailActivity.class,
                TestSupport.waitForStart(PointDetailActivity.class, 5)).setup();
        TestSupport.settle(500);
        PointDetailActivity detail = c.get();

        // All records, 20 a page, newest first; scrolling to the end loads the rest.
        assertEquals(20, detail.adapter.getItemCount());
        assertEquals(-1, detail.records.get(0).getModifyCredit());
        detail.binding.pullLoadMoreRecyclerView.loadMore();
        TestSupport.settle(500);
        assertEquals(22, detail.adapter.getItemCount());
        assertEquals("购买50积分", detail.records.get(21).getDetail());

        // Spent: only the negative records, first page again.
        detail.binding.linearLayout2.performClick();
        TestSupport.settle(500);
        assertTrue(detail.binding.linearLayout2.isSelected() && !detail.binding.linearLayout1.isSelected());
        assertEquals(20, detail.adapter.getItemCount());
        for (PointRecord r : detail.records) {
            assertEquals(-1, r.getModifyCredit());
        }
        // Earned: the one purchase; loading more past the end changes nothing.
        detail.binding.linearLayout3.performClick();
        TestSupport.settle(500);
        assertEquals(1, detail.adapter.getItemCount());
        assertEquals(50, detail.records.get(0).getModifyCredit());
        detail.binding.pullLoadMoreRecyclerView.loadMore();
        TestSupport.settle(500);
        assertEquals(1, detail.adapter.getItemCount());
        assertEquals(View.VISIBLE, detail.binding.pullLoadMoreRecyclerView.getVisibility());
        assertEquals(View.GONE, detail.binding.textView.getVisibility());
        c.pause().stop().destroy();
        again.pause().stop().destroy();
    }
}
