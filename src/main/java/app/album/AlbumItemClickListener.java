/*
 * Click listener for one AlbumResult in WorkAdapter; its mode picks which of three adapter actions
 * gets the result and the clicked view.
 */
package app.album;

import android.view.View;

import com.valrifen.cn.bean.AlbumResult;

public final class AlbumItemClickListener implements View.OnClickListener {

    public final int mode;
    public final WorkAdapter adapter;
    public final AlbumResult result;

    public AlbumItemClickListener(WorkAdapter adapter, AlbumResult result, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.result = result;
    }

    @Override
    public final void onClick(View it) {
        // Mode 0 goes to invokeOpenSave, 1 goes to invokeConfirmDeleteRetry, and any other value
        // goes to invokeConfirmDeleteSuccess.
        switch (this.mode) {
            case 0:
                WorkAdapter.invokeOpenSave(this.adapter, this.result, it);
                return;
            case 1:
                WorkAdapter.invokeConfirmDeleteRetry(this.adapter, this.result, it);
                return;
            default:
                WorkAdapter.invokeConfirmDeleteSuccess(this.adapter, this.result, it);
        }
    }
}
