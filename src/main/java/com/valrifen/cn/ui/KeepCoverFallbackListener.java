/*
 * Glide listener for a GIF request in KeepActivity that, when the GIF fails, posts a
 * CoverFallbackRunnable carrying this listener, the template bean and the ImageView. The static
 * loadCover method reaches the private loadCoverImage, which loads the template's videoCoverUrl as
 * a bitmap into the same view. Unlike the home variant, the fallback runs without any check on the
 * owner's state.
 */
package com.valrifen.cn.ui;

import android.os.Handler;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.camera.core.CoverFallbackRunnable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.valrifen.cn.bean.TempInfo;

public class KeepCoverFallbackListener implements RequestListener<GifDrawable> {

    /**
     * Used as the Glide lifecycle scope for the fallback bitmap request.
     */
    public final KeepActivity owner;
    public final ImageView view;
    public final TempInfo.TemplateListBean bean;

    public KeepCoverFallbackListener(KeepActivity owner, TempInfo.TemplateListBean bean, ImageView view) {
        this.owner = owner;
        this.bean = bean;
        this.view = view;
    }

    private void loadCoverImage(TempInfo.TemplateListBean bean, ImageView view) {
        // The bitmap request is scoped to owner, so it follows that object's lifecycle
        // rather than the view's.
        Glide.with(owner).asBitmap().load(bean.videoCoverUrl).into(view);
    }

    // Falls back to the static cover image when the GIF cannot be loaded
    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
        // Posting on a Handler bound to the current looper defers the fallback load until after
        // Glide's failure callback has returned.
        new Handler().post(new CoverFallbackRunnable(this, bean, view));
        // False keeps Glide's own failure handling, such as any error drawable set on the request.
        return false;
    }

    public static void loadCover(KeepCoverFallbackListener listener, TempInfo.TemplateListBean bean, ImageView view) {
        listener.loadCoverImage(bean, view);
    }

    @Override
    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
        // False lets Glide display the loaded GIF on the target normally.
        return false;
    }
}
