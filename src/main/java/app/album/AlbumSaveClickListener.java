/*
 * One listener class serves four AlbumSaveActivity actions; each instance routes its clicks by its
 * fixed mode.
 */
package app.album;

import android.view.View;

import com.valrifen.cn.ui.album.AlbumSaveActivity;

public final class AlbumSaveClickListener implements View.OnClickListener {

    public final int mode;
    public final AlbumSaveActivity activity;

    public AlbumSaveClickListener(AlbumSaveActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 goes to clickWatermarkToggle, 1 to clickShare, 2 to clickSave, and any other
        // value to clickClose.
        switch (this.mode) {
            case 0: {
                this.activity.clickWatermarkToggle(view);
                return;
            }
            case 1: {
                this.activity.clickShare(view);
                return;
            }
            case 2: {
                this.activity.clickSave(view);
                return;
            }
            default:
                this.activity.clickClose(view);
        }
    }
}
