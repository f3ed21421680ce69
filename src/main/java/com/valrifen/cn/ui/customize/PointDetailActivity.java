/*
 * Shows the signed-in user's point transaction records in a pull-to-refresh list that pages
 * forward and can be filtered by transaction type. onCreate, the filter tabs and the refresh
 * listener all go through getList. A fresh load resets the page to 1 and raises listGeneration,
 * while a load-more moves on to the next page. Each reply checks the generation it was sent under,
 * so replies to superseded requests neither change the list nor rewind the page. onFinish then
 * closes the dialog, ends the refresh animation, and shows either the list or the empty text,
 * depending on whether any records are held.
 */
package com.valrifen.cn.ui.customize;

import app.api.ApiFactory;

import app.ui.handlers.PointDetailActivityClickListener;
import app.ui.handlers.PointDetailRefreshListener;
import app.ui.handlers.PointRecordAdapter;

import app.common.UserConfig;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valrifen.cn.R;
import com.valrifen.cn.base.BaseActivity;
import com.valrifen.cn.bean.PointRecord;
import com.valrifen.cn.databinding.ActivityPointDetailBinding;
import com.valrifen.cn.http.livedata.ApiResponse;
import com.valrifen.cn.http.livedata.BaseObserver;
import com.valrifen.cn.http.livedata.BaseObserverCallBack;
import com.valrifen.cn.view.recyclerview.RCommonAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointDetailActivity extends BaseActivity {

    /**
     * The 1-based page last requested; a fresh load resets it to 1 and a failed load-more steps it
     * back.
     */
    public int pageNum = 1;

    /**
     * Sent as transactionType: 0 from the all tab, -1 from the negative tab and 1 from the
     * positive tab.
     */
    public int transactionType = 0;

    public RCommonAdapter<PointRecord> adapter;

    /**
     * The same list instance is handed to the adapter and is cleared and refilled in place, so the
     * adapter always sees the current rows.
     */
    public List<PointRecord> records;

    // Raised on every fresh load so replies to earlier requests can be told apart.
    private int listGeneration = 0;

    public ActivityPointDetailBinding binding;

    public static void start(Context context) {
        Intent intent = new Intent(context, PointDetailActivity.class);
        context.startActivity(intent);
    }

    // Used by the pull-to-refresh listener to reload or page the list.
    public static void loadList(PointDetailActivity activity, boolean isLoadMore) {
        activity.getList(isLoadMore);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPointDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.imageView.setOnClickListener(new PointDetailActivityClickListener(this, 0));
        // Marks the first tab as selected to match the default transactionType of 0.
        binding.linearLayout1.setSelected(true);
        binding.linearLayout1.setOnClickListener(new PointDetailActivityClickListener(this, 1));
        binding.linearLayout2.setOnClickListener(new PointDetailActivityClickListener(this, 2));
        binding.linearLayout3.setOnClickListener(new PointDetailActivityClickListener(this, 3));
        // Created before the adapter, because the adapter is given this exact list.
        records = new ArrayList<>();
        adapter = new PointRecordAdapter(this, this, R.layout.adapter_point_detail, records);
        binding.pullLoadMoreRecyclerView.setPullRefreshEnable(true);
        binding.pullLoadMoreRecyclerView.setPushRefreshEnable(true);
        binding.pullLoadMoreRecyclerView.setLinearLayout();
        binding.pullLoadMoreRecyclerView.setAdapter(adapter);
        binding.pullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PointDetailRefreshListener(this));
        // Closed in onFinish, or in getList's early return when the user is not signed in.
        showLoadingDialog("数据加载中....");
        getList(false);
    }

    /**
     * Each filter selects exactly one of the three tabs and reloads from page 1. The old rows stay
     * visible until the new reply replaces them.
     */
    public void onFilterAllClick(View view) {
        binding.linearLayout1.setSelected(true);
        binding.linearLayout2.setSelected(false);
        binding.linearLayout3.setSelected(false);
        transactionType = 0;
        getList(false);
    }

    public void onFilterNegativeClick(View view) {
        binding.linearLayout1.setSelected(false);
        binding.linearLayout2.setSelected(true);
        binding.linearLayout3.setSelected(false);
        transactionType = -1;
        getList(false);
    }

    public void onFilterPositiveClick(View view) {
        binding.linearLayout1.setSelected(false);
        binding.linearLayout2.setSelected(false);
        binding.linearLayout3.setSelected(true);
        transactionType = 1;
        getList(false);
    }

    public void onBackClick(View view) {
        finish();
    }

    private void getList(boolean isLoadMore) {
        // When signed out, no request is sent: the list is hidden, the empty text is shown and the
        // loading dialog is closed.
        if (!UserConfig.isLogin()) {
            binding.pullLoadMoreRecyclerView.setVisibility(View.GONE);
            binding.textView.setVisibility(View.VISIBLE);
            dismissDialog();
            return;
        }
        // Example: after two load-mores pageNum is 3. A filter change resets it to 1 and raises
        // listGeneration from, say, 2 to 3, so a late page-3 reply carrying generation 2 is
        // ignored.
        if (isLoadMore) {
            pageNum++;
        } else {
            pageNum = 1;
            listGeneration++;
        }
        // Captured in a final local so each callback compares against the generation that was
        // current when this request was sent.
        final int generation = listGeneration;
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", pageNum + "");
        // The page size is fixed at 20 records.
        params.put("pageSize", "20");
        params.put("transactionType", transactionType + "");
        ApiFactory.getLoginApi().getPointList(params).observe(this, new BaseObserver<>(new BaseObserverCallBack<ApiResponse<List<PointRecord>>>() {
            @Override
            public void onSuccess(ApiResponse<List<PointRecord>> data) {
                List<PointRecord> records = data.getData();
                // Null data leaves the list as it is, but onFinish still runs and updates the
                // visibility.
                if (records != null && generation == listGeneration) {
                    // A fresh load replaces the contents, while a load-more appends to them.
                    if (!isLoadMore) {
                        PointDetailActivity.this.records.clear();
                    }
                    PointDetailActivity.this.records.addAll(records);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
                // Only a failed load-more advanced the page number.
                if (isLoadMore && generation == listGeneration) {
                    pageNum--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs for stale replies too, which is harmless because the visibility check below
                // reads the current records.
                dismissDialog();
                binding.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                // With no records, the empty-state text replaces the list.
                if (PointDetailActivity.this.records.size() > 0) {
                    binding.pullLoadMoreRecyclerView.setVisibility(View.VISIBLE);
                    binding.textView.setVisibility(View.GONE);
                } else {
                    binding.pullLoadMoreRecyclerView.setVisibility(View.GONE);
                    binding.textView.setVisibility(View.VISIBLE);
                }
            }
        }));
    }
}
