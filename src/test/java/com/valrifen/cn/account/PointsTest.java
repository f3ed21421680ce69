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

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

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
        Intent reply = Flows.started(WXPayEntryActivity.class);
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
        Flows.drain();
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

    /** Spends one point at the server as another use of the account would (a photo repair). */
    private static void spendOne(BackendStandIn backend) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(backend.baseUrl() + "/apps/faceFusion/image/process/repair").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        http.setRequestProperty("Authorization", "Bearer " + AppPrefs.getToken());
        try (OutputStream out = http.getOutputStream()) {
            out.write("{\"imageUrl\":\"/media/sample.jpg\"}".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, http.getResponseCode());
        http.getInputStream().close();
    }

    @Test
    public void pointsHistoryFilterAndPages() throws IOException {
        BackendStandIn backend = TestSupport.backend();
        TestSupport.signIn();
        Flows.drain();
        ActivityController<PointActivity> pc = openPoints();
        pc.get().adapter.listener.onOK(1);
        payWithWeChat(backend, pc.get(), true);
        for (int i = 0; i < 21; i++) {
            spendOne(backend);
        }
        // The history opens from the points screen (signed in).
        ActivityController<PointActivity> again = openPoints();
        again.get().binding.pointDetail.performClick();
        ActivityController<PointDetailActivity> c = Robolectric.buildActivity(PointDetailActivity.class,
                Flows.started(PointDetailActivity.class)).setup();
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
        pc.pause().stop().destroy();
    }
}
