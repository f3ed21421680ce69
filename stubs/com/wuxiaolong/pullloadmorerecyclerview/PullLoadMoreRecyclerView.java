// Stand-in for PullLoadMoreRecyclerView: a FrameLayout holding a RecyclerView. Pulling down at the
// top of the list asks the listener to refresh; scrolling down to the end asks it to load more.
// setPullLoadMoreCompleted() ends either one and lets the next start.
package com.wuxiaolong.pullloadmorerecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class PullLoadMoreRecyclerView extends FrameLayout {

    public interface PullLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }

    private final RecyclerView recyclerView;
    private final int touchSlop;
    private PullLoadMoreListener listener;
    private boolean pullRefreshEnable = true;
    private boolean pushRefreshEnable = true;
    /** A refresh or a load-more is running until setPullLoadMoreCompleted(). */
    private boolean busy;
    private float downY;
    private boolean pulling;

    public PullLoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public PullLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (dy > 0 && !rv.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPushRefreshEnable(boolean enable) {
        pushRefreshEnable = enable;
    }

    public void setOnPullLoadMoreListener(PullLoadMoreListener listener) {
        this.listener = listener;
    }

    public void setLinearLayout() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    }

    public void setGridLayout(int spanCount) {
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
    }

    public void setStaggeredGridLayout(int spanCount) {
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL));
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setPullLoadMoreCompleted() {
        busy = false;
    }

    public void scrollToTop() {
        recyclerView.scrollToPosition(0);
    }

    /** What a pull-down at the top of the list does. */
    public void refresh() {
        if (pullRefreshEnable && !busy && listener != null) {
            busy = true;
            listener.onRefresh();
        }
    }

    /** What reaching the end of the list does. */
    public void loadMore() {
        if (pushRefreshEnable && !busy && listener != null) {
            busy = true;
            listener.onLoadMore();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - downY > touchSlop && !recyclerView.canScrollVertically(-1)) {
                    pulling = true;
                }
                break;
            default:
                break;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (pulling && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            pulling = false;
            // The library is built on SwipeRefreshLayout and shows a spinner and a loading footer.
            // This stub draws neither: a release more than four touch slops below the press only
            // calls refresh().
            if (action == MotionEvent.ACTION_UP && ev.getY() - downY > 4 * touchSlop) {
                refresh();
            }
        }
        return pulling || action == MotionEvent.ACTION_DOWN;
    }
}
