/*
 * Signs in and opens the redeem screen, then waits for the server to fill in the point balance and
 * the rule list. The list is laid out by hand so that its first row exists as a view. A click on
 * that row, with a balance of 0, must bring the server's refusal toast, leave the user without VIP
 * and leave the balance at 0. The back button then closes the screen.
 */
package com.valrifen.cn.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrifen.cn.R;
import com.valrifen.cn.TestSupport;
import com.valrifen.cn.ui.RFChangeMemberActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.common.AppConfig2;

/** L3: redeem points for membership; the rules and the points come from the server. */
@RunWith(RobolectricTestRunner.class)
public class OldChangeMemberTest {

    @Test
    public void rulesAndPointsShowRedeemWithoutEnoughPointsIsRefused() {
        TestSupport.openMain();
        TestSupport.signIn();
        RFChangeMemberActivity screen = Robolectric.buildActivity(RFChangeMemberActivity.class).setup().get();
        // The 500 ms lets the balance and rule requests answer before anything is read.
        TestSupport.settle(500);
        assertEquals("0", screen.binding.integralText.getText().toString());
        RecyclerView rules = screen.binding.recyclerView;
        // A RecyclerView creates its child rows only after measure and layout, so without these
        // two calls getChildAt(0) below would be null.
        rules.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rules.layout(0, 0, 1080, 1920);
        assertEquals(2, rules.getAdapter().getItemCount());
        View first = rules.getChildAt(0);
        assertEquals("1天会员", ((TextView) first.findViewById(R.id.itemRuleTV2)).getText().toString());
        assertEquals("100积分兑换", ((TextView) first.findViewById(R.id.itemRuleTV1)).getText().toString());

        // Redeeming the first rule with no points: the server refuses, the screen says so, no VIP.
        first.performClick();
        // The redeem request has to come back before its toast and the VIP state can be checked.
        TestSupport.settle(500);
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
        assertFalse(AppConfig2.isVipAvailable());
        assertEquals("0", screen.binding.integralText.getText().toString());
        screen.binding.backButton.performClick();
        assertTrue(screen.isFinishing());
    }
}
