/*
 * Routes a view click to one of several AlbumDetailActivity handlers, picked by an integer fixed
 * at construction, so one listener class can serve several buttons on that screen.
 */
package app.album;

import android.view.View;

import com.valrifen.cn.ui.album.AlbumDetailActivity;

public final class AlbumDetailClickListener implements View.OnClickListener {

    // Selects which click handler of the activity runs.
    public final int action;
    public final AlbumDetailActivity activity;

    public AlbumDetailClickListener(AlbumDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;

    }

    @Override
    public final void onClick(View v) {
        // Values 0 to 3 each map to their own handler; any other value, negatives included, falls
        // to requestCameraPermission. Case 3 calls takeCamera without passing the clicked view.
        switch (this.action) {
            case 0:
                activity.backClick(v);
                break;
            case 1:
                activity.checkLoginAndShow(v);
                break;
            case 2:
                activity.chooseOrUpload(v);
                break;
            case 3:
                activity.takeCamera();
                break;
            default:
                activity.requestCameraPermission(v);
                break;
        }
    }
}
