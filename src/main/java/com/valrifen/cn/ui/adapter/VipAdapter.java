/*
 * RecyclerView adapter that lists purchasable products with title, price line, unit line and a
 * selected or normal style. Binding decides the price texts in two passes: the free-day check
 * first sets visibility and the unit line. A non-zero first-pay price then overwrites both texts.
 * Taps pass the bound position to an OkListener; the adapter only reads each product's selection
 * flag and never changes it.
 */
package com.valrifen.cn.ui.adapter;

import android.content.Context;
import android.support.v4.media.StringBuilders;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valrifen.cn.R;
import com.valrifen.cn.bean.Product;

import java.util.ArrayList;
import java.util.List;

public class VipAdapter extends RecyclerView.Adapter<VipAdapter.ViewHolder> {

    public List<Product> products = new ArrayList<>();
    public final Context context;

    public OkListener listener;

    /**
     * Keeps the given list by reference, replacing the empty default list.
     */
    public VipAdapter(Context context, List<Product> ps) {
        this.context = context;
        products = ps;
    }

    private void handleClick(int postion, View view) {
        if (listener != null) {
            listener.onOK(postion);
        }
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public void setListener(OkListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Always set here, but overwritten by the first-pay check below.
        Product product = products.get(position);

        holder.titleText.setText(product.getProductName());
        holder.priceText.setText(StringBuilders.of("￥").append(product.getPayPrice()).toString());

        // With free days, the price is hidden and the unit line shows the regular price per cycle;
        // otherwise the price is shown with a per-day figure. Visibility is set in both branches
        // so a recycled row is reset.
        if (product.getVipFreeDay() > 0) {
            holder.priceText.setVisibility(View.GONE);
            holder.unitText.setText(StringBuilders.of("之后￥").append(product.getPayPrice()).append("/").append(product.getVipCycleStr()).toString());
        } else {
            holder.unitText.setText(StringBuilders.of("每天").append(product.getPricePerDay()).append("元").toString());
            holder.priceText.setVisibility(View.VISIBLE);
        }

        // Runs after the free-day check and overrides its texts. For example, with zero free days
        // and a non-zero first-pay price, the price shows the first-pay amount and the unit line
        // shows the regular price per cycle instead of the per-day line. Visibility keeps whatever
        // the free-day check chose.
        if (product.getFirstPayPrice() != 0 && product.getFirstPayPrice() != 0) {
            holder.priceText.setText(StringBuilders.of("￥").append(product.getFirstPayPriceFormat()).toString());
            holder.unitText.setText(StringBuilders.of("之后￥").append(product.getPayPrice()).append("/").append(product.getVipCycleStr()).toString());
        } else {
            holder.priceText.setText(StringBuilders.of("￥").append(product.getPayPrice()).toString());
        }
        // Reflects getSelect only; the caller has to update the flag and rebind for the style to
        // change.
        if (product.getSelect()) {
            holder.layout.setBackgroundResource(R.drawable.shape_vip_selected);
            holder.checkIcon.setImageResource(R.mipmap.vip_check_selected);
        } else {
            holder.layout.setBackgroundResource(R.drawable.shape_vip_normal);
            holder.checkIcon.setImageResource(R.mipmap.vip_check_normal);
        }
        // The lambda captures the bind-time position, so the listener gets that index as of the
        // last bind.
        holder.layout.setOnClickListener(v -> handleClick(position, v));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_vip_product, parent, false);
        return new ViewHolder(view);
    }

    public void setWxPay(boolean wxPay) {}

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout layout;
        public TextView titleText;
        public TextView priceText;
        public TextView unitText;
        public ImageView checkIcon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.itemVipRL);
            titleText = itemView.findViewById(R.id.titleTV);
            priceText = itemView.findViewById(R.id.priceTV);
            unitText = itemView.findViewById(R.id.unitTV);
            checkIcon = itemView.findViewById(R.id.checkIV);
        }
    }

    public interface OkListener {
        void onOK(int position);
    }
}
