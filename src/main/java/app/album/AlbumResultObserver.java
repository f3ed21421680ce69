/*
 * Watches AlbumResult updates for AlbumDetailActivity and opens AlbumSaveActivity with the result.
 */
package app.album;

import androidx.lifecycle.Observer;

import com.valrifen.cn.bean.AlbumResult;
import com.valrifen.cn.ui.album.AlbumDetailActivity;
import com.valrifen.cn.ui.album.AlbumSaveActivity;

public class AlbumResultObserver implements Observer<AlbumResult> {

    public final AlbumDetailActivity activity;

    public AlbumResultObserver(AlbumDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(AlbumResult result) {
        // Acts only while loadingDialog3 is showing, so a value that arrives with no dialog up, or
        // after the dialog was dismissed, opens nothing.
        if (this.activity.loadingDialog3 != null && this.activity.loadingDialog3.isShowing()) {
            this.activity.loadingDialog3.dismiss();
            AlbumSaveActivity.start(this.activity, result);
        }
    }

}
