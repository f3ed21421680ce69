/*
 * Shows album result items as images in a banner carousel. The banner library gets a holder per
 * slide from onCreateHolder, then calls onBindView with each item, which loads that item's image
 * URL through Glide for the stored activity.
 */
package com.valrifen.cn.ui.album;

import app.album.AlbumImageHolder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.valrifen.cn.R;
import com.valrifen.cn.bean.AlbumResult;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ResultBannerAdapter extends BannerAdapter<AlbumResult.ItemsBean, AlbumImageHolder> {

    /**
     * Glide requests made with this activity follow its lifecycle.
     */
    public final Activity activity;

    public ResultBannerAdapter(Activity activity, List<AlbumResult.ItemsBean> datas) {
        super(datas);
        this.activity = activity;
    }

    @Override
    public AlbumImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new AlbumImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_result, parent, false));
    }

    @Override
    public void onBindView(AlbumImageHolder holder, AlbumResult.ItemsBean data, int position, int size) {
        // Null or empty URLs start no load, so the holder's image view is cleared instead.
        if (!TextUtils.isEmpty(data.getImageUrl())) {
            Glide.with(this.activity).load(data.getImageUrl()).into(holder.image);
        } else {
            // Clearing first cancels any earlier load still running for a reused holder, so a
            // stale image can't appear after the view is blanked.
            Glide.with(this.activity).clear(holder.image);
            holder.image.setImageDrawable(null);
        }
    }
}
