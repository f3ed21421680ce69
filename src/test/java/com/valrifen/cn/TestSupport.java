package com.valrifen.cn;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.valrifen.cn.ui.MainActivity;
import com.valrifen.cn.ui.RFSignInActivity;
import com.valrifen.cn.ui.RFStartActivity;
import com.valrifen.cn.wxapi.WXEntryActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import app.common.AppPrefs;
import app.common.PreferenceHelper2;
import app.dialog.AgreementDialog;
import app.dialog.PhotoPickDialog;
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

    /** Starts the launcher and lets it load the switches from the stand-in. */
    public static ActivityController<RFStartActivity> launch() {
        backend();
        ActivityController<RFStartActivity> start = Robolectric.buildActivity(RFStartActivity.class).setup();
        settle(500);
        return start;
    }

    /** Lets the launcher wait for the device id (two tries, 400 ms apart) and returns what it started. */
    public static Intent handOver(ActivityController<RFStartActivity> start) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(start.get()).getNextStartedActivity();
    }

    /** The launcher, with the privacy agreement accepted if it is asked for, hands over to the main screen. */
    public static ActivityController<MainActivity> openMain() {
        ActivityController<RFStartActivity> start = launch();
        Dialog agreement = ShadowDialog.getLatestDialog();
        if (agreement instanceof AgreementDialog && agreement.isShowing()) {
            agreement.findViewById(R.id.dialog_ok).performClick();
        }
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, handOver(start)).setup();
        start.pause().stop().destroy();
        settle(800);
        return main;
    }

    /**
     * The started activity of that class (with null: a chooser), passing over the others started since
     * (Robolectric hands out the latest start first); null when there is none.
     */
    public static Intent nextStarted(Class<?> screen) {
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (screen == null ? Intent.ACTION_CHOOSER.equals(next.getAction())
                    : next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                return next;
            }
        }
        return null;
    }

    /** The class name of the latest started activity, or null. */
    public static String latestStarted() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Forgets what was started so far: only what comes after counts. */
    public static void drainStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // passed over
        }
    }

    /** Lets time pass until the app starts that screen (with null: a chooser); fails after the given seconds. */
    public static Intent waitForStart(Class<?> screen, int seconds) {
        Intent[] found = new Intent[1];
        waitUntil(() -> (found[0] = nextStarted(screen)) != null, screen == null ? "chooser" : screen.getSimpleName(), seconds);
        return found[0];
    }

    /** Runs the main looper and its clock (posted delays, polls) while background work lands, until done holds. */
    public static void waitUntil(BooleanSupplier done, int seconds) {
        waitUntil(done, "condition", seconds);
    }

    private static void waitUntil(BooleanSupplier done, String what, int seconds) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError(what + " not reached in " + seconds + " s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            settle(50);
        }
    }

    /** The text of the latest toast; the app's toasts carry their own text view. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        return toast.getView() instanceof TextView ? ((TextView) toast.getView()).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** What another client of the account (token) gets from the server for a request: its JSON answer. */
    public static JsonObject server(String path, String json, String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(backend().baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.setRequestProperty("Authorization", "Bearer " + token);
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
                return new Gson().fromJson(s.next(), JsonObject.class);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The same, as the signed-in user. */
    public static JsonObject server(String path, String json) {
        return server(path, json, AppPrefs.getToken());
    }

    /** What buying a product elsewhere and the payment provider's notice do: the order is paid on the server. */
    public static void buyOnServer(String productId) {
        JsonObject answer = server("/order/createPreOrder", "{\"productId\":\"" + productId + "\"}");
        assertEquals(0, answer.get("code").getAsInt());
        backend().payOrder(answer.getAsJsonObject("data").get("orderNo").getAsString());
    }

    /** A copy of the stand-in's sample picture or video, as a file the user has on the device. */
    public static File sample(String name) throws IOException {
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "camera");
        dir.mkdirs();
        File file = new File(dir, System.nanoTime() + "_" + name);
        Files.copy(new File("stubs/backend/media/" + name).toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return file;
    }

    /** A small JPEG (written by the JVM, as a camera or gallery would hand it over): two halves, two colours. */
    public static File jpeg(int left, int right, String name) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, x < 32 ? left : right);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(image, "jpg", file);
        return file;
    }

    /**
     * Whether a result shows the user's face where the stand-in puts it: a jpeg() face (dark left, light right half),
     * half the result's width wide, in its middle. A video's first frame is taken out with Debian's ffmpeg.
     */
    public static boolean showsFace(File result) throws Exception {
        BufferedImage image = ImageIO.read(result);
        if (image == null) {
            File frame = File.createTempFile("frame", ".png");
            new ProcessBuilder("/usr/bin/ffmpeg", "-v", "error", "-y", "-i", result.getPath(), "-frames:v", "1", frame.getPath()).inheritIO().start().waitFor();
            image = ImageIO.read(frame);
        }
        return showsFace(image);
    }

    public static boolean showsFace(BufferedImage result) {
        int left = result.getRGB(result.getWidth() * 3 / 8, result.getHeight() / 2), right = result.getRGB(result.getWidth() * 5 / 8, result.getHeight() / 2);
        return Math.max(left >> 16 & 255, Math.max(left >> 8 & 255, left & 255)) < 90 && Math.min(right >> 16 & 255, Math.min(right >> 8 & 255, right & 255)) > 130;
    }

    /** Chooses the gallery in the app's photo source dialog, then picks the file there (or none: null). */
    public static void pickFromGallery(Activity caller, File picked) {
        settle(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PhotoPickDialog);
        dialog.findViewById(R.id.pick_gallery).performClick();
        pickInAlbum(caller, picked);
    }

    /**
     * Plays the user in the album (EasyPhotos) the caller opened: the system picker it asks for hands back the file,
     * or nothing when it is null (left without a pick).
     */
    public static void pickInAlbum(Activity caller, File picked) {
        Intent easy = shadowOf(caller).getNextStartedActivity();
        assertEquals(EasyPhotosActivity.class.getName(), easy.getComponent().getClassName());
        ActivityController<EasyPhotosActivity> album = Robolectric.buildActivity(EasyPhotosActivity.class, easy).setup();
        Intent system = shadowOf(album.get()).getNextStartedActivity();
        assertTrue(system.getAction(), Intent.ACTION_PICK.equals(system.getAction()) || Intent.ACTION_GET_CONTENT.equals(system.getAction()));
        shadowOf(album.get()).receiveResult(system, picked == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                picked == null ? null : new Intent().setData(Uri.fromFile(picked)));
        shadowOf(caller).receiveResult(easy, shadowOf(album.get()).getResultCode(), shadowOf(album.get()).getResultIntent());
        album.destroy();
        settle(100);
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
