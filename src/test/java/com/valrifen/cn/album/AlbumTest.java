package com.valrifen.cn.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.valrifen.cn.R;
import com.valrifen.cn.TestSupport;
import com.valrifen.cn.service.GetPictureService;
import com.valrifen.cn.start.LaunchTest;
import com.valrifen.cn.ui.MainActivity;
import com.valrifen.cn.ui.RFSignInActivity;
import com.valrifen.cn.ui.RFStartActivity;
import com.valrifen.cn.ui.VipActivity;
import com.valrifen.cn.ui.album.AlbumDetailActivity;
import com.valrifen.cn.ui.album.AlbumFragment;
import com.valrifen.cn.ui.album.AlbumSaveActivity;
import com.valrifen.cn.ui.album.AlbumTabFragment;
import com.valrifen.cn.ui.album.MoreAlbumActivity;
import com.valrifen.cn.ui.album.WorkActivity;
import com.valrifen.cn.uitls.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import app.common.AppPrefs;
import app.dialog.ConfirmDialog;
import app.dialog.PhotoPickDialog;

/** J9-J12: the album page, making an album from my face, my album works, saving and sharing a result. */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    /**
     * The host keeps one external storage for the process, as a device does: FileUtils.SAVE_DIR is
     * fixed when first read, while Robolectric gives each test new directories, which the
     * FileProvider's roots would follow.
     */
    @Before
    public void oneExternalStorageForTheProcess() {
        String now = RuntimeEnvironment.getApplication().getExternalFilesDir(null).getAbsolutePath();
        String root = android.os.Environment.getExternalStoragePublicDirectory("x").getParent();
        String save = FileUtils.SAVE_DIR;
        String suffix = now.substring(root.length());
        if (!save.equals(now) && save.endsWith(suffix)) {
            ShadowEnvironment.setExternalStoragePublicDirectory(java.nio.file.Paths.get(save.substring(0, save.length() - suffix.length())));
        }
        new File(save).mkdirs();
        assertEquals(save, RuntimeEnvironment.getApplication().getExternalFilesDir(null).getAbsolutePath());
    }

    /** J9: the album page lists the albums and the tabs; "more" lists them all; an album opens its detail. */
    @Test
    public void albumPageListsAlbumsTabsAndMore() {
        ActivityController<MainActivity> main = openMain();
        AlbumFragment page = albumPage(main);
        assertEquals(2, page.binding.recyclerView.getAdapter().getItemCount());
        assertEquals(1, page.binding.tabLayout.getTabCount());
        assertEquals("写真", page.tabNames[0]);
        AlbumTabFragment tab = page.tabFragments.get(0);
        assertEquals(2, tab.albums.size());
        assertEquals("夏日写真", tab.albums.get(0).getAlbumName());

        // Mistake: "my works" before signing in leads to the sign-in screen.
        page.binding.actionButton.performClick();
        assertEquals(RFSignInActivity.class.getName(), nextStarted(main.get()));

        page.binding.titleText.performClick();
        Intent moreIntent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(MoreAlbumActivity.class.getName(), moreIntent.getComponent().getClassName());
        ActivityController<MoreAlbumActivity> more = Robolectric.buildActivity(MoreAlbumActivity.class, moreIntent).setup();
        TestSupport.settle(500);
        assertEquals(2, more.get().adapter.getItemCount());
        RecyclerView list = (RecyclerView) more.get().binding.albumList.getChildAt(0);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(AlbumDetailActivity.class.getName(), nextStarted(more.get()));
        assertEquals("302", AlbumDetailActivity.albumId);
        more.get().binding.backImage.performClick();
        assertTrue(more.get().isFinishing());
        more.pause().stop().destroy();
        main.pause().stop().destroy();
    }

    /** J10: an album made from a gallery photo: upload, the service submits and polls, the results open. */
    @Test
    public void albumFromMyFaceOpensTheResults() throws Exception {
        TestSupport.signIn();
        buyPoints();
        ActivityController<AlbumDetailActivity> detail = openFirstAlbum();
        assertEquals("夏日写真", detail.get().binding.titleText.getText().toString());
        assertEquals(2, detail.get().binding.albumList.getAdapter().getItemCount());

        detail.get().binding.countText.performClick();
        assertEquals(View.VISIBLE, detail.get().binding.contentLayout.getVisibility());
        detail.get().binding.dateText.performClick();
        // First time: the permissions are explained, then camera or gallery is offered.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        // Mistake: the gallery is left without a photo; nothing is made.
        pick(detail.get(), null);
        assertNull(detail.get().loadingDialog3);
        detail.get().binding.dateText.performClick();
        pick(detail.get(), face("face.jpg"));

        Intent save = waitForStarted(detail.get(), AlbumSaveActivity.class);
        assertEquals(2, AlbumSaveActivity.albumResult.getItems().size());
        assertTrue(AlbumSaveActivity.albumResult.getItems().get(0).getImageUrl().startsWith(TestSupport.backend().baseUrl()));
        assertEquals(9, AppPrefs.getPoint());
        detail.pause().stop().destroy();
    }

    /** The rules before making: sign-in first, VIP or points, the server's "no times", a failed request. */
    @Test
    public void makingNeedsSignInAndTimesAndShowsFailures() throws Exception {
        ActivityController<AlbumDetailActivity> detail = openFirstAlbum();
        detail.get().binding.countText.performClick();
        assertEquals(RFSignInActivity.class.getName(), nextStarted(detail.get()));
        detail.pause().stop().destroy();

        TestSupport.signIn();
        detail = openFirstAlbum();
        detail.get().binding.countText.performClick();
        assertEquals(VipActivity.class.getName(), nextStarted(detail.get()));
        assertEquals(View.GONE, detail.get().binding.contentLayout.getVisibility());

        // Points counted here but spent elsewhere: the server answers "no times" and VIP opens.
        AppPrefs.setPoint(1);
        detail.get().binding.countText.performClick();
        detail.get().binding.dateText.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        pick(detail.get(), face("face.jpg"));
        waitForStarted(detail.get(), VipActivity.class);
        detail.pause().stop().destroy();

        // An album that is gone from the server: the request fails and its message shows.
        buyPoints();
        ActivityController<MainActivity> main = openMain();
        AlbumDetailActivity.start(main.get(), "旧相册", "999");
        detail = Robolectric.buildActivity(AlbumDetailActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup();
        main.pause().stop().destroy();
        TestSupport.settle(300);
        ShadowToast.reset();
        detail.get().binding.countText.performClick();
        detail.get().binding.dateText.performClick();
        waitFor(() -> "相册不存在".equals(toast()));
        assertTrue(!detail.get().loadingDialog3.isShowing());
        detail.pause().stop().destroy();
    }

    /** J11: my works list the album I made with its state, page, and delete one after confirming. */
    @Test
    public void myWorksListAndDeleteAfterConfirming() throws Exception {
        ActivityController<WorkActivity> works = openMyWorksWithOneAlbum();
        RecyclerView list = (RecyclerView) works.get().binding.recyclerView.getChildAt(0);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("制作成功", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        assertEquals(View.GONE, works.get().binding.workList.getVisibility());

        // Scrolling to the end asks for page 2, which adds nothing.
        list.scrollBy(0, 5000);
        TestSupport.settle(500);
        assertEquals(1, list.getAdapter().getItemCount());

        // Mistake: delete, then cancel; the work stays.
        row.findViewById(R.id.tv_retry).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel).performClick();
        TestSupport.settle(300);
        assertEquals(1, works.get().albumResults.size());
        row.findViewById(R.id.tv_retry).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof ConfirmDialog);
        confirm.findViewById(R.id.dialog_ok).performClick();
        waitFor(() -> works.get().albumResults.isEmpty());
        assertEquals(View.VISIBLE, works.get().binding.workList.getVisibility());
        assertTrue(post("/apps/faceFusion/ai/album/records", "{}").contains("\"data\":[]"));
        works.get().binding.back.performClick();
        assertTrue(works.get().isFinishing());
        works.pause().stop().destroy();
    }

    /** J12: a result from my works: watermark toggled and stored on the server, saved to the gallery, shared. */
    @Test
    public void resultTogglesWatermarkSavesAndShares() throws Exception {
        ActivityController<WorkActivity> works = openMyWorksWithOneAlbum();
        RecyclerView list = (RecyclerView) works.get().binding.recyclerView.getChildAt(0);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_view).performClick();
        Intent open = shadowOf(works.get()).getNextStartedActivity();
        assertEquals(AlbumSaveActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<AlbumSaveActivity> save = Robolectric.buildActivity(AlbumSaveActivity.class, open).setup();
        TestSupport.settle(300);
        AlbumSaveActivity screen = save.get();
        assertEquals(2, screen.binding.banner.getAdapter().getRealCount());

        // Mistake: the watermark switched off and on again; then off for good, stored on the server.
        boolean shown = screen.showWatermark;
        screen.binding.confirmLayout.performClick();
        screen.binding.confirmLayout.performClick();
        assertEquals(shown, screen.showWatermark);
        if (screen.showWatermark) {
            screen.binding.confirmLayout.performClick();
        }
        assertEquals(View.GONE, screen.binding.cancelImage.getVisibility());
        waitFor(() -> post("/user/userAppSwitch", "{}").contains("\"isRemoveWaterMark\":true"));

        ShadowToast.reset();
        screen.binding.selectLayout.performClick();
        waitFor(() -> "保存到相册中查看".equals(toast()));
        assertTrue(new File(screen.imagePath).length() > 0);

        screen.binding.cancelLayout.performClick();
        Intent chooser = waitForStarted(screen, null);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));

        screen.binding.previewImage.performClick();
        assertTrue(screen.isFinishing());
        save.pause().stop().destroy();
        works.pause().stop().destroy();
    }

    // ---- the user's steps and the host's part ----

    private static ActivityController<MainActivity> openMain() {
        ActivityController<RFStartActivity> start = LaunchTest.launch();
        Dialog agreement = ShadowDialog.getLatestDialog();
        if (agreement != null && agreement.isShowing()) {
            agreement.findViewById(R.id.dialog_ok).performClick();
        }
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, LaunchTest.handOver(start)).setup();
        start.pause().stop().destroy();
        TestSupport.settle(800);
        return main;
    }

    /** The bottom bar's album tab opens page 1. */
    private static AlbumFragment albumPage(ActivityController<MainActivity> main) {
        main.get().binding.bottomBar.tabVideo.performClick();
        TestSupport.settle(500);
        assertEquals(1, main.get().binding.viewPager.getCurrentItem());
        return (AlbumFragment) main.get().fragments.get(1);
    }

    /** From the album page, the first album of the strip; the system hosts the bound service. */
    private static ActivityController<AlbumDetailActivity> openFirstAlbum() {
        ActivityController<MainActivity> main = openMain();
        AlbumFragment page = albumPage(main);
        page.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        main.pause().stop().destroy();
        Application app = RuntimeEnvironment.getApplication();
        GetPictureService service = Robolectric.buildService(GetPictureService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, GetPictureService.class),
                service.onBind(new Intent(app, GetPictureService.class)));
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<AlbumDetailActivity> detail = Robolectric.buildActivity(AlbumDetailActivity.class, intent).setup();
        TestSupport.settle(500);
        return detail;
    }

    /** Signed in with points, one album made (J10's steps), then "my works" from the album page. */
    private static ActivityController<WorkActivity> openMyWorksWithOneAlbum() throws Exception {
        TestSupport.signIn();
        buyPoints();
        ActivityController<AlbumDetailActivity> detail = openFirstAlbum();
        detail.get().binding.countText.performClick();
        detail.get().binding.dateText.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        pick(detail.get(), face("face.jpg"));
        waitForStarted(detail.get(), AlbumSaveActivity.class);
        detail.pause().stop().destroy();
        ActivityController<MainActivity> main = openMain();
        albumPage(main).binding.actionButton.performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(WorkActivity.class.getName(), intent.getComponent().getClassName());
        main.pause().stop().destroy();
        ActivityController<WorkActivity> works = Robolectric.buildActivity(WorkActivity.class, intent).setup();
        TestSupport.settle(500);
        return works;
    }

    /** Gallery chosen in the picker: the system picker hands back the photo, or nothing when left. */
    private static void pick(Activity screen, File photo) {
        TestSupport.settle(100);
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker instanceof PhotoPickDialog);
        picker.findViewById(R.id.pick_gallery).performClick();
        Intent easy = shadowOf(screen).getNextStartedActivityForResult().intent;
        ActivityController<EasyPhotosActivity> album = Robolectric.buildActivity(EasyPhotosActivity.class, easy).setup();
        Intent system = shadowOf(album.get()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, system.getAction());
        shadowOf(album.get()).receiveResult(system, photo == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                photo == null ? null : new Intent().setData(Uri.fromFile(photo)));
        shadowOf(screen).receiveResult(easy, shadowOf(album.get()).getResultCode(), shadowOf(album.get()).getResultIntent());
        album.destroy();
        TestSupport.settle(100);
    }

    /** Ten points bought; the payment provider's notice (payOrder) is the test's part. */
    private static void buyPoints() throws Exception {
        String orderNo = post("/order/createPreOrder", "{\"productId\":\"credit_10\"}").replaceAll(".*\"orderNo\":\"([^\"]+)\".*", "$1");
        TestSupport.backend().payOrder(orderNo);
    }

    private static String post(String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(TestSupport.backend().baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.setRequestProperty("Authorization", "Bearer " + AppPrefs.getToken());
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
                return s.next();
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A real small JPEG, written on the host. */
    private static File face(String name) throws Exception {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, x < 32 ? 0x202020 : 0xE0C0A0);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(image, "jpg", file);
        return file;
    }

    /** Runs the looper, letting the service's 5 s polls come due, until the condition holds. */
    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            TestSupport.settle(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The next activity the app starts of the given class, or with no class named (a chooser). */
    private static Intent waitForStarted(Activity screen, Class<?> type) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null && (type == null ? next.getComponent() == null
                    : next.getComponent() != null && type.getName().equals(next.getComponent().getClassName()))) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The latest toast's text, also when the app shows it in its own text view. */
    private static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        return toast.getView() instanceof TextView ? ((TextView) toast.getView()).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    private static String nextStarted(Activity screen) {
        Intent next = shadowOf(screen).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }
}
