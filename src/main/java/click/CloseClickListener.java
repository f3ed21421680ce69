/*
 * Forwards a view click to WorkActivity's static invokeClose, passing the clicked view and the
 * activity held since construction.
 */
package click;

import android.view.View;

import com.valrifen.cn.ui.album.WorkActivity;

public final class CloseClickListener implements View.OnClickListener {
    public final WorkActivity activity;

    public CloseClickListener(WorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        WorkActivity.invokeClose(this.activity, view);
    }
}
