// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: a FrameLayout with a TextureView that
// ExoPlayer (through GSYVideoManager) draws into, and a cover view shown until the first frame.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

/**
 * Only a TextureView and a cover view here; the library's StandardGSYVideoPlayer also draws its
 * own controls, such as the start button, progress bar and title.
 */
public class StandardGSYVideoPlayer extends FrameLayout {

    private final TextureView textureView;
    private final FrameLayout thumbContainer;
    private String url;
    private boolean looping;
    private Exo2PlayerManager playManager;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** cacheWithPlay and title are accepted as the app passes them; the video plays from its url. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        return true;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        thumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        thumbContainer.setVisibility(View.VISIBLE);
    }

    public void startPlayLogic() {
        thumbContainer.setVisibility(View.VISIBLE);
        playManager = GSYVideoManager.startPlay(getContext(), textureView, url, looping, new Player.Listener() {
            @Override
            public void onRenderedFirstFrame() {
                thumbContainer.setVisibility(View.GONE);
            }
        });
    }

    public int getCurrentVideoHeight() {
        return playManager != null ? playManager.getVideoHeight() : 0;
    }
}
