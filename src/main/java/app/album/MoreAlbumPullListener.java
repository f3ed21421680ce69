/*
 * Ties pull-to-refresh and load-more on MoreAlbumActivity's list to getList, passing false to
 * refresh and true to load more.
 */
package app.album;

import com.valrifen.cn.ui.album.MoreAlbumActivity;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class MoreAlbumPullListener implements PullLoadMoreRecyclerView.PullLoadMoreListener {

	public final MoreAlbumActivity activity;

	public MoreAlbumPullListener(MoreAlbumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		this.activity.getList(false);
	}

	@Override
	public void onLoadMore() {
		this.activity.getList(true);
	}
}
