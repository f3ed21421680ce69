/*
 * Watches a String for AlbumDetailActivity; on each value it closes the loading dialog if it is
 * shown and then opens VipActivity.
 */
package app.album;

import android.app.Dialog;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.valrifen.cn.ui.VipActivity;
import com.valrifen.cn.ui.album.AlbumDetailActivity;

public class VipObserver implements Observer<String> {

    public final AlbumDetailActivity activity;

    public VipObserver(AlbumDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String s) {
        // The value itself is never read, and VipActivity starts whether or not the dialog was
        // showing.
        Dialog dialog = this.activity.loadingDialog3;
        if (dialog != null && dialog.isShowing()) {
            this.activity.loadingDialog3.dismiss();
        }
        this.activity.startActivity(new Intent(this.activity, VipActivity.class));
    }
}
