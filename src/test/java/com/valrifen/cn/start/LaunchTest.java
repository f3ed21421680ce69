package com.valrifen.cn.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;

import com.valrifen.cn.R;
import com.valrifen.cn.TestSupport;
import com.valrifen.cn.ui.HomeFragment;
import com.valrifen.cn.ui.MainActivity;
import com.valrifen.cn.ui.RFMeFragment;
import com.valrifen.cn.ui.RFStartActivity;
import com.valrifen.cn.ui.album.AlbumFragment;
import com.valrifen.cn.ui.customize.CustomizeFragment;
import com.valrifen.cn.ui.more.MoreFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;

import app.dialog.AgreementDialog;
import backend.BackendStandIn;

/** J1: launch, privacy agreement, main screen, and the start screen again after the background. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void agreementThenMainScreenSecondLaunchAndBackground() {
        // First launch: the agreement shows; refusing closes the launcher and opens nothing.
        ActivityController<RFStartActivity> first = TestSupport.launch();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement instanceof AgreementDialog && agreement.isShowing());
        agreement.findViewById(R.id.dialog_cancel).performClick();
        assertTrue(first.get().isFinishing());
        assertNull(TestSupport.handOver(first));
        first.pause().stop().destroy();

        // Refused, so the next launch asks again; agreeing opens the main screen with its five pages.
        ActivityController<MainActivity> main = TestSupport.openMain();
        assertTrue(ShadowDialog.getShownDialogs().size() >= 2);
        MainActivity activity = main.get();
        Class<?>[] pages = {HomeFragment.class, AlbumFragment.class, CustomizeFragment.class, MoreFragment.class, RFMeFragment.class};
        assertEquals(pages.length, activity.binding.viewPager.getAdapter().getCount());
        for (int i = 0; i < pages.length; i++) {
            assertTrue(pages[i].isInstance(activity.fragments.get(i)) && activity.fragments.get(i).isAdded());
        }
        assertEquals(0, activity.binding.viewPager.getCurrentItem());
        activity.binding.bottomBar.tabMe.performClick();
        assertEquals(4, activity.binding.viewPager.getCurrentItem());
        activity.binding.bottomBar.tabVideo.performClick();
        assertEquals(1, activity.binding.viewPager.getCurrentItem());
        activity.binding.bottomBar.tabCustomize.performClick();
        assertEquals(2, activity.binding.viewPager.getCurrentItem());
        activity.binding.bottomBar.tabPhoto.performClick();
        assertEquals(3, activity.binding.viewPager.getCurrentItem());
        main.pause().stop().destroy();

        // Second launch: no agreement, straight on to the main screen.
        int dialogs = ShadowDialog.getShownDialogs().size();
        ActivityController<RFStartActivity> second = TestSupport.launch();
        Intent toMain = TestSupport.handOver(second);
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        main = Robolectric.buildActivity(MainActivity.class, toMain).setup();
        second.pause().stop().destroy();
        TestSupport.settle(500);

        // Turning the phone rebuilds the screen: that is no return from the background.
        Configuration turned = new Configuration(main.get().getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        main.configurationChange(turned);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // To the background and back without VIP: the start screen opens again (ad path), and it
        // returns to the main screen that is still there.
        main.pause().stop();
        main.restart().resume();
        Intent again = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RFStartActivity.class.getName(), again.getComponent().getClassName());
        assertTrue(again.getBooleanExtra("backToApp", false));
        ActivityController<RFStartActivity> back = Robolectric.buildActivity(RFStartActivity.class, again).setup();
        assertNull(TestSupport.handOver(back));
        assertTrue(back.get().isFinishing());
        assertFalse(main.get().isFinishing());
        back.pause().stop().destroy();
        main.pause().stop().destroy();
    }

    @Test
    public void unreachableServerDoesNotBlockStartAndVipStaysOnMainScreen() throws Exception {
        BackendStandIn backend = TestSupport.backend();
        // The switches can't be loaded (nothing listens on the port): the agreement shows all the same.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("valrifen.api.base", "http://127.0.0.1:" + closedPort);
        ActivityController<RFStartActivity> offline;
        try {
            offline = TestSupport.launch();
        } finally {
            System.setProperty("valrifen.api.base", backend.baseUrl());
        }
        assertTrue(ShadowDialog.getLatestDialog() instanceof AgreementDialog && ShadowDialog.getLatestDialog().isShowing());
        offline.pause().stop().destroy();

        // A signed-in user whose VIP order the payment provider reports paid (test code only).
        TestSupport.signIn();
        TestSupport.buyOnServer("vip_month");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the launcher's hand-over from sign-in lands
        TestSupport.drainStarted();

        // Launch: the main screen loads the user; back from the background it stays on it.
        ActivityController<MainActivity> main = TestSupport.openMain();
        main.pause().stop();
        main.restart().resume();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        main.pause().stop().destroy();
    }
}
