// Stand-in for EasyPhotos' album builder: starts the picker activity for a result code, or with a
// callback through a headless fragment of the caller.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.huantansheng.easyphotos.ui.EasyResultFragment;

public class AlbumBuilder {

    private final Activity activity;
    private boolean video;

    AlbumBuilder(Activity activity) {
        this.activity = activity;
    }

    /** The system picker hands back one item, which is all the app asks for (counts of 1). */
    public AlbumBuilder complexSelector(boolean singleType, int videoCount, int pictureCount) {
        return this;
    }

    /** With video on, videos can be picked as well as pictures. */
    public AlbumBuilder setVideo(boolean video) {
        this.video = video;
        return this;
    }

    /** The system picker does not tell GIFs apart; they are picked like other pictures. */
    public AlbumBuilder setGif(boolean gif) {
        return this;
    }

    public void start(int requestCode) {
        activity.startActivityForResult(intent(), requestCode);
    }

    public void start(SelectCallback callback) {
        EasyResultFragment.start((FragmentActivity) activity, intent(), callback);
    }

    private Intent intent() {
        return new Intent(activity, EasyPhotosActivity.class).putExtra(EasyPhotosActivity.EXTRA_VIDEO, video);
    }
}
