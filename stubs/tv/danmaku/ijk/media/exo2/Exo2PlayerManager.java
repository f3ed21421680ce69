// Stand-in for GSYVideoPlayer's exo2 Exo2PlayerManager: the player kernel, on the served ExoPlayer 2.14.2.
package tv.danmaku.ijk.media.exo2;

import android.content.Context;
import android.net.Uri;
import android.view.TextureView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

public class Exo2PlayerManager {

    private SimpleExoPlayer player;

    /**
     * GSYVideoPlayer's Exo2PlayerManager takes a Message and a list of options here. This stub
     * takes the view, URL and listener directly and starts playing at once.
     */
    public void initVideoPlayer(Context context, TextureView textureView, String url, boolean looping, Player.Listener listener) {
        player = new SimpleExoPlayer.Builder(context).build();
        player.setVideoTextureView(textureView);
        player.setRepeatMode(looping ? Player.REPEAT_MODE_ALL : Player.REPEAT_MODE_OFF);
        player.addListener(listener);
        player.setMediaSource(new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(context))
                .createMediaSource(MediaItem.fromUri(Uri.parse(url))));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    public void pause() {
        player.pause();
    }

    public void release() {
        player.release();
    }

    /** Height of the video in pixels, 0 while it is not known yet. */
    public int getVideoHeight() {
        return player.getVideoSize().height;
    }
}
