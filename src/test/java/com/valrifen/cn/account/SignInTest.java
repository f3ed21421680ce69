/*
 * Drives two sign-in journeys through the real screens under Robolectric: a WeChat sign-in started
 * from the Me tab of MainActivity, and a forced re-login once the server refuses the stored token.
 * Robolectric does not launch started activities, so each test takes the intent the app started
 * and builds that activity itself. It then waits with TestSupport.settle or by idling the main
 * looper before checking AppPrefs, UserConfig and the views. drainStarted is called just before
 * the action whose started activity is read next.
 */
package com.valrifen.cn.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.valrifen.cn.R;
import com.valrifen.cn.TestSupport;
import com.valrifen.cn.base.AppApplication;
import com.valrifen.cn.ui.MainActivity;
import com.valrifen.cn.ui.RFMeFragment;
import com.valrifen.cn.ui.RFSignInActivity;
import com.valrifen.cn.ui.VIPCenterActivity;
import com.valrifen.cn.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.common.AppPrefs;
import app.common.UserConfig;
import app.dialog.PrivacyDialog;
import razerdp.basepopup.BasePopupInitializer;

/** J17 WeChat sign-in from the Me page, J19 forced re-login after an expired login. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Test
    public void weChatSignInFromMePage() {
        ActivityController<MainActivity> main = TestSupport.openMain();
        main.get().binding.bottomBar.tabMe.performClick();
        // The Me page is entry 4 of fragments, and its ID line stays hidden while nobody is signed
        // in.
        RFMeFragment me = (RFMeFragment) main.get().fragments.get(4);
        assertEquals(View.GONE, me.binding.idText.getVisibility());
        TestSupport.drainStarted();
        me.binding.avatarImage.performClick();
        Intent toSignIn = TestSupport.waitForStart(RFSignInActivity.class, 5);
        // The sign-in screen is built from the intent the avatar tap started, so it gets the same
        // extras the app sent.
        ActivityController<RFSignInActivity> signIn = Robolectric.buildActivity(RFSignInActivity.class, toSignIn).setup();
        RFSignInActivity screen = signIn.get();
        assertEquals(View.GONE, screen.findViewById(R.id.signInButton).getVisibility());

        // No consent yet: the privacy dialog asks; refusing it sends nothing to WeChat.
        screen.findViewById(R.id.wx_login_button).performClick();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy instanceof PrivacyDialog && privacy.isShowing());
        privacy.findViewById(R.id.dialog_confirm).performClick();
        // Idling runs what the click posted, so the dialog's dismissal has happened before
        // isShowing and agreed are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(privacy.isShowing() || screen.agreed);
        assertNull(TestSupport.latestStarted());

        // Consenting in the dialog goes on to WeChat, which answers through WXEntryActivity.
        screen.findViewById(R.id.wx_login_button).performClick();
        // In this dialog a tap on tv_dialog_content gives consent, and agreed is set at once,
        // before the looper runs.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content).performClick();
        assertTrue(screen.agreed);
        shadowOf(Looper.getMainLooper()).idle();
        // Building WXEntryActivity from the intent the app started plays WeChat's answer back into
        // the app.
        Robolectric.buildActivity(WXEntryActivity.class, TestSupport.waitForStart(WXEntryActivity.class, 5)).setup();
        // The login finishes in the background, so this polls up to 100 rounds of settle(50) and
        // stops as soon as the screen is finishing.
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            TestSupport.settle(50);
        }
        assertTrue(screen.isFinishing());
        assertTrue(UserConfig.isLogin());
        assertFalse(AppPrefs.getToken().isEmpty());

        // The login event refreshes the Me page with the stored user.
        TestSupport.settle(200);
        assertEquals("ID:" + AppPrefs.getOpenId(), me.binding.idText.getText().toString());
        assertEquals(AppPrefs.getNickname(), me.binding.nicknameText.getText().toString());
        assertTrue(AppPrefs.getNickname().startsWith("用户"));
        signIn.pause().stop().destroy();
        main.pause().stop().destroy();
    }

    @Test
    public void expiredLoginAsksToSignInAgain() {
        // The system starts the popup library's initializer (a manifest provider); Robolectric doesn't.
        Robolectric.setupContentProvider(BasePopupInitializer.class);
        TestSupport.signIn();
        // The server no longer knows the stored login (expired): the next call that needs it is refused.
        AppPrefs.setToken("expired-token");
        // The VIP center is created with no extras, and its first server call carries the refused
        // token, which raises the app-wide dialog.
        ActivityController<VIPCenterActivity> center = Robolectric.buildActivity(VIPCenterActivity.class).setup();
        TestSupport.settle(500);
        AppApplication app = AppApplication.instance;
        assertTrue(app.loginOutDialog != null && app.loginOutDialog.isShowing());
        // Clearing the started activities here means the wait at the end can only match a start
        // caused by the confirm tap.
        TestSupport.drainStarted();

        // The dialog is reached through getContentView rather than ShadowDialog.
        app.loginOutDialog.getContentView().findViewById(R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(app.loginOutDialog.isShowing());
        assertFalse(UserConfig.isLogin());
        // Signing out leaves the stored openId as an empty string rather than keeping the old one.
        assertEquals("", AppPrefs.getOpenId());
        TestSupport.waitForStart(RFSignInActivity.class, 5);
        center.pause().stop().destroy();
    }
}
