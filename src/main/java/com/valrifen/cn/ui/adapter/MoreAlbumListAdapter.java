/*
 * RecyclerView adapter that shows album covers as cells of about half the screen width, with each
 * cell's height scaled from the album's own width and height. Covers load through a RequestManager
 * tied to the activity, which is held only through a WeakReference. A click on a row is sent from
 * ItemClickListener through dispatchItemClick to handleItemClick, which passes the holder's
 * current adapter position to the registered Listener, if there is one. setList swaps the whole
 * list and redraws every row.
 */
package com.valrifen.cn.ui.adapter;

import app.common.Listener;
import app.common.ScreenUtils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import clicks.ItemClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.valrifen.cn.R;
import com.valrifen.cn.bean.AlbumInfo;
import com.xiaomi.hy.dj.utils.DensityUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MoreAlbumListAdapter extends RecyclerView.Adapter<MoreAlbumListAdapter.ViewHolder> {
    public List<AlbumInfo> albums = new ArrayList<>();
    public Listener<Integer> clickListener;
    /**
     * The activity is reached weakly, so get() returns null once it has been collected, and the
     * constructor needs it to still be alive for Glide.with.
     */
    public final WeakReference<Activity> activityRef;
    public final RequestManager glide;

    public MoreAlbumListAdapter(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        glide = Glide.with(activityRef.get());
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    public void setList(List<AlbumInfo> albums) {
        // The given list is stored as is, and notifyDataSetChanged rebinds every visible row.
        this.albums = albums;
        notifyDataSetChanged();
    }

    public void setOnClickListener(Listener<Integer> clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activityRef.get()).inflate(R.layout.item_more_album, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        AlbumInfo bean = albums.get(i);
        // Cell width is (screen width - 45dp) / 2, and height keeps the album's aspect ratio; for
        // example, a 1080px screen at density 3 gives (1080 - 135) / 2 = 472, and a 600x800 album
        // gives 472 * 800 / 600 = 629. A width of zero throws ArithmeticException.
        int width = bean.getWidth();
        int height = bean.getHeight();
        int i1 = ScreenUtils.getScreenWidth(activityRef.get());
        i1 = i1 - DensityUtils.dip2px(activityRef.get(), 45.0F);
        i1 = i1 / 2;
        height = i1 * height / width;
        // The decode size uses half of the full screen width, which is slightly wider than the
        // cell, together with the scaled height.
        RequestBuilder<Bitmap> override = glide.asBitmap().load(bean.getAlbumCoverUrl()).override(ScreenUtils.getScreenWidth(activityRef.get()) / 2, height);
        override.into(viewHolder.coverView);
        // Recomputes the same cell width for the layout params, so the view matches the height
        // worked out above.
        int i2 = ScreenUtils.getScreenWidth(activityRef.get());
        i2 = i2 - DensityUtils.dip2px(activityRef.get(), 45.0F);
        i2 = i2 / 2;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(i2, height);
        // A 5dp margin is set on all four sides.
        lp.setMargins(DensityUtils.dip2px(activityRef.get(), 5.0F), DensityUtils.dip2px(activityRef.get(), 5.0F), DensityUtils.dip2px(activityRef.get(), 5.0F), DensityUtils.dip2px(activityRef.get(), 5.0F));
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        viewHolder.coverView.setLayoutParams(lp);

        viewHolder.nameView.setText(bean.getAlbumName());
        // Both badges are hidden on every bind, so a recycled holder does not keep a badge from an
        // earlier row.
        viewHolder.topBadge.setVisibility(View.INVISIBLE);
        viewHolder.bottomBadge.setVisibility(View.INVISIBLE);

        // A fresh listener is attached on each bind so it refers to this holder.
        viewHolder.itemView.setOnClickListener(new ItemClickListener(this, viewHolder));
    }

    private void handleItemClick(ViewHolder viewHolder, View view) {
        if (clickListener != null) {
            // The position is read at click time, so it reflects later inserts and removals;
            // RecyclerView reports NO_POSITION (-1) if the row is being removed.
            clickListener.onListen(viewHolder.getAdapterPosition());
        }
    }

    // Entry point used by ItemClickListener to reach the private handler
    public static void dispatchItemClick(MoreAlbumListAdapter adapter, ViewHolder viewHolder, View view) {
        adapter.handleItemClick(viewHolder, view);
    }

    /**
     * Looks up the four child views once per inflated row so binds don't search again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView coverView;
        public TextView topBadge;
        public TextView bottomBadge;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.item_more_album_name_text);
            coverView = itemView.findViewById(R.id.item_more_album_cover_image);
            topBadge = itemView.findViewById(R.id.item_more_album_top_badge_text);
            bottomBadge = itemView.findViewById(R.id.item_more_album_bottom_badge_text);
        }
    }
}
