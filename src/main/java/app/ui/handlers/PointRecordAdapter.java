/*
 * Binds each PointRecord to a list row: the credit change, colored and signed by its direction,
 * then its creation time and its detail text.
 */
package app.ui.handlers;

import android.content.Context;
import android.graphics.Color;

import com.valrifen.cn.R;
import com.valrifen.cn.bean.PointRecord;
import com.valrifen.cn.ui.customize.PointDetailActivity;
import com.valrifen.cn.view.recyclerview.RCommonAdapter;
import com.valrifen.cn.view.recyclerview.base.RViewHolder;

import java.util.List;

public class PointRecordAdapter extends RCommonAdapter {

    public PointRecordAdapter(PointDetailActivity activity, Context context, int layoutId, List mDatas) {
        super(context, layoutId, mDatas);
    }

    @Override
    public void convert(RViewHolder holder, Object itemData, int position) {
        PointRecord record = (PointRecord) itemData;
        // Only strictly positive changes get the first color and an explicit plus sign, so 5 shows
        // "+5"; zero and negative changes use the second color and print as they are, so -3 shows
        // "-3" and 0 shows "0".
        if (record.getModifyCredit() > 0) {
            holder.setTextColor(R.id.modify_credit_tv, Color.parseColor("#FFF63B3B"));
            holder.setText(R.id.modify_credit_tv, "+" + record.getModifyCredit());
        } else {
            holder.setTextColor(R.id.modify_credit_tv, Color.parseColor("#DE000000"));
            // Concatenating with an empty string turns the number into text, and a negative value
            // keeps its own minus sign.
            holder.setText(R.id.modify_credit_tv, "" + record.getModifyCredit());
        }
        holder.setText(R.id.modify_time_tv, record.getCreateTime());
        holder.setText(R.id.record_tv, record.getDetail());
    }
}
