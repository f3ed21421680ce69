/*
 * Lists album results from the API in a two-column grid with pull-to-refresh and load-more paging,
 * and lets records be deleted. onCreate wires up the grid, the event-bus observer and the
 * listeners, then loads page 1. getList fetches ten items per page, replacing the list on refresh
 * or appending on load-more, and keeps pageNum matched to what the list holds. A successful delete
 * reloads from page 1. The static invoke methods expose the private methods to code outside the
 * class.
 */
package com.valrifen.cn.ui.album;

import app.album.WorkObserver;
import app.album.WorkAdapter;
import app.album.WorkLoadMoreListener;
import app.api.ApiFactory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bytedance.android.openliveplugin.RequestParams;
import com.valrifen.cn.R;
import com.valrifen.cn.base.BaseActivity;
import com.valrifen.cn.bean.AlbumResult;
import com.valrifen.cn.databinding.ActivityWorkBinding;
import com.valrifen.cn.http.livedata.ApiResponse;
import com.valrifen.cn.http.livedata.BaseObserver;
import com.valrifen.cn.http.livedata.BaseObserverCallBack;
import com.valrifen.cn.uitls.LiveDataBus;
import com.valrifen.cn.view.recyclerview.RCommonAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import click.CloseClickListener;

public class WorkActivity extends BaseActivity {

    public ActivityWorkBinding binding;

    /**
     * onCreate hands albumResults to this adapter, and getList changes that same list in place
     * before notifying the adapter.
     */
    public RCommonAdapter<AlbumResult> adapter;

    public List<AlbumResult> albumResults;

    /**
     * Counts from 1 and holds the page last requested; a first load that fails with an empty list
     * sets it to 0.
     */
    public int pageNum = 1;

    public static void start(Context context) {
        context.startActivity(new Intent(context, WorkActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWorkBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        LiveDataBus.get().with("EVENT_CREATE_SUCCESSFUL", AlbumResult.class).observe(this, new WorkObserver(this));
        binding.back.setOnClickListener(new CloseClickListener(WorkActivity.this));
        albumResults = new ArrayList<>();
        adapter = new WorkAdapter(WorkActivity.this, this, R.layout.item_work, albumResults);
        binding.recyclerView.setPullRefreshEnable(true);
        binding.recyclerView.setPushRefreshEnable(true);
        binding.recyclerView.setGridLayout(2);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setOnPullLoadMoreListener(new WorkLoadMoreListener(WorkActivity.this));
        // The matching dismissDialog is in onFinish of the request that getList starts.
        showLoadingDialog("加载中...");
        getList(false);
    }

    public static void invokeClose(WorkActivity activity, View view) {
        activity.onCloseClicked(view);
    }

    private void onCloseClicked(View view) {
        finish();
    }

    public static void invokeGetList(WorkActivity activity, boolean isLoadMore) {
        activity.getList(isLoadMore);
    }

    private void getList(boolean isLoadMore) {
        // Saved before pageNum changes so that onFail can put it back.
        final int previousPage = this.pageNum;
        if (isLoadMore) {
            this.pageNum++;
        } else {
            this.pageNum = 1;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum", this.pageNum + "");
        params.put("pageSize", 10 + "");
        ApiFactory.getLoginApi().getAlbumResultList(params).observe(this, new BaseObserver<>(new BaseObserverCallBack<ApiResponse<List<AlbumResult>>>() {
            @Override
            public void onFinish() {
                super.onFinish();
                binding.recyclerView.setPullLoadMoreCompleted();
                dismissDialog();
                // The choice rests on the list contents rather than on the response, so a failed
                // load-more still shows the earlier items, and the workList view appears only when
                // nothing is held.
                if (albumResults.size() > 0) {
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.workList.setVisibility(View.GONE);
                } else {
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.workList.setVisibility(View.VISIBLE);
                }
            }

            // Example: a first load fails with the list empty, so pageNum becomes 0 and a later
            // load-more asks for page 1; a load-more that asked for page 3 fails, so pageNum drops
            // back to 2.
            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                // Restores the page the list already holds, so the next load-more asks for the
                // page that follows it.
                pageNum = isLoadMore || !albumResults.isEmpty() ? previousPage : 0;
            }

            @Override
            public void onSuccess(ApiResponse<List<AlbumResult>> response) {
                List<AlbumResult> data = response.getData();
                // Null data leaves the list and the adapter untouched; a refresh clears the old
                // items only once new data has arrived.
                if (data != null) {
                    if (!isLoadMore) {
                        albumResults.clear();
                    }
                    albumResults.addAll(data);
                    adapter.notifyDataSetChanged();
                }
            }
        }));
    }

    public static void invokeDelete(WorkActivity activity, String id) {
        activity.delete(id);
    }

    private void delete(String id) {
        // The request carries only the record id, under the recordId key.
        HashMap<String, String> params = RequestParams.of("recordId", id);
        ApiFactory.getLoginApi().removeRecords(params).observe(this, new BaseObserver<>(new BaseObserverCallBack<ApiResponse<Object>>() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
            }

            @Override
            public void onSuccess(ApiResponse<Object> response) {
                // The item isn't removed locally; the whole list is reloaded from page 1, which
                // also resets paging.
                if (response != null) {
                    invokeGetList(WorkActivity.this, false);
                }
            }
        }));
    }
}
