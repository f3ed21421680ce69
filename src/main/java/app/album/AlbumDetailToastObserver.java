/*
 * For each new string delivered by the observed LiveData, closes the activity's loading dialog if
 * it is showing, then shows the string as a toast.
 */
package app.album;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.valrifen.cn.ui.album.AlbumDetailActivity;

public class AlbumDetailToastObserver implements Observer<String> {

    public final AlbumDetailActivity activity;

    public AlbumDetailToastObserver(AlbumDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String msg) {
        Dialog dialog = activity.loadingDialog3;
        // The null check covers a loading dialog that was never created; a dialog that exists but
        // is hidden is left alone.
        if (dialog != null && dialog.isShowing()) {
            activity.loadingDialog3.dismiss();
        }
        activity.showToast(msg);
    }
}
