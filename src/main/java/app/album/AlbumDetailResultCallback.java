/*
 * Serves as both an activity-result callback and a confirm-dialog listener for
 * AlbumDetailActivity. Every activity result goes to handleCameraResult whatever the action is;
 * the action only matters when a dialog's OK is pressed.
 */
package app.album;

import app.dialog.ConfirmDialog;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.valrifen.cn.ui.album.AlbumDetailActivity;

public final class AlbumDetailResultCallback implements ActivityResultCallback, ConfirmDialog.ConfirmListener {

    public final int action;
    public final AlbumDetailActivity activity;

    public AlbumDetailResultCallback(AlbumDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object result) {
        // The cast assumes the launcher delivers an ActivityResult; any other object type throws
        // ClassCastException.
        activity.handleCameraResult((ActivityResult) result);
    }

    @Override
    public void onOK() {
        // Action 1 runs afterFirstEnter; every other value, including 0, runs firstEnterChoose.
        switch (action) {
            case 1:
                activity.afterFirstEnter();
                break;
            default:
                activity.firstEnterChoose();
                break;
        }
    }

}
