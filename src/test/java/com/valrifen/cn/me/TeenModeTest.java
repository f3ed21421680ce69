/*
 * Drives teen mode end to end through the Me page: a click on the switch starts the password
 * screen, and the test catches that intent and builds the screen from it. The same is done for the
 * verify screen. The screens share no objects, only the stored child-switch flag in AppPrefs. The
 * home tab view is captured once, so each visibility check shows the running main screen reacting
 * to that flag. The order is fixed: setting the password turns the switch on, and only then does a
 * second click lead to verification.
 */
package com.valrifen.cn.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.valrifen.cn.TestSupport;
import com.valrifen.cn.ui.MainActivity;
import com.valrifen.cn.ui.RFMeFragment;
import com.valrifen.cn.ui.SetPwdActivity;
import com.valrifen.cn.ui.VerifyPwdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.common.AppPrefs;

/** J26: teen mode from the Me page: set a password, the home tab goes; verify it, the home tab is back. */
@RunWith(RobolectricTestRunner.class)
public class TeenModeTest {

    @Test
    public void j26SetPasswordHidesHomeVerifyShowsIt() {
        ActivityController<MainActivity> main = TestSupport.openMain();
        RFMeFragment me = MePageTest.openMe(main);
        // Taken once and reused below, so the later checks prove that the running main screen
        // updates itself rather than a rebuilt one.
        View homeTab = main.get().binding.bottomBar.tabHome;
        assertEquals(View.VISIBLE, homeTab.getVisibility());

        // No password yet: the switch opens the password screen; the confirmation must match.
        me.binding.childSwitchImage.performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so the call after the
        // second click sees only the verify intent.
        Intent toSet = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(SetPwdActivity.class.getName(), toSet.getComponent().getClassName());
        // Built from the captured intent, so the screen gets whatever extras the Me page put on
        // it.
        ActivityController<SetPwdActivity> set = Robolectric.buildActivity(SetPwdActivity.class, toSet).setup();
        set.get().binding.verifyEditText1.setText("1234");
        // Filling the first field hides the hint and shows the confirmation row.
        assertEquals(View.GONE, set.get().binding.hintText.getVisibility());
        assertEquals(View.VISIBLE, set.get().binding.linearLayout2.getVisibility());
        set.get().binding.verifyEditText2.setText("4321");
        // A mismatched confirmation gives this toast and leaves the screen open.
        assertEquals("两次密码不一致", TestSupport.toast());
        assertFalse(set.get().isFinishing());
        set.get().binding.verifyEditText2.setText("1234");
        // Lets 200 ms of pending work run before the finish, the stored flag and the hidden home
        // tab are checked.
        TestSupport.settle(200);
        assertTrue(set.get().isFinishing());
        assertTrue(AppPrefs.isChildSwitch());
        assertEquals(View.GONE, homeTab.getVisibility());

        // Switched on: turning it off asks for the password; a wrong one keeps teen mode.
        me.binding.childSwitchImage.performClick();
        Intent toVerify = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(VerifyPwdActivity.class.getName(), toVerify.getComponent().getClassName());
        ActivityController<VerifyPwdActivity> verify = Robolectric.buildActivity(VerifyPwdActivity.class, toVerify).setup();
        verify.get().binding.verifyEditText.setText("0000");
        TestSupport.settle(200);
        assertEquals("密码不正确", TestSupport.toast());
        assertTrue(AppPrefs.isChildSwitch());
        verify.get().binding.verifyEditText.setText("1234");
        TestSupport.settle(200);
        // With the correct code the screen closes, clears the flag and brings the home tab back.
        assertTrue(verify.get().isFinishing());
        assertFalse(AppPrefs.isChildSwitch());
        assertEquals(View.VISIBLE, homeTab.getVisibility());
    }
}
