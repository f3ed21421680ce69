/*
 * Binds each AlbumResult to a list row in WorkActivity, setting status text, cover image and
 * buttons from the result's task status. Row buttons get AlbumItemClickListener instances holding
 * the adapter, the result and a mode number. The static invoke methods expose the private actions,
 * which open the save screen, delete by record id through WorkActivity, or build a delete
 * confirmation whose OK goes to a SaveConfirmListener.
 */
package app.album;

import app.dialog.ConfirmDialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valrifen.cn.R;
import com.valrifen.cn.bean.AlbumResult;
import com.valrifen.cn.ui.album.AlbumSaveActivity;
import com.valrifen.cn.ui.album.WorkActivity;
import com.valrifen.cn.view.recyclerview.RCommonAdapter;
import com.valrifen.cn.view.recyclerview.base.RViewHolder;

import java.util.List;

public class WorkAdapter extends RCommonAdapter<AlbumResult> {

    public final WorkActivity activity;

    public WorkAdapter(WorkActivity activity, Context context, int layoutId, List<AlbumResult> datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    public void convert(RViewHolder holder, AlbumResult result, int position) {
        // Rows are recycled, so every optional view is hidden and the view button's listener
        // cleared first; each status branch then turns on only what it needs, so nothing carries
        // over from the previous item.
        holder.setVisible(R.id.tv_retry, false);
        holder.setVisible(R.id.tv_delete,false);
        holder.setVisible(R.id.layout_process,false);
        holder.getView(R.id.tv_view).setOnClickListener(null);
        int status = result.getTaskStatus();
        // Status 4 shows success and 5 failure; every other value, unknown ones included, shows
        // the in-progress text with the progress layout.
        switch (status) {
            default:
                holder.setText(R.id.tv_status, "正在制作...");
                holder.setVisible(R.id.layout_process,true);
                break;
            case 4:
                holder.setText(R.id.tv_status, "制作成功");
                holder.setVisible(R.id.tv_retry,true);
                holder.setOnClickListener(R.id.tv_view,new AlbumItemClickListener(this, result, 0));
                // 这里可以从 item 列表中取第一个的 imageUrl 作为封面
                ImageView iv_cover = holder.getView(R.id.iv_cover);
                // Cleared before loading so a recycled row does not keep an earlier item's cover
                // when this item has no items or an empty image URL.
                iv_cover.setImageDrawable(null);
                // getItems() is called without a null check, so it must return a list; an empty
                // list leaves the cover blank.
                if (result.getItems().size() > 0) {
                    String imageUrl = result.getItems().get(0).getImageUrl();
                    if (!TextUtils.isEmpty(imageUrl)) {
                        Glide.with(activity)
                                .load(result.getItems().get(0).getImageUrl())
                                .into(iv_cover);
                    }
                }
                // On success the view button uses mode 0 and retry uses mode 1; on failure retry
                // uses mode 2 and delete uses mode 1.
                holder.setOnClickListener(R.id.tv_retry,new AlbumItemClickListener(this, result, 1));
                break;
            case 5:
                holder.setText(R.id.tv_status, "制作失败");
                holder.setVisible(R.id.tv_retry,true);
                holder.setVisible(R.id.tv_delete,true);
                holder.setOnClickListener(R.id.tv_retry,new AlbumItemClickListener(this, result, 2));
                holder.setOnClickListener(R.id.tv_delete,new AlbumItemClickListener(this, result, 1));
                break;
        }
    }

    /**
     * The view argument is not used; only the result is passed to the save screen.
     */
    private void openSave(AlbumResult result, View view) {
        AlbumSaveActivity.start(activity, result);
    }

    private void viewRecord(AlbumResult result) {
        // Passes the result's record id to WorkActivity.invokeDelete.
        WorkActivity.invokeDelete(activity, result.getRecordId());
    }

    private void confirmDeleteRetry(AlbumResult result, View view) {
        // The prompt asks whether to delete this portrait; OK is routed to a SaveConfirmListener
        // with mode 1, while confirmDeleteSuccess uses mode 0.
        ConfirmDialog dialog = new ConfirmDialog(activity, "是否删除该写真？");
        dialog.setListerner(new SaveConfirmListener(this, result, 1));
    }

    private void deleteRecord(AlbumResult result) {
        WorkActivity.invokeDelete(activity, result.getRecordId());
    }

    private void confirmDeleteSuccess(AlbumResult result, View view) {
        ConfirmDialog dialog = new ConfirmDialog(activity, "是否删除该写真？");
        dialog.setListerner(new SaveConfirmListener(this, result, 0));
    }

    // Static entry points used by the item click and confirm listeners.
    public static void invokeOpenSave(WorkAdapter adapter, AlbumResult result, View view) {
        adapter.openSave(result, view);
    }

    public static void invokeConfirmDeleteRetry(WorkAdapter adapter, AlbumResult result, View view) {
        adapter.confirmDeleteRetry(result, view);
    }

    public static void invokeConfirmDeleteSuccess(WorkAdapter adapter, AlbumResult result, View view) {
        adapter.confirmDeleteSuccess(result, view);
    }

    public static void invokeViewRecord(WorkAdapter adapter, AlbumResult result) {
        adapter.viewRecord(result);
    }

    public static void invokeDeleteRecord(WorkAdapter adapter, AlbumResult result) {
        adapter.deleteRecord(result);
    }
}
