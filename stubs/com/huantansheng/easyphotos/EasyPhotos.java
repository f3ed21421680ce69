// Stand-in for EasyPhotos: the album is the system's picker (see ui.EasyPhotosActivity).
package com.huantansheng.easyphotos;

import android.app.Activity;

import com.huantansheng.easyphotos.engine.ImageEngine;

public class EasyPhotos {

    /** Extra under which the picked photos (ArrayList of Photo) come back. */
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    private EasyPhotos() {
    }

    /** isShowCamera and isCompatAndroidQ are taken as the app passes them (always false there). */
    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, boolean isCompatAndroidQ, ImageEngine imageEngine) {
        return new AlbumBuilder(activity);
    }
}
