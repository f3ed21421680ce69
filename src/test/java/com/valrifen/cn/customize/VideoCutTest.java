package com.valrifen.cn.customize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.valrifen.cn.TestSupport;
import com.valrifen.cn.bean.TempInfo;
import com.valrifen.cn.ui.customize.CustomizeChooseActivity;
import com.valrifen.cn.ui.customize.CustomizeVideoShowActivity;
import com.valrifen.cn.ui.customize.VideoCutActivity;
import com.valrifen.cn.view.VideoFrameView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

/** J13a: a 12 s video is refused whole, trimmed on the frame strip to under 10 s, cut by ffmpeg and uploaded. */
@RunWith(RobolectricTestRunner.class)
public class VideoCutTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void trimsToTenSecondsCutsAndUploads() throws Exception {
        TestSupport.backend();
        File video = new File(tmp.getRoot(), "long.mp4");
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=160x120:rate=10", "-t", "12",
                "-c:v", "libx264", "-pix_fmt", "yuv420p", video.getAbsolutePath());
        // What the device's media framework reads from the file: its size and first frame.
        Application app = RuntimeEnvironment.getApplication();
        DataSource byUri = DataSource.toDataSource(app, Uri.parse(video.getAbsolutePath()));
        ShadowMediaMetadataRetriever.addMetadata(byUri, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "160");
        ShadowMediaMetadataRetriever.addMetadata(byUri, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "120");
        ShadowMediaMetadataRetriever.addMetadata(byUri, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        Bitmap frame = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(video.getAbsolutePath()), 1, frame); // getFrameAtTime() asks at 1 µs

        // As the chooser opens it; the frame strip shows the first frame and learns the duration from the player.
        CustomizeChooseActivity chooser = Robolectric.buildActivity(CustomizeChooseActivity.class).setup().get();
        VideoCutActivity.start(chooser, video.getAbsolutePath());
        Intent intent = shadowOf(chooser).getNextStartedActivity();
        VideoCutActivity cut = Robolectric.buildActivity(VideoCutActivity.class, intent).setup().get();
        VideoFrameView strip = cut.binding.frameView;
        assertEquals(160, strip.frameBitmap.getWidth());
        assertEquals(120, strip.frameBitmap.getHeight());
        TestSupport.waitUntil(() -> strip.duration > 0, 20);
        assertEquals(12000, strip.duration, 200);

        // The whole 12 s is too long (the mistake): the code's toast, nothing cut.
        cut.binding.saveTxt.performClick();
        assertEquals("视频不能大于10s哦", TestSupport.toast());

        // Dragging the right handle to 60% of the strip selects about 6.7 s.
        int w = strip.getWidth();
        touch(strip, MotionEvent.ACTION_DOWN, w - 5);
        touch(strip, MotionEvent.ACTION_MOVE, w - 5 - w * 2 / 5);
        touch(strip, MotionEvent.ACTION_UP, w - 5 - w * 2 / 5);
        assertEquals(0, cut.clipStart, 0.01);
        assertTrue("selected " + cut.clipEnd, cut.clipEnd > 5 && cut.clipEnd < 8);

        cut.binding.saveTxt.performClick();
        Intent next = TestSupport.waitForStart(CustomizeVideoShowActivity.class, 15);
        String url = ((TempInfo.TemplateListBean) next.getSerializableExtra("info")).getVideoUrl();
        // The uploaded file is the cut one: a real video of the selected length, kept by the server.
        double seconds = Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "default=nw=1:nk=1", cut.outputPath).trim());
        assertEquals(cut.clipEnd, seconds, 0.5);
        try (InputStream in = new URL(url).openStream()) {
            assertEquals(new File(cut.outputPath).length(), in.readAllBytes().length);
        }
        assertTrue(cut.isFinishing());
    }

    private static void touch(VideoFrameView view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0));
    }

    private static String run(String... command) throws Exception {
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        assertEquals(out, 0, p.waitFor());
        return out;
    }
}
