/*
 * Feeds both gestures of the pull-to-refresh list into a single loader,
 * PointDetailActivity.loadList, whose boolean flag tells the two apart.
 */
package app.ui.handlers;

import com.valrifen.cn.ui.customize.PointDetailActivity;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class PointDetailRefreshListener implements PullLoadMoreRecyclerView.PullLoadMoreListener {
    public final PointDetailActivity activity;

    public PointDetailRefreshListener(PointDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // true marks a load-more request; onRefresh passes false to the same loader.
        PointDetailActivity.loadList(activity, true);
    }

    @Override
    public void onRefresh() {
        PointDetailActivity.loadList(activity, false);
    }
}
