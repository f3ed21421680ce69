/*
 * RecyclerView adapter that shows template cards as cover images, each sized from half the screen
 * width and the template's own aspect ratio. When a template's GIF URL contains ".gif",
 * onBindViewHolder loads it animated through the Glide RequestManager created in the constructor.
 * If that load fails, it posts a static load of the video cover instead; other templates load
 * their image URL, or the cover URL if that is empty, as a bitmap. setList swaps the backing list
 * and rebinds every row, and a row tap reports the row's current adapter position to
 * clickListener.
 */
package com.valrifen.cn.ui.adapter;

import app.common.Listener;
import app.common.ScreenUtils;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.valrifen.cn.R;
import com.valrifen.cn.bean.TempInfo;
import com.xiaomi.hy.dj.utils.DensityUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.ViewHolder> {

    /**
     * Optional; while null, handleClick ignores taps.
     */
    public Listener<Integer> clickListener;

    /**
     * Replaced by reference in setList, so later changes the caller makes to that list show up
     * here without a copy.
     */
    public List<TempInfo.TemplateListBean> templates = new ArrayList<>();

    public final RequestManager glide;
    /**
     * Held weakly so the adapter does not keep the activity alive; every size and inflate call
     * goes through get().
     */
    public final WeakReference<Activity> activityRef;

    public VideoListAdapter(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        this.glide = Glide.with(activityRef.get());
    }

    /**
     * Reads getAdapterPosition at tap time, not the bind-time index, so the listener gets the
     * row's current place and may receive RecyclerView.NO_POSITION while the row is being removed
     * or laid out.
     */
    private void handleClick(ViewHolder holder, View view) {
        if (clickListener != null) {
            clickListener.onListen(holder.getAdapterPosition());
        }
    }

    @Override
    public int getItemCount() {
        return templates.size();
    }

    /**
     * notifyDataSetChanged makes every visible row bind again from the new list.
     */
    public void setList(List<TempInfo.TemplateListBean> it) {
        templates = it;
        notifyDataSetChanged();
    }

    public void setOnClickListener(Listener<Integer> listener) {
        clickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TempInfo.TemplateListBean bean = templates.get(position);

        final int width = bean.getWidth();
        final int height = bean.getHeight();

        // Half of the usable screen width, scaled by the template's aspect ratio
        int validWidth = (ScreenUtils.getScreenWidth(activityRef.get()) - DensityUtils.dip2px(activityRef.get(), 45.0F)) / 2;
        // Multiplies before dividing to keep integer precision; width must be non-zero. For
        // example, a 1080 px screen with 45 dp at 3x density (135 px) gives validWidth (1080 -
        // 135) / 2 = 472, and a 720 x 1280 template gives 1280 * 472 / 720 = 839.
        int dstHeight = height * validWidth / width;
        // The check is a plain substring match, so ".gif" anywhere in the URL, such as in a query
        // string, selects the animated path.
        if (!TextUtils.isEmpty(bean.getVideoGifUrl()) && bean.getVideoGifUrl().contains(".gif")) {
            // The override sets only the decode size, half the raw screen width by dstHeight; the
            // view's own size is set further down.
            glide.asGif().load(bean.getVideoGifUrl())
                    .override(ScreenUtils.getScreenWidth(activityRef.get()) / 2, dstHeight)
                    .listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            // Fall back to the static cover when the GIF cannot be loaded
                            new Handler().post(() -> {
                                glide.asBitmap().load(bean.videoCoverUrl)
                                        .override(ScreenUtils.getScreenWidth(activityRef.get()) / 2, dstHeight)
                                        .into(holder.coverImage);
                            });
                            // Returning false lets Glide go on with its usual failure handling for
                            // the target, while the posted request replaces the image afterwards.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                            // False leaves Glide to put the loaded GIF into coverImage as usual.
                            return false;
                        }
                    })
                    .into(holder.coverImage);
        } else {
            // An empty image URL falls back to the video cover.
            String imageUrl = !TextUtils.isEmpty(bean.getImageUrl()) ? bean.getImageUrl() : bean.videoCoverUrl;
            glide.asBitmap().load(imageUrl)
                    .override(ScreenUtils.getScreenWidth(activityRef.get()) / 2, dstHeight)
                    .into(holder.coverImage);
        }

        // Uses 65 dp instead of 45 dp, so with the numbers above the view is (1080 - 195) / 2 =
        // 442 px wide while its height stays dstHeight.
        int imageW = (ScreenUtils.getScreenWidth(activityRef.get()) - DensityUtils.dip2px(activityRef.get(), 65.0F)) / 2;


        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imageW, dstHeight);
        // Sets a 5 dp margin on every side and centers the image in its RelativeLayout parent.
        params.setMargins(DensityUtils.dip2px(activityRef.get(), 5.0F), DensityUtils.dip2px(activityRef.get(), 5.0F), DensityUtils.dip2px(activityRef.get(), 5.0F), DensityUtils.dip2px(activityRef.get(), 5.0F));
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        holder.coverImage.setLayoutParams(params);
        // Prefers the image name and falls back to the video name.
        if (!TextUtils.isEmpty(bean.getImageName())) {
            holder.nameText.setText(bean.getImageName());
        } else {
            holder.nameText.setText(bean.getVideoName());
        }
        // Both labels are reset on every bind because holders are recycled, so a badge shown for
        // an earlier item does not carry over.
        holder.tagText.setVisibility(View.INVISIBLE);
        holder.newBadge.setVisibility(View.INVISIBLE);

        if (bean.isNew) {
            holder.newBadge.setVisibility(View.VISIBLE);
        }
        // The name is filled in above but the view is then hidden.
        holder.nameText.setVisibility(View.GONE);

        // Each bind sets a new listener that replaces the one from the holder's previous item.
        holder.itemView.setOnClickListener(v -> handleClick(holder, v));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // gives the root its layout params.
        View view = LayoutInflater.from(activityRef.get()).inflate(R.layout.item_more_album, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageView coverImage;
        public TextView tagText;
        public TextView newBadge;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.itemTempTV);
            coverImage = itemView.findViewById(R.id.coverIV);
            tagText = itemView.findViewById(R.id.item_tv_tag);
            newBadge = itemView.findViewById(R.id.item_tv_new);
        }
    }
}
