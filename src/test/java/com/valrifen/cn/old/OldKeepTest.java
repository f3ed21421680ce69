/*
 * Opens the result screen on a copy of a sample backend file and checks both share routes. For a
 * video the player shows in place of the image. The share button starts a chooser whose wrapped
 * send intent carries a fileprovider content URI. The channel button starts WXEntryActivity, which
 * is then built from that intent. An image result shares a .jpg, and a screen started with no
 * extras starts nothing from either button.
 */
package com.valrifen.cn.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valrifen.cn.TestSupport;
import com.valrifen.cn.ui.RFKeepActivity;
import com.valrifen.cn.uitls.FileUtils;
import com.valrifen.cn.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** L5: the other version's result share: the system chooser, and WeChat (stand-in). */
@RunWith(RobolectricTestRunner.class)
public class OldKeepTest {

    /**
     * Copies stubs/backend/media/<media> into FileUtils.SAVE_DIR as result-<media>, replacing any
     * earlier copy, and hands the screen the type, the local path and the backend URL of the same
     * file.
     */
    private static RFKeepActivity open(String type, String media) throws Exception {
        File file = new File(FileUtils.SAVE_DIR, "result-" + media);
        Files.copy(new File("stubs/backend/media/" + media).toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RFKeepActivity.class)
                .putExtra("type", type).putExtra("path", file.getAbsolutePath())
                .putExtra("videoUrl", TestSupport.backend().baseUrl() + "/media/" + media);
        return Robolectric.buildActivity(RFKeepActivity.class, intent).setup().get();
    }

    /**
     * The chooser carries the real send intent in EXTRA_INTENT, and this unwraps it so the type
     * and stream can be checked.
     */
    private static Intent shared(Intent chooser) {
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void resultSharesThroughChooserAndWeChat() throws Exception {
        TestSupport.openMain();
        RFKeepActivity keep = open("video", "sample.mp4");
        assertEquals(View.GONE, keep.binding.imageView.getVisibility());
        assertEquals(View.VISIBLE, keep.binding.playerView.getVisibility());
        assertNotNull(keep.player);

        keep.binding.shareButton.performClick();
        Intent send = shared(TestSupport.nextStarted(null));
        assertEquals("video/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream goes out as a content URI from the app's fileprovider authority, not as a raw
        // file path.
        assertEquals("com.valrifen.cn.fileprovider", stream.getAuthority());

        keep.binding.shareChannelButton.performClick();
        // The WeChat route starts its activity only after pending work runs.
        TestSupport.settle(100);
        Intent wx = TestSupport.nextStarted(WXEntryActivity.class);
        assertNotNull(wx);
        // Building the activity from the intent it was started with lets it handle that request.
        Robolectric.buildActivity(WXEntryActivity.class, wx).setup();

        keep.binding.closeButton.performClick();
        assertTrue(keep.isFinishing());

        // An image result shares what the screen shows, as a JPEG; without a type nothing is shared.
        RFKeepActivity image = open("img", "sample.jpg");
        // Gives the image time to load before it is shared.
        TestSupport.settle(300);
        image.binding.shareButton.performClick();
        send = shared(TestSupport.nextStarted(null));
        assertEquals("image/*", send.getType());
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith(".jpg"));

        // Built without type or path, so both buttons have nothing to share.
        RFKeepActivity none = Robolectric.buildActivity(RFKeepActivity.class).setup().get();
        none.binding.shareButton.performClick();
        none.binding.shareChannelButton.performClick();
        // Neither click started an activity.
        assertNull(TestSupport.nextStarted(null));
    }
}
