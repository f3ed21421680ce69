/*
 * RecyclerView adapter that creates one item_video_page row for each template in items. Rows are
 * inflated from the stored context, and the count follows the size of the list passed in. Binding
 * a row doesn't change its views, so each holder keeps whatever state its view already has.
 */
package com.valrifen.cn.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valrifen.cn.R;
import com.valrifen.cn.bean.TempInfo;
import com.valrifen.cn.view.RFCustomGsyVideo;

import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {

    public final Context context;
    public List<TempInfo.TemplateListBean> items = new ArrayList<>();

    /**
     * The list reference is stored as given, not copied.
     */
    public VideoAdapter(Context context, List<TempInfo.TemplateListBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating against the parent without attaching lets RecyclerView add the view itself
        // while the parent's layout params still apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_video_page, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            final RFCustomGsyVideo videoView = itemView.findViewById(R.id.item_common_videoview);

        }
    }
}
