/*
 * Checks the Me page, page 4 of the main screen, against the backend and local preferences: the
 * signed-in profile, copying the id and sharing, logging out then deleting the account, the
 * signed-out guest view and the customer-service row. Each test opens the main screen through
 * TestSupport, reaches the page with openMe and reads its views through the fragment's binding.
 * Server state is checked by calling the backend directly with a saved token, so local and server
 * effects can be told apart.
 */
package com.valrifen.cn.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valrifen.cn.R;
import com.valrifen.cn.TestSupport;
import com.valrifen.cn.databinding.RfActivityUserBinding;
import com.valrifen.cn.ui.MainActivity;
import com.valrifen.cn.ui.RFMeFragment;
import com.valrifen.cn.ui.RFSignInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.common.AppPrefs;
import app.common.UserConfig;

/** J24, J25, J32: the Me page (page 4) of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MePageTest {

    /** Opens the Me page as a user does, from the bottom bar. */
    static RFMeFragment openMe(ActivityController<MainActivity> main) {
        // Tapping the bottom-bar tab, not switching fragments directly, runs the same code path a
        // user triggers.
        main.get().binding.bottomBar.tabMe.performClick();
        // 600 ms lets the page load user data before callers read its views.
        TestSupport.settle(600);
        // Index 4 of the main screen's fragments is the Me page.
        return (RFMeFragment) main.get().fragments.get(4);
    }

    @Test
    public void j24ProfileCopyIdAndShare() throws Exception {
        TestSupport.signIn();
        // Buying a monthly VIP on the server first makes the page show the VIP level, the expiry
        // line and the upgrade button.
        TestSupport.buyOnServer("vip_month");
        ActivityController<MainActivity> main = TestSupport.openMain();
        RfActivityUserBinding b = openMe(main).binding;
        // The page's values are compared with what the server returns for the same token, so the
        // test does not hard-code user data.
        JsonObject user = TestSupport.server("/user/getUserInfo", "{}", AppPrefs.getToken()).getAsJsonObject("data");

        assertEquals(user.get("nickname").getAsString(), b.nicknameText.getText().toString());
        // Only the end of the stored avatar URL is compared with the server's avatar value.
        assertTrue(AppPrefs.getHeadimgurl().endsWith(user.get("avatar").getAsString()));
        assertEquals("ID:" + AppPrefs.getOpenId(), b.idText.getText().toString());
        assertEquals(user.get("remainNum").getAsString(), b.pointText.getText().toString());
        assertEquals("VIP", b.vipLevelText.getText().toString());
        // The first 11 characters of the server's expiry string plus the suffix make up the expiry
        // line.
        assertEquals(user.get("memberExpireTimeStr").getAsString().substring(0, 11) + "到期", b.expireText.getText().toString());
        assertEquals("升级SVIP", b.vipButton.getText().toString());

        // A tap on the avatar while signed in does nothing (it only signs in).
        b.avatarImage.performClick();
        // A signed-in avatar tap starts nothing, so the queue of started activities stays empty.
        assertNull(shadowOf(main.get()).getNextStartedActivity());

        b.copyIdButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) main.get().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the bare open id, without the "ID:" prefix shown on the page.
        assertEquals(AppPrefs.getOpenId(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已将内容复制到剪贴板", TestSupport.toast());

        b.shareView.performClick();
        Intent chooser = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Sharing goes through a chooser; the actual send intent travels inside it under
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text carries the app's package as an apkName parameter.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("apkName=com.valrifen.cn"));
    }

    @Test
    public void j25LogOutThenDeleteAccount() throws Exception {
        TestSupport.signIn();
        // The first session's token is kept to ask the server afterwards whether that session
        // still works.
        String firstToken = AppPrefs.getToken();
        ActivityController<MainActivity> main = TestSupport.openMain();
        RfActivityUserBinding b = openMe(main).binding;

        // Log out: cancelling the question keeps the session; confirming clears it locally only.
        b.logoutText.performClick();
        // The latest dialog is the logout confirmation the tap just opened.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(main.get().getString(R.string.confirm_logout), ((TextView) ask.findViewById(R.id.head_title)).getText().toString());
        ask.findViewById(R.id.dialog_cancel).performClick();
        // Cancelling keeps the user signed in.
        assertTrue(UserConfig.isLogin());
        b.logoutText.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        TestSupport.settle(300);
        // Confirming signs out and empties the stored open id.
        assertFalse(UserConfig.isLogin());
        assertEquals("", AppPrefs.getOpenId());
        assertEquals(View.INVISIBLE, b.logoutText.getVisibility());
        assertEquals(View.GONE, b.idText.getVisibility());
        // Code 0 with the old token shows the server session still works: logout only cleared
        // local data.
        assertEquals(0, TestSupport.server("/user/getUserInfo", "{}", firstToken).get("code").getAsInt());

        // Delete account: asks, the server drops the account, local data is cleared.
        TestSupport.signIn();
        // The settle lets the page refresh so the delete row shows again.
        TestSupport.settle(300);
        String token = AppPrefs.getToken();
        assertEquals(View.VISIBLE, b.deleteAccountText.getVisibility());
        b.deleteAccountText.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        TestSupport.settle(800);
        // After deletion the server answers 401 for the new token.
        assertEquals(401, TestSupport.server("/user/getUserInfo", "{}", token).get("code").getAsInt());
        assertFalse(UserConfig.isLogin());
        assertEquals("", AppPrefs.getOpenId());
        assertEquals(View.GONE, b.deleteAccountText.getVisibility());
    }

    /** Signed out, the page shows the guest and every row that needs an account leads to sign-in. */
    @Test
    public void signedOutRowsLeadToSignIn() {
        // No signIn call, so the app starts signed out.
        ActivityController<MainActivity> main = TestSupport.openMain();
        RfActivityUserBinding b = openMe(main).binding;
        assertEquals("游客", b.nicknameText.getText().toString());
        assertEquals("开通会员，享受特权", b.vipLevelText.getText().toString());
        assertEquals(View.GONE, b.idText.getVisibility());
        assertEquals(View.INVISIBLE, b.logoutText.getVisibility());
        // Each tap is checked right away; getNextStartedActivity pops the queue, so each check
        // sees only that row's intent.
        for (View row : new View[]{b.avatarImage, b.vipButton, b.feedbackView, b.authView}) {
            row.performClick();
            assertEquals(RFSignInActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void j32CustomerServiceOpensTheBrowser() {
        ActivityController<MainActivity> main = TestSupport.openMain();
        RfActivityUserBinding b = openMe(main).binding;
        // A long press instead of a tap copies the phone number and opens nothing.
        b.customerServiceView.performLongClick();
        assertEquals("电话号码已复制", TestSupport.toast());
        ClipboardManager clipboard = (ClipboardManager) main.get().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("4001234567", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The long press started nothing.
        assertNull(shadowOf(main.get()).getNextStartedActivity());

        // A plain tap opens the customer-service link.
        b.customerServiceView.performClick();
        Intent browser = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        Uri link = browser.getData();
        assertEquals("https", link.getScheme());
        // The link's _type query parameter must be "wpa".
        assertEquals("wpa", link.getQueryParameter("_type"));
        // No component: the intent is implicit and left for the system to resolve to a browser.
        assertNull(browser.getComponent());
    }
}
