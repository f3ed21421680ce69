/*
 * Lets the EasyPhotos and PictureSelector pickers load images through Glide by implementing both
 * libraries' ImageEngine interfaces in one class. A single instance is shared, created lazily by
 * Companion.getInstance. Every load method binds Glide to the given context and writes into the
 * given ImageView.
 */
package com.valrifen.cn.view;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * 相册（EasyPhotos、PictureSelector）用的 Glide 图片加载，GlideEngine.Companion.getInstance() 取单例
 */
public class GlideEngine implements ImageEngine, com.luck.picture.lib.engine.ImageEngine {
    public static final Companion Companion = new Companion();
    /**
     * This field is set only by getInstance; the private constructor makes that the only way to
     * get an instance.
     */
    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static final class Companion {
        private Companion() {
        }

        public GlideEngine getInstance() {
            // The outer check skips the lock once the instance exists. The inner check stops two
            // threads that both saw null from each creating one.
            if (instance == null) {
                synchronized (GlideEngine.class) {
                    if (instance == null) {
                        instance = new GlideEngine();
                    }
                }
            }
            return instance;
        }
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // The long-image view and the completion callback are not used, so long pictures show in
        // the plain ImageView like any other image.
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // asBitmap decodes a single still frame, for example the first frame of a GIF cover. The
        // folder thumbnail is decoded at 180 by 180 and cropped to fill.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Grid cells request 200 by 200 center-cropped images, so large photos are not decoded at
        // full size.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}
