package com.valrifen.cn;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.valrifen.cn.ui.RFSignInActivity;
import com.valrifen.cn.ui.RFStartActivity;
import com.valrifen.cn.wxapi.WXEntryActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.common.AppPrefs;
import app.common.PreferenceHelper2;
import backend.BackendStandIn;

/** The host's part shared by the tests: the backend stand-in, and letting background work land. */
public final class TestSupport {
    private static BackendStandIn backend;

    private TestSupport() {
    }

    /** Starts the backend stand-in once per JVM and points the app's base URL at it. */
    public static synchronized BackendStandIn backend() {
        startPopupLibrary();
        if (backend == null) {
            backend = BackendStandIn.start();
            System.setProperty("valrifen.api.base", backend.baseUrl());
        }
        return backend;
    }

    /** Runs the main looper while HTTP calls, uploads and ffmpeg finish on their threads. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Signs a new user in through the app's sign-in screen (J17): consent ticked, WeChat login; the
     * WeChat stand-in's answer is delivered to WXEntryActivity as the system would, and the screen
     * logs in at the backend stand-in, stores the user and closes. On a first run the launcher's
     * privacy agreement is accepted first, as a user must before reaching sign-in.
     */
    public static void signIn() {
        backend();
        if (!PreferenceHelper2.getPreferences("privacy_msg", false)) {
            ActivityController<RFStartActivity> start = Robolectric.buildActivity(RFStartActivity.class).setup();
            settle(300);
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
            start.pause().stop().destroy();
        }
        ActivityController<RFSignInActivity> screen = Robolectric.buildActivity(RFSignInActivity.class).setup();
        screen.get().findViewById(R.id.agreeCheckbox).performClick();
        screen.get().findViewById(R.id.wx_login_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent reply;
        do {
            reply = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (reply != null && !WXEntryActivity.class.getName().equals(reply.getComponent().getClassName()));
        if (reply == null) {
            throw new AssertionError("WeChat did not answer the sign-in");
        }
        Robolectric.buildActivity(WXEntryActivity.class, reply).create();
        for (int i = 0; i < 100 && !screen.get().isFinishing(); i++) {
            settle(50);
        }
        if (!screen.get().isFinishing() || AppPrefs.getToken().isEmpty()) {
            throw new AssertionError("sign-in did not complete");
        }
        screen.pause().stop().destroy();
    }

    /**
     * Android starts the popup library's manifest provider (BasePopupInitializer) in every new
     * process; Robolectric starts none, and the library keeps the application in a static that
     * outlives each test's application. So each test's application gets it started afresh.
     */
    private static void startPopupLibrary() {
        try {
            java.lang.reflect.Field app = razerdp.basepopup.BasePopupSDK.class.getDeclaredField("mApplicationContext");
            app.setAccessible(true);
            if (app.get(null) != org.robolectric.RuntimeEnvironment.getApplication()) {
                app.set(null, null);
                org.robolectric.Robolectric.setupContentProvider(razerdp.basepopup.BasePopupInitializer.class);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
