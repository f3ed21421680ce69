/*
 * Forwards a tap on a RecyclerView row to the adapter's itemClickListener, together with the row's
 * holder and position, and does nothing while that listener is null.
 */
package com.valrifen.cn.view.recyclerview;

import android.view.View;

import com.valrifen.cn.view.recyclerview.base.RViewHolder;

/**
 * RecyclerView单击事件
 */
public class ItemClickListener implements View.OnClickListener {
    public final MultiItemTypeAdapter adapter;
    public final RViewHolder holder;

    public ItemClickListener(MultiItemTypeAdapter adapter, RViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null) {
            // The position is read at click time, so it reflects any moves since the row was
            // bound.
            int position = holder.getAdapterPosition();
            adapter.itemClickListener.onItemClick(v, holder, position);
        }
    }
}
