/*
 * Reloads WorkActivity's list through invokeGetList with false each time an AlbumResult is posted;
 * the result's content is not used.
 */
package app.album;

import androidx.lifecycle.Observer;

import com.valrifen.cn.bean.AlbumResult;
import com.valrifen.cn.ui.album.WorkActivity;

public class WorkObserver implements Observer<AlbumResult> {

	public final WorkActivity activity;

	public WorkObserver(WorkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(AlbumResult result) {
		WorkActivity.invokeGetList(this.activity, false);
	}
}
