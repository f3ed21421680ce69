package com.valrifen.cn.faceswap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.camera.core.ImageCapture;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.valrifen.cn.R;
import com.valrifen.cn.TestSupport;
import com.valrifen.cn.bean.PicInfo;
import com.valrifen.cn.event.AppConfig;
import com.valrifen.cn.ui.ChooseActivity;
import com.valrifen.cn.ui.HomeFragment;
import com.valrifen.cn.ui.KeepActivity;
import com.valrifen.cn.ui.MainActivity;
import com.valrifen.cn.ui.MainTabFragment;
import com.valrifen.cn.ui.MainTabVideoFragment;
import com.valrifen.cn.ui.PhotoShowActivity;
import com.valrifen.cn.ui.RFDetectActivity;
import com.valrifen.cn.ui.RFFaceCompareActivity;
import com.valrifen.cn.ui.RFSignInActivity;
import com.valrifen.cn.ui.VideoShowActivity;
import com.valrifen.cn.ui.VipActivity;
import com.valrifen.cn.uitls.FileUtils;
import com.valrifen.cn.uitls.LiveDataBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.common.AppPrefs;

/** J3-J8: face swap from a template, choosing a photo, detection, comparison and the result screen. */
@RunWith(RobolectricTestRunner.class)
public class FaceSwapTest {

    /** J3: from the home page's video template to the result screen, with a gallery photo. */
    @Test
    public void videoFaceSwapFromHomeTemplate() throws Exception {
        TestSupport.signIn();
        TestSupport.buyOnServer("credit_10");
        ActivityController<VideoShowActivity> show = openVideoTemplate();
        assertEquals("制作视频", show.get().binding.titleLabel.getText().toString());

        // No face photo yet: "make" first explains the permissions, then offers camera or gallery.
        show.get().binding.titleText.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        grantPermissions(show.get());
        TestSupport.pickFromGallery(show.get(), TestSupport.jpeg(Color.BLACK, Color.WHITE, "face.jpg"));

        // Compressed, uploaded with the temporary key, submitted, polled: the result screen opens.
        Intent keep = TestSupport.waitForStart(KeepActivity.class, 20);
        assertEquals("video", keep.getStringExtra("type"));
        assertTrue(new File(keep.getStringExtra("path")).length() > 0);
        // The template video with my face laid over it.
        assertTrue(TestSupport.showsFace(new File(keep.getStringExtra("path"))));
        assertFalse(TestSupport.showsFace(new File("stubs/backend/media/sample.mp4")));
        assertTrue(AppConfig.INSTANCE.getPicInfo().getLink().startsWith(TestSupport.backend().baseUrl()));
        assertEquals(9, AppPrefs.getPoint());
        assertTrue(show.get().isFinishing());
        show.pause().stop().destroy();
    }

    /** J4: from a photo template to the result image, with a photo from the camera. */
    @Test
    public void photoFaceSwapWithCameraPhoto() throws Exception {
        TestSupport.signIn();
        TestSupport.buyOnServer("credit_10");
        ActivityController<MainActivity> main = TestSupport.openMain();
        HomeFragment home = (HomeFragment) main.get().fragments.get(0);
        home.binding.tabLayout.getTabAt(1).select();
        TestSupport.settle(800);
        home.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.template_layout).performClick();
        ActivityController<PhotoShowActivity> show = Robolectric.buildActivity(PhotoShowActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup();
        TestSupport.settle(300);
        assertEquals("制作图片", show.get().binding.tvAddressTitle.getText().toString());

        show.get().binding.hintText.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        grantPermissions(show.get());
        takeWithCamera(show.get(), TestSupport.jpeg(Color.BLACK, Color.WHITE, "camera.jpg"));

        Intent keep = TestSupport.waitForStart(KeepActivity.class, 20);
        assertEquals("img", keep.getStringExtra("type"));
        assertTrue(new File(keep.getStringExtra("path")).length() > 0);
        // The camera answered within the same second: its copy is a new file, so the face uploaded is the photo.
        assertTrue(TestSupport.showsFace(new File(keep.getStringExtra("path"))));
        assertFalse(TestSupport.showsFace(new File("stubs/backend/media/sample.jpg")));
        assertTrue(new File(keep.getStringExtra("waterPath")).length() > 0);
        show.pause().stop().destroy();

        // J6's hand-over after an earlier make: the checked face is uploaded, not the link cached for the last one.
        String earlier = TestSupport.backend().baseUrl() + "/files/earlier.jpg";
        AppConfig.INSTANCE.setPicInfo(new PicInfo(earlier, System.currentTimeMillis()));
        Intent check = new Intent(RuntimeEnvironment.getApplication(), RFDetectActivity.class)
                .putExtra("path", TestSupport.jpeg(Color.WHITE, Color.BLACK, "detect.jpg").getPath()).putExtra("type", "img");
        ActivityController<RFDetectActivity> detect = Robolectric.buildActivity(RFDetectActivity.class, check).setup();
        show = Robolectric.buildActivity(PhotoShowActivity.class, TestSupport.waitForStart(PhotoShowActivity.class, 8)).setup();
        show.get().binding.tvRightText.performClick();
        TestSupport.waitForStart(KeepActivity.class, 20);
        assertNotEquals(earlier, AppConfig.INSTANCE.getPicInfo().getLink());
        detect.pause().stop().destroy();
        show.pause().stop().destroy();
        main.pause().stop().destroy();
    }

    /** The rules before making: sign-in, VIP or points, the server's "no times" code, no photo picked. */
    @Test
    public void makeGoesToSignInOrVipAndCancelledPickMakesNothing() throws Exception {
        TestSupport.backend();
        ActivityController<VideoShowActivity> show = openVideoTemplate();
        show.get().binding.titleText.performClick();
        assertEquals(RFSignInActivity.class.getName(), TestSupport.latestStarted());
        show.pause().stop().destroy();

        TestSupport.signIn();
        show = openVideoTemplate();
        show.get().binding.titleText.performClick();
        assertEquals(VipActivity.class.getName(), TestSupport.latestStarted());

        // A point left on the phone but none on the server: the server's 23001 opens VipActivity.
        AppPrefs.setPoint(1);
        show.get().binding.changePhoto.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        grantPermissions(show.get());
        TestSupport.pickFromGallery(show.get(), TestSupport.jpeg(Color.BLACK, Color.WHITE, "face.jpg"));
        TestSupport.waitForStart(VipActivity.class, 10);
        TestSupport.drainStarted(); // only what the cancelled pick starts counts

        // Leaving the gallery without a photo makes nothing.
        show.get().binding.changePhoto.performClick();
        grantPermissions(show.get());
        ShadowDialog.getLatestDialog().findViewById(R.id.pick_gallery).performClick();
        Intent easy = shadowOf(show.get()).getNextStartedActivity();
        shadowOf(show.get()).receiveResult(easy, Activity.RESULT_CANCELED, null);
        TestSupport.settle(300);
        assertEquals(null, shadowOf(show.get()).getNextStartedActivity());
        assertEquals(null, TestSupport.toast());
        show.pause().stop().destroy();
    }

    /** J5: ChooseActivity picks a photo and posts it; next time it offers the last one again. */
    @Test
    public void choosePicksAPhotoThenReusesIt() throws Exception {
        TestSupport.backend();
        List<Object> chosen = collect("CHOOSE_SUCCESS");
        List<Object> same = collect("CHOOSE_SAME_SUCCESS");
        ActivityController<ChooseActivity> choose = Robolectric.buildActivity(ChooseActivity.class).setup();
        grantPermissions(choose.get());
        ShadowDialog.getLatestDialog().findViewById(R.id.close_dialog).performClick();
        choose.get().binding.titleText.performClick();
        grantPermissions(choose.get());
        ShadowDialog.getLatestDialog().findViewById(R.id.pick_gallery).performClick();
        Intent pick = shadowOf(choose.get()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File face = TestSupport.jpeg(Color.BLACK, Color.WHITE, "gallery.jpg");
        shadowOf(choose.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(face)));
        TestSupport.waitUntil(() -> !chosen.isEmpty(), 5);
        assertTrue(new File((String) chosen.get(0)).length() > 0);
        assertTrue(choose.get().isFinishing());
        choose.pause().stop().destroy();

        // The photo that VideoShowActivity kept last is offered again; tapping it reuses it.
        app.common.PreferenceHelper2.putPreferences("PHOTO1", (String) chosen.get(0));
        choose = Robolectric.buildActivity(ChooseActivity.class).setup();
        grantPermissions(choose.get());
        ShadowDialog.getLatestDialog().findViewById(R.id.id_bg).performClick();
        TestSupport.settle(200);
        assertEquals(chosen.get(0), same.get(0));
        assertTrue(choose.get().isFinishing());
        choose.pause().stop().destroy();
    }

    /** J6: the detection passes with the stand-in's answer and goes on to the video screen. */
    @Test
    public void detectionPassesAndOpensTheVideoScreen() throws Exception {
        TestSupport.backend();
        List<Object> detected = collect("DETECT_SUCCESS");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RFDetectActivity.class)
                .putExtra("path", TestSupport.jpeg(Color.BLACK, Color.WHITE, "detect.jpg").getPath()).putExtra("type", "video");
        ActivityController<RFDetectActivity> detect = Robolectric.buildActivity(RFDetectActivity.class, intent).setup();
        TestSupport.waitUntil(() -> detect.get().binding.titleText.getText().toString().equals("成功"), 8);
        assertEquals(View.VISIBLE, detect.get().binding.secondImage.getVisibility());
        Intent next = TestSupport.waitForStart(VideoShowActivity.class, 3);
        assertTrue(new File(next.getStringExtra("path")).length() > 0);
        assertEquals(next.getStringExtra("path"), detected.get(0));
        assertTrue(detect.get().isFinishing());
        detect.pause().stop().destroy();
    }

    /** J7: a selfie unlike the photo gets the failure toast; the same face posts the success. */
    @Test
    public void faceCompareFailsBelowThePassScoreAndPostsAbove() throws Exception {
        TestSupport.backend();
        List<Object> passed = collect("FACE_COMPARE_SUCCESS");
        File photo = TestSupport.jpeg(Color.BLACK, Color.WHITE, "photo.jpg");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RFFaceCompareActivity.class).putExtra("photo", photo.getPath());
        ActivityController<RFFaceCompareActivity> compare = Robolectric.buildActivity(RFFaceCompareActivity.class, intent).setup();
        grantPermissions(compare.get());

        selfie(compare.get(), Color.WHITE, Color.BLACK);
        TestSupport.waitUntil(() -> TestSupport.toast() != null, 8);
        assertEquals("识别错误，非本人！", TestSupport.toast());
        assertTrue(passed.isEmpty() && !compare.get().isFinishing());

        selfie(compare.get(), Color.BLACK, Color.WHITE);
        TestSupport.waitUntil(() -> !passed.isEmpty(), 8);
        assertTrue(compare.get().isFinishing());
        compare.pause().stop().destroy();
    }

    /**
     * J8: the result plays, and with its size known (as on a device) the watermark overlay takes the video's shape;
     * the watermark switch is saved, save writes the video, suggestions open.
     */
    @Test
    public void resultScreenSavesWatermarkSwitchAndVideo() throws Exception {
        TestSupport.signIn();
        File video = new File(FileUtils.SAVE_DIR, "result.mp4");
        java.nio.file.Files.copy(new File("stubs/backend/media/sample.mp4").toPath(), video.toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        DataSource source = DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(video.getAbsolutePath()));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "160");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "284");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KeepActivity.class)
                .putExtra("type", "video").putExtra("path", video.getAbsolutePath());
        ActivityController<KeepActivity> keep = Robolectric.buildActivity(KeepActivity.class, intent).setup();
        // The screen reads the size a second after it opens; the next layout pass places the overlay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestSupport.settle(800);
        assertEquals(View.VISIBLE, keep.get().binding.playerView.getVisibility());
        assertNotNull(keep.get().player);
        int headerHeight = keep.get().binding.headerLayout.getHeight();
        assertTrue(headerHeight > 0);
        assertEquals(160 * headerHeight / 284, keep.get().binding.footerLayout.getWidth());
        assertFalse(keep.get().isFinishing());
        assertEquals(4, keep.get().binding.recyclerView.getAdapter().getItemCount());

        // Watermark off, then on again: each change is stored on the server.
        keep.get().binding.contentLayout.performClick();
        TestSupport.settle(500);
        assertTrue(TestSupport.server("/user/userAppSwitch", "{}").toString().contains("\"isRemoveWaterMark\":true"));
        keep.get().binding.contentLayout.performClick();
        TestSupport.settle(500);
        assertTrue(TestSupport.server("/user/userAppSwitch", "{}").toString().contains("\"isRemoveWaterMark\":false"));

        // Save with the watermark: ffmpeg lays the logo over the video, then it goes to the gallery.
        keep.get().binding.titleText.performClick();
        TestSupport.waitUntil(() -> "保存到相册中查看".equals(TestSupport.toast()), 30);
        List<ShadowContentResolver.InsertStatement> saved = shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements();
        assertEquals("video/mp4", saved.get(0).getContentValues().getAsString(MediaStore.Video.Media.MIME_TYPE));

        // A suggested template opens its screen.
        RecyclerView list = keep.get().binding.recyclerView;
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(keep.get()).getNextStartedActivity();
        assertEquals(VideoShowActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("pos", -1));
        keep.pause().stop().destroy();
    }

    // ---- the host's part: the user's answers to the system screens, and the outside services ----

    private static ActivityController<VideoShowActivity> openVideoTemplate() {
        ActivityController<MainActivity> main = TestSupport.openMain();
        HomeFragment home = (HomeFragment) main.get().fragments.get(0);
        MainTabFragment hot = ((MainTabVideoFragment) home.fragments.get(0)).fragments.get(0);
        ((RecyclerView) hot.binding.recyclerView.getChildAt(0)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        main.pause().stop().destroy();
        ActivityController<VideoShowActivity> show = Robolectric.buildActivity(VideoShowActivity.class, intent).setup();
        TestSupport.settle(300);
        return show;
    }

    /** The user allows the permissions the screen asked for. */
    private static void grantPermissions(Activity activity) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null) {
            int[] granted = new int[request.requestedPermissions.length];
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        }
        TestSupport.settle(100);
    }

    /** Camera chosen in the picker: a camera app takes the picture into the file it was given. */
    private static void takeWithCamera(Activity show, File photo) throws Exception {
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.standin";
        camera.activityInfo.name = "camera.standin.Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        ShadowDialog.getLatestDialog().findViewById(R.id.pick_camera).performClick();
        Intent capture = shadowOf(show).getNextStartedActivityForResult().intent;
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = show.getContentResolver().openOutputStream(output)) {
            out.write(java.nio.file.Files.readAllBytes(photo.toPath()));
        }
        shadowOf(show).receiveResult(capture, Activity.RESULT_OK, null);
    }

    /** The shutter tapped; CameraX (a device part) reports the picture saved where it was asked to. */
    private static void selfie(RFFaceCompareActivity compare, int left, int right) throws Exception {
        ShadowToast.reset();
        compare.binding.captureButton.performClick();
        grantPermissions(compare);
        File shot = new File(compare.capturePath);
        File made = TestSupport.jpeg(left, right, "selfie.jpg");
        java.nio.file.Files.copy(made.toPath(), shot.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        compare.onImageSaved(new ImageCapture.OutputFileResults(Uri.fromFile(shot)));
    }

    private static List<Object> collect(String event) {
        List<Object> values = new ArrayList<>();
        Observer<Object> observer = values::add;
        LiveDataBus.get().with(event).observeForever(observer);
        values.clear();
        return values;
    }
}
