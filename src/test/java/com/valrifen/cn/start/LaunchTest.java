package com.valrifen.cn.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.valrifen.cn.R;
import com.valrifen.cn.TestSupport;
import com.valrifen.cn.ui.HomeFragment;
import com.valrifen.cn.ui.MainActivity;
import com.valrifen.cn.ui.RFMeFragment;
import com.valrifen.cn.ui.RFStartActivity;
import com.valrifen.cn.ui.VipActivity;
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

    /** Starts the launcher and lets it load the switches from the stand-in. */
    public static ActivityController<RFStartActivity> launch() {
        TestSupport.backend();
        ActivityController<RFStartActivity> start = Robolectric.buildActivity(RFStartActivity.class).setup();
        TestSupport.settle(500);
        return start;
    }

    /** Lets the launcher wait for the device id (two tries, 400 ms apart) and returns what it started. */
    public static Intent handOver(ActivityController<RFStartActivity> start) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(start.get()).getNextStartedActivity();
    }

    /** A first launch as a user makes it: agree, then the main screen that the launcher opens. */
    public static ActivityController<MainActivity> launchAndAgree() {
        ActivityController<RFStartActivity> start = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, handOver(start)).setup();
        start.pause().stop().destroy();
        TestSupport.settle(800);
        return main;
    }

    @Test
    public void agreementThenMainScreenSecondLaunchAndBackground() {
        // First launch: the agreement shows; refusing closes the launcher and opens nothing.
        ActivityController<RFStartActivity> first = launch();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement instanceof AgreementDialog && agreement.isShowing());
        agreement.findViewById(R.id.dialog_cancel).performClick();
        assertTrue(first.get().isFinishing());
        assertNull(handOver(first));
        first.pause().stop().destroy();

        // Refused, so the next launch asks again; agreeing opens the main screen with its five pages.
        ActivityController<MainActivity> main = launchAndAgree();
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
        ActivityController<RFStartActivity> second = launch();
        Intent toMain = handOver(second);
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        main = Robolectric.buildActivity(MainActivity.class, toMain).setup();
        second.pause().stop().destroy();
        TestSupport.settle(500);

        // To the background and back without VIP: the start screen opens again (ad path), and it
        // returns to the main screen that is still there.
        main.pause().stop();
        main.restart().resume();
        Intent again = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RFStartActivity.class.getName(), again.getComponent().getClassName());
        assertTrue(again.getBooleanExtra("backToApp", false));
        ActivityController<RFStartActivity> back = Robolectric.buildActivity(RFStartActivity.class, again).setup();
        assertNull(handOver(back));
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
            offline = launch();
        } finally {
            System.setProperty("valrifen.api.base", backend.baseUrl());
        }
        assertTrue(ShadowDialog.getLatestDialog() instanceof AgreementDialog && ShadowDialog.getLatestDialog().isShowing());
        offline.pause().stop().destroy();

        // A signed-in user whose VIP order the payment provider reports paid (test code only).
        TestSupport.signIn();
        ActivityController<VipActivity> vipScreen = Robolectric.buildActivity(VipActivity.class).setup();
        TestSupport.settle(500);
        vipScreen.get().binding.textView4.performClick();
        vipScreen.get().binding.textView4.performClick();
        TestSupport.settle(800);
        backend.payOrder(vipScreen.get().orderNo);
        vipScreen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // only what the launch starts counts
        }

        // Launch: the main screen loads the user; back from the background it stays on it.
        ActivityController<RFStartActivity> start = launch();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, handOver(start)).setup();
        start.pause().stop().destroy();
        TestSupport.settle(800);
        main.pause().stop();
        main.restart().resume();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        main.pause().stop().destroy();
    }
}
