package com.valrifen.cn.view.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valrifen.cn.view.recyclerview.base.RViewHolder;

/**
 * Adapter base that carries the item click listener used by ItemClickListener and
 * ItemLongClickListener.
 */
public abstract class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<RViewHolder> {

    public OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, RViewHolder holder, int position);

        boolean onItemLongClick(View view, RViewHolder holder, int position);
    }
}
