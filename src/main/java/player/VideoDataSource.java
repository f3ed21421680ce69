package player;

import android.net.Uri;

/**
 * MyJzvdStd.setUp 播放的视频地址，looping 为 true 时循环播放
 */
public class VideoDataSource {
    public final Uri uri;
    public boolean looping;

    public VideoDataSource(Uri uri) {
        this.uri = uri;
    }
}
