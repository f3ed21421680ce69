/*
 * Walks the custom page's chooser through its three routes in one test run, on a single
 * MainActivity and a single chooser intent. The start button first leads to sign-in and, once
 * signed in, to the chooser. A pasted link is checked for emptiness, then for a recognisable video
 * link, then downloaded and handed to the trimming screen. The album route is driven through the
 * helper `pick`: a picture is uploaded before the photo screen opens, while a video goes straight
 * to trimming with its own path.
 */
package com.valrifen.cn.customize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.valrifen.cn.R;
import com.valrifen.cn.TestSupport;
import com.valrifen.cn.bean.TempInfo;
import com.valrifen.cn.ui.MainActivity;
import com.valrifen.cn.ui.RFSignInActivity;
import com.valrifen.cn.ui.customize.CustomizeChooseActivity;
import com.valrifen.cn.ui.customize.CustomizeFragment;
import com.valrifen.cn.ui.customize.CustomizePhotoShowActivity;
import com.valrifen.cn.ui.customize.VideoCutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Collections;

/** J13: the custom page opens the chooser; a picture, a video or a pasted link goes on to its screen. */
@RunWith(RobolectricTestRunner.class)
public class CustomChooseTest {

    @Test
    public void customPageChoosesPictureVideoOrLink() throws Exception {
        // Page 2 signed out: the start button leads to sign-in first.
        ActivityController<MainActivity> main = TestSupport.openMain();
        main.get().binding.bottomBar.tabCustomize.performClick();
        CustomizeFragment page = (CustomizeFragment) main.get().fragments.get(2);
        page.binding.titleText.performClick();
        // getNextStartedActivity removes the intent it returns, so the check after the second
        // click sees only what that click started.
        assertEquals(RFSignInActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());

        TestSupport.signIn();
        page.binding.titleText.performClick();
        Intent choose = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(CustomizeChooseActivity.class.getName(), choose.getComponent().getClassName());

        // A link: pressing extract with nothing pasted (the mistake), then text without a link, then a shared link.
        CustomizeChooseActivity chooser = Robolectric.buildActivity(CustomizeChooseActivity.class, choose).setup().get();
        chooser.binding.secondImage.performClick();
        assertEquals("请先黏贴视频链接", TestSupport.toast());
        chooser.binding.linkInput.setText("复制这段话打开看看");
        chooser.binding.secondImage.performClick();
        // Settling before the toast is read gives the check that follows the click time to post
        // its message.
        TestSupport.settle(800);
        assertEquals("未识别到视频链接", TestSupport.toast());
        chooser.binding.linkInput.setText("看看这个视频 " + TestSupport.backend().baseUrl() + "/media/sample.mp4 复制打开");
        chooser.binding.secondImage.performClick();
        TestSupport.settle(1500);
        assertEquals(VideoCutActivity.class.getName(), shadowOf(chooser).getNextStartedActivity().getComponent().getClassName());
        // Equal lengths show that the chooser downloaded the served file to videoPath rather than
        // passing the link on.
        assertEquals(new File("stubs/backend/media/sample.mp4").length(), new File(VideoCutActivity.videoPath).length());
        // The chooser finishes after handing off, so each later route builds a new chooser from
        // the same intent.
        assertTrue(chooser.isFinishing());

        // A picture from the album (consent first, storage already allowed): uploaded, then the photo screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        chooser = Robolectric.buildActivity(CustomizeChooseActivity.class, choose).setup().get();
        chooser.binding.firstImage.performClick();
        // Storage is already granted, so confirming the consent dialog goes straight on to the
        // picker.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        pick(chooser, TestSupport.sample("sample.jpg"), "image/jpeg");
        TestSupport.settle(2000);
        Intent photo = shadowOf(chooser).getNextStartedActivity();
        assertEquals(CustomizePhotoShowActivity.class.getName(), photo.getComponent().getClassName());
        // The size comes back through the serialized extra that the photo screen reads, alongside
        // the uploaded file's server URL.
        TempInfo.TemplateListBean info = (TempInfo.TemplateListBean) photo.getSerializableExtra("info");
        assertTrue(info.getImageUrl().startsWith(TestSupport.backend().baseUrl() + "/files/"));
        assertEquals(180, info.getWidth());
        assertEquals(240, info.getHeight());

        // A video from the album goes straight to trimming.
        chooser = Robolectric.buildActivity(CustomizeChooseActivity.class, choose).setup().get();
        Thread.sleep(1000); // the picker ignores a second open within a moment of the first
        chooser.binding.firstImage.performClick();
        File video = TestSupport.sample("sample.mp4");
        pick(chooser, video, "video/mp4");
        // Nothing is settled here, because a picked video starts trimming as soon as onResult
        // runs.
        assertEquals(VideoCutActivity.class.getName(), shadowOf(chooser).getNextStartedActivity().getComponent().getClassName());
        // Unlike a link, an album video is not copied: VideoCutActivity gets the picked file's own
        // path.
        assertEquals(video.getAbsolutePath(), VideoCutActivity.videoPath);
    }

    /** Plays the user in the media picker the chooser opened: one item picked. */
    private static void pick(CustomizeChooseActivity chooser, File file, String mimeType) {
        // Idling the main looper runs the queued picker launch, so its intent can be read.
        shadowOf(Looper.getMainLooper()).idle();
        // Checking the started class's package confirms the chooser really opened the picture
        // library's screen.
        assertTrue(shadowOf(chooser).getNextStartedActivity().getComponent().getClassName().startsWith("com.luck.picture.lib."));
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        media.setMimeType(mimeType);
        // The static listener is the callback the chooser handed the picker, so calling it stands
        // in for the user confirming this one item.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
    }
}
