/*
 * Glide listener for a GIF request that, when the GIF fails, schedules a fallback that loads the
 * template's static cover bitmap into the same ImageView. The owning fragment, bean and view are
 * captured at construction and handed to a CoverFallbackRunnable posted on a Handler. The static
 * loadCover method is the entry point that reaches the private loadCoverImage. The fragment's
 * isAdded check happens when the fallback runs, not when the failure is reported.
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

public class HomeCoverFallbackListener implements RequestListener<GifDrawable> {

    /**
     * Kept so the deferred fallback can check whether the fragment is still attached and can scope
     * its Glide request to the fragment's activity.
     */
    public final HomeFragment owner;
    public final ImageView view;
    public final TempInfo.TemplateListBean bean;

    public HomeCoverFallbackListener(HomeFragment owner, TempInfo.TemplateListBean bean, ImageView view) {
        this.owner = owner;
        this.bean = bean;
        this.view = view;
    }

    private void loadCoverImage(TempInfo.TemplateListBean bean, ImageView view) {
        // This runs from a posted task, so the load is skipped if the fragment has been
        // detached in the meantime.
        if (!owner.isAdded()) {
            return;
        }
        // asBitmap decodes videoCoverUrl as a still image, and the new request replaces the failed
        // GIF request on this view.
        Glide.with(owner.requireActivity()).asBitmap().load(bean.videoCoverUrl).into(view);
    }

    // Falls back to the static cover image when the GIF cannot be loaded
    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
        // The Handler uses the calling thread's looper, so the fallback load runs later on that
        // thread rather than from inside Glide's failure callback.
        new Handler().post(new CoverFallbackRunnable(this, bean, view));
        // Returning false lets Glide go on with its normal failure handling for the target.
        return false;
    }

    public static void loadCover(HomeCoverFallbackListener listener, TempInfo.TemplateListBean bean, ImageView view) {
        listener.loadCoverImage(bean, view);
    }

    @Override
    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide put the GIF on the target as usual.
        return false;
    }
}
