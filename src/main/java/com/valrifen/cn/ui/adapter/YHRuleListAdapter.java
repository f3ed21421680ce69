/*
 * RecyclerView adapter listing redemption rules, showing each rule's day text and its point amount
 * followed by a fixed label. The row background depends on the row's position. A tap hands the
 * rule bean itself to an optional RuleItemClickListener. setList swaps in a new list and rebinds
 * every row.
 */
package com.valrifen.cn.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valrifen.cn.R;
import com.valrifen.cn.bean.RFIntegralRuleBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class YHRuleListAdapter extends RecyclerView.Adapter<YHRuleListAdapter.ViewHolder> {

    /**
     * Must be non-null, since getItemCount and onBindViewHolder call into it directly.
     */
    public ArrayList<RFIntegralRuleBean> rules;
    public RuleItemClickListener ruleClickListener;

    public final WeakReference<Activity> activityRef;

    /**
     * Stores the given list without copying, and holds the activity weakly only for inflating
     * rows.
     */
    public YHRuleListAdapter(Activity activity, ArrayList<RFIntegralRuleBean> rules) {
        this.activityRef = new WeakReference<>(activity);
        this.rules = rules;
    }

    /**
     * Does nothing while no listener is set.
     */
    private void handleClick(RFIntegralRuleBean bean, View view) {
        if (ruleClickListener != null) {
            ruleClickListener.onItemClick(bean);
        }
    }

    @Override
    public int getItemCount() {
        return rules.size();
    }

    public RuleItemClickListener getOnRuleItemClickListener() {
        return ruleClickListener;
    }

    /**
     * Replaces the list reference and makes every visible row bind again.
     */
    public void setList(ArrayList<RFIntegralRuleBean> rules) {
        this.rules = rules;
        notifyDataSetChanged();
    }

    public void setOnRuleItemClickListener(RuleItemClickListener ruleItemClickListener) {
        this.ruleClickListener = ruleItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RFIntegralRuleBean bean = rules.get(position);
        holder.dayText.setText(bean.getDay());
        holder.integralText.setText(bean.getIntegral() + "积分兑换");

        // The lambda captures the bean bound here, so the listener gets the rule object rather
        // than an index.
        holder.itemView.setOnClickListener(v -> handleClick(bean, v));
        // Positions 1 to 3 get their own background, all others the default one
        switch (position) {
            case 1:
                holder.background.setBackgroundResource(R.mipmap.rule_item_bg_1);
                break;
            case 2:
                holder.background.setBackgroundResource(R.mipmap.rule_item_bg_2);
                break;
            case 3:
                holder.background.setBackgroundResource(R.mipmap.rule_item_bg_3);
                break;
            // Each case sets a background, so a recycled row never keeps the image from its
            // earlier position.
            default:
                holder.background.setBackgroundResource(R.mipmap.rule_item_bg);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activityRef.get()).inflate(R.layout.item_rule, parent, false);
        return new ViewHolder(view);
    }

    public interface RuleItemClickListener {
        void onItemClick(RFIntegralRuleBean bean);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout background;
        public TextView integralText;
        public TextView dayText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            integralText = itemView.findViewById(R.id.itemRuleTV1);
            dayText = itemView.findViewById(R.id.itemRuleTV2);
            // Looks up the views once per holder so that binding does not search the layout again.
            background = itemView.findViewById(R.id.itemRuleRL);
        }
    }
}
