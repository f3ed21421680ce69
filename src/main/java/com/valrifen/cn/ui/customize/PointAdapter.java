/*
 * Shows point packages from a list of Product entries as rows with a credit amount and a price,
 * and reports a tap on a row to an optional listener by its adapter position. The adapter never
 * changes selection itself. A caller that handles onOK must update each product's select flag and
 * notify the adapter before a row's highlight changes.
 */
package com.valrifen.cn.ui.customize;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valrifen.cn.R;
import com.valrifen.cn.bean.Product;

import java.util.ArrayList;
import java.util.List;

public class PointAdapter extends RecyclerView.Adapter<PointAdapter.ViewHolder> {

    public final Context context;
    /**
     * The constructor replaces this empty list with the caller's list, and getItemCount calls size
     * on it, so that list must not be null.
     */
    public List<Product> products = new ArrayList<>();

    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onOK(int positon);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public PointAdapter(Context context, List<Product> list) {
        this.context = context;
        this.products = list;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PointAdapter.ViewHolder holder, int position) {
        Product product = products.get(position);
        // Appending an empty string makes sure the credit reaches setText as text.
        holder.credit.setText(product.getCredit() + "");
        // The price is shown as the payPrice value with a yuan sign in front.
        holder.price.setText("￥" + product.getPayPrice());
        // Rows are recycled, so both branches must set a background; otherwise a reused row could
        // keep the highlight of an earlier product.
        if (product.getSelect()) {
            holder.container.setBackgroundResource(R.drawable.shape_solid_f0f7ff_stroke_597ef8_25);
        } else {
            holder.container.setBackgroundResource(R.drawable.shape_solid_fcfcfc_stroke_c7c7c7_25);
        }
        // If no listener has been set, the tap is ignored.
        holder.container.setOnClickListener(v -> {
            if (listener != null) {
                listener.onOK(position);
            }
        });
    }

    @NonNull
    @Override
    public PointAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false lets RecyclerView attach the row itself, while the parent still supplies
        // the layout params.
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_vip_point, parent, false);
        return new PointAdapter.ViewHolder(itemView);
    }

    public void setWxPay(boolean isWxPay) {

    }

    /**
     * Looks up the three row views once per inflated row, so rebinding does not search the view
     * tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout container;
        public TextView credit;
        public TextView price;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            credit = itemView.findViewById(R.id.credit);
            price = itemView.findViewById(R.id.price);
        }
    }
}
