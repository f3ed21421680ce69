/*
 * RecyclerView adapter that shows each template's image at full screen width, with the height
 * scaled to keep the image's aspect ratio. Images load through a RequestManager tied to the
 * activity, which is held through a WeakReference, and rows are inflated from item_photo_page.
 */
package com.valrifen.cn.ui.adapter;

import app.common.ScreenUtils;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.valrifen.cn.R;
import com.valrifen.cn.bean.TempInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.ViewHolder> {

    public final WeakReference<Activity> activityRef;
    public final RequestManager glide;
    public List<TempInfo.TemplateListBean> items = new ArrayList<>();

    /**
     * The list is kept as given, not copied, so the row count follows its size.
     */
    public PhotoAdapter(Activity activity, List<TempInfo.TemplateListBean> items) {
        this.activityRef = new WeakReference<>(activity);
        // The activity must still be reachable here, because Glide.with needs a live context.
        glide = Glide.with(activityRef.get());
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activityRef.get()).inflate(R.layout.item_photo_page, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        int width = items.get(i).getWidth();
        int height = items.get(i).getHeight();
        // Height is screen width scaled by height / width; for example, a 1080px screen and a
        // 750x1000 image give 1080 * 1000 / 750 = 1440. A width of zero throws
        // ArithmeticException.
        int i1 = ScreenUtils.getScreenWidth(activityRef.get()) * height / width;
        // The override makes Glide decode at the display size rather than at the source size.
        glide.load(items.get(i).getImageUrl()).override(ScreenUtils.getScreenWidth(activityRef.get()), i1).into(viewHolder.imageView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The single ImageView is cached when the row is inflated.
            imageView = itemView.findViewById(R.id.item_common_imageview);
        }
    }
}
