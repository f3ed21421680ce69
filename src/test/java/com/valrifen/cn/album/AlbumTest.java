package com.valrifen.cn.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrifen.cn.R;
import com.valrifen.cn.TestSupport;
import com.valrifen.cn.service.GetPictureService;
import com.valrifen.cn.ui.MainActivity;
import com.valrifen.cn.ui.RFSignInActivity;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import javax.imageio.ImageIO;

import app.common.AppPrefs;
import app.dialog.ConfirmDialog;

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
        ActivityController<MainActivity> main = TestSupport.openMain();
        AlbumFragment page = albumPage(main);
        assertEquals(2, page.binding.recyclerView.getAdapter().getItemCount());
        assertEquals(1, page.binding.tabLayout.getTabCount());
        assertEquals("写真", page.tabNames[0]);
        AlbumTabFragment tab = page.tabFragments.get(0);
        assertEquals(2, tab.albums.size());
        assertEquals("夏日写真", tab.albums.get(0).getAlbumName());

        // Mistake: "my works" before signing in leads to the sign-in screen.
        page.binding.actionButton.performClick();
        assertEquals(RFSignInActivity.class.getName(), TestSupport.latestStarted());

        page.binding.titleText.performClick();
        Intent moreIntent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(MoreAlbumActivity.class.getName(), moreIntent.getComponent().getClassName());
        ActivityController<MoreAlbumActivity> more = Robolectric.buildActivity(MoreAlbumActivity.class, moreIntent).setup();
        TestSupport.settle(500);
        assertEquals(2, more.get().adapter.getItemCount());
        RecyclerView list = (RecyclerView) more.get().binding.albumList.getChildAt(0);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(AlbumDetailActivity.class.getName(), TestSupport.latestStarted());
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
        TestSupport.buyOnServer("credit_10");
        ActivityController<AlbumDetailActivity> detail = openFirstAlbum();
        assertEquals("夏日写真", detail.get().binding.titleText.getText().toString());
        assertEquals(2, detail.get().binding.albumList.getAdapter().getItemCount());

        detail.get().binding.countText.performClick();
        assertEquals(View.VISIBLE, detail.get().binding.contentLayout.getVisibility());
        detail.get().binding.dateText.performClick();
        // First time: the permissions are explained, then camera or gallery is offered.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        // Mistake: the gallery is left without a photo; nothing is made.
        TestSupport.pickFromGallery(detail.get(), null);
        assertNull(detail.get().loadingDialog3);
        detail.get().binding.dateText.performClick();
        TestSupport.pickFromGallery(detail.get(), TestSupport.jpeg(0x202020, 0xE0C0A0, "face.jpg"));

        Intent save = TestSupport.waitForStart(AlbumSaveActivity.class, 20);
        assertEquals(2, AlbumSaveActivity.albumResult.getItems().size());
        assertTrue(AlbumSaveActivity.albumResult.getItems().get(0).getImageUrl().startsWith(TestSupport.backend().baseUrl()));
        // Each is the album's picture with my face drawn in.
        assertTrue(TestSupport.showsFace(ImageIO.read(new URL(AlbumSaveActivity.albumResult.getItems().get(1).getImageUrl()))));
        assertFalse(TestSupport.showsFace(new File("stubs/backend/media/sample.jpg")));
        assertEquals(9, AppPrefs.getPoint());
        detail.pause().stop().destroy();
    }

    /** The rules before making: sign-in first, VIP or points, the server's "no times", a failed request. */
    @Test
    public void makingNeedsSignInAndTimesAndShowsFailures() throws Exception {
        ActivityController<AlbumDetailActivity> detail = openFirstAlbum();
        detail.get().binding.countText.performClick();
        assertEquals(RFSignInActivity.class.getName(), TestSupport.latestStarted());
        detail.pause().stop().destroy();

        TestSupport.signIn();
        detail = openFirstAlbum();
        detail.get().binding.countText.performClick();
        assertEquals(VipActivity.class.getName(), TestSupport.latestStarted());
        assertEquals(View.GONE, detail.get().binding.contentLayout.getVisibility());

        // Points counted here but spent elsewhere: the server answers "no times" and VIP opens.
        AppPrefs.setPoint(1);
        detail.get().binding.countText.performClick();
        detail.get().binding.dateText.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        TestSupport.pickFromGallery(detail.get(), TestSupport.jpeg(0x202020, 0xE0C0A0, "face.jpg"));
        TestSupport.waitForStart(VipActivity.class, 20);
        detail.pause().stop().destroy();

        // An album that is gone from the server: the request fails and its message shows.
        TestSupport.buyOnServer("credit_10");
        ActivityController<MainActivity> main = TestSupport.openMain();
        AlbumDetailActivity.start(main.get(), "旧相册", "999");
        detail = Robolectric.buildActivity(AlbumDetailActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup();
        main.pause().stop().destroy();
        TestSupport.settle(300);
        ShadowToast.reset();
        detail.get().binding.countText.performClick();
        detail.get().binding.dateText.performClick();
        TestSupport.waitUntil(() -> "相册不存在".equals(TestSupport.toast()), 20);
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
        TestSupport.waitUntil(() -> works.get().albumResults.isEmpty(), 20);
        assertEquals(View.VISIBLE, works.get().binding.workList.getVisibility());
        assertTrue(TestSupport.server("/apps/faceFusion/ai/album/records", "{}").toString().contains("\"data\":[]"));
        works.get().binding.back.performClick();
        assertTrue(works.get().isFinishing());
        works.pause().stop().destroy();
    }

    /** J12: a result from my works: saved with the watermark, the watermark switched off and stored on the server, shared.
     * Native graphics: the host's default (legacy) canvas draws every child at the capture's origin. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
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

        // Mistake: the watermark switched off and on again. On, saving keeps the capture of the whole picture with
        // the logo at its corner (on the host's small screen too), not the server's picture.
        assertTrue(screen.showWatermark);
        screen.binding.confirmLayout.performClick();
        screen.binding.confirmLayout.performClick();
        assertTrue(screen.showWatermark);
        ShadowToast.reset();
        screen.binding.selectLayout.performClick();
        TestSupport.waitUntil(() -> "保存到相册中查看".equals(TestSupport.toast()), 20);
        byte[] picture = new URL(AlbumSaveActivity.albumResult.getItems().get(0).getImageUrl()).openStream().readAllBytes();
        assertFalse(Arrays.equals(picture, Files.readAllBytes(new File(screen.imagePath).toPath())));
        BufferedImage saved = ImageIO.read(new File(screen.imagePath)), shown = ImageIO.read(new ByteArrayInputStream(picture));
        assertEquals(screen.binding.bottomLayout.getWidth(), saved.getWidth());
        assertTrue(saved.getWidth() >= shown.getWidth() - 1 && saved.getHeight() >= shown.getHeight() - 1);
        int logo = saved.getRGB(saved.getWidth() - 4, saved.getHeight() - 4);
        assertTrue(Math.abs((logo >> 16 & 255) - 0x7E) < 40 && Math.abs((logo & 255) - 0xC2) < 40);

        // Then off for good, stored on the server; sharing hands on the downloaded picture.
        screen.binding.confirmLayout.performClick();
        assertEquals(View.GONE, screen.binding.cancelImage.getVisibility());
        TestSupport.waitUntil(() -> TestSupport.server("/user/userAppSwitch", "{}").toString().contains("\"isRemoveWaterMark\":true"), 20);

        screen.binding.cancelLayout.performClick();
        Intent chooser = TestSupport.waitForStart(null, 20);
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

    /** The bottom bar's album tab opens page 1. */
    private static AlbumFragment albumPage(ActivityController<MainActivity> main) {
        main.get().binding.bottomBar.tabVideo.performClick();
        TestSupport.settle(500);
        assertEquals(1, main.get().binding.viewPager.getCurrentItem());
        return (AlbumFragment) main.get().fragments.get(1);
    }

    /** From the album page, the first album of the strip; the system hosts the bound service. */
    private static ActivityController<AlbumDetailActivity> openFirstAlbum() {
        ActivityController<MainActivity> main = TestSupport.openMain();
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
        TestSupport.buyOnServer("credit_10");
        ActivityController<AlbumDetailActivity> detail = openFirstAlbum();
        detail.get().binding.countText.performClick();
        detail.get().binding.dateText.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        TestSupport.pickFromGallery(detail.get(), TestSupport.jpeg(0x202020, 0xE0C0A0, "face.jpg"));
        TestSupport.waitForStart(AlbumSaveActivity.class, 20);
        detail.pause().stop().destroy();
        ActivityController<MainActivity> main = TestSupport.openMain();
        albumPage(main).binding.actionButton.performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(WorkActivity.class.getName(), intent.getComponent().getClassName());
        main.pause().stop().destroy();
        ActivityController<WorkActivity> works = Robolectric.buildActivity(WorkActivity.class, intent).setup();
        TestSupport.settle(500);
        return works;
    }
}
