/*
 * A RecyclerView adapter that inflates the same layout for every row and passes each row's item to
 * the subclass's convert. The click and long-click listeners are attached once per holder when it
 * is created, not on each bind, and they go through ItemClickListener and ItemLongClickListener
 * together with the holder.
 */
package com.valrifen.cn.view.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.valrifen.cn.view.recyclerview.base.RViewHolder;

import java.util.List;

/**
 * One layout per row; subclasses fill each row in convert. The list is kept by reference, so
 * callers change it in place and call notifyDataSetChanged.
 */
public abstract class RCommonAdapter<T> extends MultiItemTypeAdapter<T> {
    public final Context mContext;
    public final int mLayoutId;
    public final List<T> mDatas;

    public RCommonAdapter(Context context, int layoutId, List<T> datas) {
        this.mContext = context;
        this.mLayoutId = layoutId;
        this.mDatas = datas;
    }

    public abstract void convert(RViewHolder holder, T t, int position);

    @NonNull
    @Override
    public RViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot set to false, the parent's layout params size the view, but
        // RecyclerView adds the view itself.
        View itemView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        RViewHolder holder = new RViewHolder(itemView);
        itemView.setOnClickListener(new ItemClickListener(this, holder));
        // These listeners are set only when the holder is created, so a recycled holder keeps the
        // same ones.
        itemView.setOnLongClickListener(new ItemLongClickListener(this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RViewHolder holder, int position) {
        // position indexes mDatas directly, so changing the list without a notify call can push it
        // out of range.
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
