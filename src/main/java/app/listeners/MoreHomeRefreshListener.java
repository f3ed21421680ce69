/*
 * Connects the pull-to-refresh list widget to MoreHomeActivity by turning its two gestures into
 * calls to getList with different flags.
 */
package app.listeners;

import com.valrifen.cn.ui.MoreHomeActivity;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class MoreHomeRefreshListener implements PullLoadMoreRecyclerView.PullLoadMoreListener {
    public final MoreHomeActivity activity;

    public MoreHomeRefreshListener(MoreHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // Loading more passes true and refreshing passes false; this flag is the only thing that
        // tells getList which gesture fired.
        this.activity.getList(true);
    }

    @Override
    public void onRefresh() {
        this.activity.getList(false);
    }
}
