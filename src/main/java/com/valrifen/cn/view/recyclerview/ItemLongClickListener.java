/*
 * Forwards a long press on a row to onItemLongClick of the adapter's itemClickListener, the same
 * object that receives single taps.
 */
package com.valrifen.cn.view.recyclerview;

import android.view.View;

import com.valrifen.cn.view.recyclerview.base.RViewHolder;

/**
 * RecyclerView长按事件
 */
public class ItemLongClickListener implements View.OnLongClickListener {
    public final MultiItemTypeAdapter adapter;
    public final RViewHolder holder;

    public ItemLongClickListener(MultiItemTypeAdapter adapter, RViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        if (adapter.itemClickListener != null) {
            int position = holder.getAdapterPosition();
            return adapter.itemClickListener.onItemLongClick(v, holder, position);
        }
        // With no listener, returning false reports the long press as not handled.
        return false;
    }
}
