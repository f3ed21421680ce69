// Stand-in for ExoPlayer's old ExoPlayerFactory (dropped in 2.14.2): hands on to SimpleExoPlayer.Builder.
package com.google.android.exoplayer2;

import android.content.Context;

public final class ExoPlayerFactory {

    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context) {
        return new SimpleExoPlayer.Builder(context).build();
    }
}
