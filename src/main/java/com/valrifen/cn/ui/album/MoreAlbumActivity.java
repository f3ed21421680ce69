/*
 * Lists the albums for one tab id in a two-column staggered list that refreshes on pull and loads
 * more pages of 10 on push. start() puts the id both in a static field and in the Intent. onCreate
 * prefers the Intent value, wires the list, shows a loading dialog and requests page 1. getList
 * tracks pageNum across refresh, load-more and failure, and its onFinish closes both the dialog
 * and the list indicator.
 */
package com.valrifen.cn.ui.album;

import app.api.ApiFactory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.valrifen.cn.base.BaseActivity;
import com.valrifen.cn.bean.AlbumInfo;
import com.valrifen.cn.databinding.ActivityMoreAlbumBinding;
import com.valrifen.cn.http.livedata.ApiResponse;
import com.valrifen.cn.http.livedata.BaseObserver;
import com.valrifen.cn.http.livedata.BaseObserverCallBack;
import com.valrifen.cn.ui.adapter.MoreAlbumListAdapter;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MoreAlbumActivity extends BaseActivity {


    public ActivityMoreAlbumBinding binding;

    public MoreAlbumListAdapter adapter;

    /**
     * Static, so it outlives the activity and is shared by every instance; onCreate replaces it
     * only when the Intent carries a value.
     */
    public static String tabId;
    public ArrayList<AlbumInfo> albums = new ArrayList<>();
    public int pageNum = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMoreAlbumBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // When the Intent has no tabId, the value left by the last start() call stays in use.
        String intentTabId = getIntent().getStringExtra("tabId");
        if (intentTabId != null) {
            tabId = intentTabId;
        }

        binding.backImage.setOnClickListener(this::clickClose);

        adapter = new MoreAlbumListAdapter(this);
        binding.albumList.setPullRefreshEnable(true);
        binding.albumList.setPushRefreshEnable(true);
        binding.albumList.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {

            @Override
            public void onLoadMore() {
                MoreAlbumActivity.this.getList(true);
            }

            @Override
            public void onRefresh() {
                MoreAlbumActivity.this.getList(false);
            }
        });
        binding.albumList.setStaggeredGridLayout(2);
        binding.albumList.setAdapter(adapter);
        // 子项点击
        adapter.setOnClickListener(this::onAlbumItemClick);

        // The dialog opened here is closed by getList's onFinish once the first response settles.
        showLoadingDialog("加载中");
        getList(false);
    }

    // 获取专辑列表
    public void getList(boolean hasMore) {

        // Saved for onFail. For example, with pages 1 and 2 shown, a load-more asks for page 3; on
        // failure pageNum returns to 2.
        final int previousPage = pageNum;
        if (hasMore) {
            pageNum = pageNum + 1;
        } else {
            pageNum = 1;
        }
        HashMap<String, String> params = new HashMap<>();

        params.put("pageNum", pageNum + "");
        params.put("tabId", tabId);
        params.put("pageSize", "10");

        // Observed with this activity as lifecycle owner, so responses stop arriving once it is
        // destroyed.
        ApiFactory.getLoginApi().getAlbumList(params).observe(this, new BaseObserver<>(new BaseObserverCallBack<ApiResponse<List<AlbumInfo>>>() {
            @Override
            public void onSuccess(ApiResponse<List<AlbumInfo>> data) {

                if (null != data.getData()) {
                    // A refresh replaces the list and a load-more appends to it; null data leaves
                    // both the list and the adapter unchanged.
                    if (!hasMore) {
                        albums.clear();
                    }
                    Log.e("数量", data.getData().size() + "");
                    albums.addAll(data.getData());
                    adapter.setList(albums);
                }
            }

            // A failed refresh with items shown also restores previousPage. For example, with 3
            // pages shown, pageNum goes back to 3 and the next load-more asks for 4.
            @Override
            public void onFail(String value) {
                super.onFail(value);
                // Restores the previous page, so the next load-more retries the same page; with
                // nothing shown, it asks for page 1.
                pageNum = hasMore || !albums.isEmpty() ? previousPage : 0;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissDialog();

                binding.albumList.setPullLoadMoreCompleted();
            }
        }));
    }

    private void clickClose(View v) {
        finish();
    }

    // 专辑被点击
    private void onAlbumItemClick(Integer position) {
        // position indexes albums, the same list last passed to the adapter.
        AlbumDetailActivity.start(this,
                albums.get(position).getAlbumName(),
                albums.get(position).getAlbumId());
    }

    /**
     * The tab id goes through a static field and the Intent, and is set before the activity
     * starts.
     */
    public static void start(Context context, String id) {
        tabId = id;
        Intent intent = new Intent(context, MoreAlbumActivity.class);
        intent.putExtra("tabId", id);
        context.startActivity(intent);
    }

}
