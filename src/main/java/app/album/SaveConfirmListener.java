/*
 * Confirm-dialog listener that runs one of two WorkAdapter actions on a result when onOK fires.
 */
package app.album;

import app.dialog.ConfirmDialog;

import com.valrifen.cn.bean.AlbumResult;

public final class SaveConfirmListener implements ConfirmDialog.ConfirmListener {

    public final int mode;
    public final WorkAdapter adapter;
    public final AlbumResult result;

    public SaveConfirmListener(WorkAdapter adapter, AlbumResult result, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.result = result;
    }

    @Override
    public final void onOK() {
        // Mode 0 goes to invokeViewRecord; any other value goes to invokeDeleteRecord.
        switch (this.mode) {
            case 0:
                WorkAdapter.invokeViewRecord(this.adapter, this.result);
                return;
            default:
                WorkAdapter.invokeDeleteRecord(this.adapter, this.result);
        }
    }
}
