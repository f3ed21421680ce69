/*
 * Connects the pull-to-refresh list to WorkActivity's list loading: pulling down and reaching the
 * end both call invokeGetList, with false for refresh and true for load-more.
 */
package app.album;

import com.valrifen.cn.ui.album.WorkActivity;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class WorkLoadMoreListener implements PullLoadMoreRecyclerView.PullLoadMoreListener {

    public final WorkActivity activity;

    public WorkLoadMoreListener(WorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        WorkActivity.invokeGetList(activity, false);
    }

    @Override
    public void onLoadMore() {
        WorkActivity.invokeGetList(activity, true);
    }

}
