package com.valrifen.cn.customize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.Gson;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.valrifen.cn.TestSupport;
import com.valrifen.cn.start.LaunchTest;
import com.valrifen.cn.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.Scanner;

import app.common.AppPrefs;
import app.common.UserConfig;

/** Steps the custom-material and photo-tool tests share: the user's side and the outside world's. */
public final class CustomSteps {

    private CustomSteps() {
    }

    /** What buying a product elsewhere and the payment provider's notice do: the order is paid on the server. */
    public static void buyOnServer(String productId) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(TestSupport.backend().baseUrl() + "/order/createPreOrder").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", "Bearer " + AppPrefs.getToken());
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"productId\":\"" + productId + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        JsonObject answer;
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            answer = new Gson().fromJson(s.next(), JsonObject.class);
        }
        assertEquals(0, answer.get("code").getAsInt());
        TestSupport.backend().payOrder(answer.getAsJsonObject("data").get("orderNo").getAsString());
    }

    /** The user buys SVIP (paid on the server) and opens the app again, which reads the membership. */
    public static void becomeSvip() throws Exception {
        buyOnServer("svip_year");
        reopenApp();
        assertTrue("SVIP", UserConfig.isSVip());
    }

    /** The user opens the app again (privacy agreed before): the launcher hands over to the main screen. */
    public static ActivityController<MainActivity> reopenApp() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                LaunchTest.handOver(LaunchTest.launch())).setup();
        TestSupport.settle(800);
        return main;
    }

    /** A copy of the stand-in's sample picture or video, as a file the user has on the device. */
    public static File sample(String name) throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "camera");
        dir.mkdirs();
        File file = new File(dir, System.nanoTime() + "_" + name);
        Files.copy(new File("stubs/backend/media/" + name).toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return file;
    }

    /** The text of the latest toast; the app's toasts carry their own text view. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : toast.getView() instanceof TextView
                ? ((TextView) toast.getView()).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Confirms the app's consent dialog (first use of the album). */
    public static void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(2131362642).performClick();
    }

    /** Chooses "album" in the app's photo source dialog. */
    public static void chooseAlbum() {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(2131362658).performClick();
    }

    /** Plays the user in the album the app opened for a result: picks the file, or cancels when it is null. */
    public static void pickInAlbum(Activity caller, File picked) {
        Intent album = shadowOf(caller).getNextStartedActivityForResult().intent;
        assertEquals(EasyPhotosActivity.class.getName(), album.getComponent().getClassName());
        ActivityController<EasyPhotosActivity> picker = Robolectric.buildActivity(EasyPhotosActivity.class, album).setup();
        Intent system = shadowOf(picker.get()).getNextStartedActivityForResult().intent;
        shadowOf(picker.get()).receiveResult(system, picked == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                picked == null ? null : new Intent().setData(Uri.fromFile(picked)));
        shadowOf(caller).receiveResult(album, shadowOf(picker.get()).getResultCode(), shadowOf(picker.get()).getResultIntent());
    }

    /** Lets time pass until the app starts the given screen (other starts on the way are passed over). */
    public static Intent waitForStart(Class<?> screen, int seconds) {
        for (int i = 0; i <= seconds; i++) {
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                    return next;
                }
            }
            wait(1);
        }
        throw new AssertionError(screen.getSimpleName() + " not started");
    }

    /** Lets time pass on the main looper (posted delays) while background work lands. */
    public static void wait(int seconds) {
        for (int i = 0; i < seconds * 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            TestSupport.settle(150);
        }
    }
}
