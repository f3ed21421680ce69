/*
 * Shows one tab's albums in a two-column staggered list that refreshes on pull and loads more
 * pages of 10 on push. newInstance stores the tab id as the "category" argument, and onViewCreated
 * reads it into tabId and wires the list. The first onResume triggers the first getList. getList
 * moves pageNum, sends it with tabId, and on success replaces or extends albums, the list that the
 * adapter shows and that item clicks index into.
 */
package com.valrifen.cn.ui.album;

import app.api.ApiFactory;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.valrifen.cn.bean.AlbumInfo;
import com.valrifen.cn.databinding.RfFragmentTabBinding;
import com.valrifen.cn.http.livedata.ApiResponse;
import com.valrifen.cn.http.livedata.BaseObserver;
import com.valrifen.cn.http.livedata.BaseObserverCallBack;
import com.valrifen.cn.ui.adapter.MoreAlbumListAdapter;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AlbumTabFragment extends Fragment {

    public RfFragmentTabBinding binding;

    public String tabId;

    public MoreAlbumListAdapter adapter;

    /**
     * Page last requested, counted from 1. getList sets it before the request, and onFail may set
     * it to 0 so that the next load-more asks for page 1.
     */
    public int pageNum = 1;


    /**
     * The first fetch waits for the first onResume and happens only once, unless the view is
     * recreated before any albums arrived. After that, only pull actions reload.
     */
    public boolean needsInitialLoad = true;
    /**
     * Held by the fragment rather than the view, so it survives view recreation and is handed to
     * the new adapter in onViewCreated.
     */
    public ArrayList<AlbumInfo> albums = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = RfFragmentTabBinding.inflate(getLayoutInflater());

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsInitialLoad) {
            // 第一次获取
            getList(false);
            // Cleared only after the request starts, so coming back to this tab does not fetch
            // again.
            needsInitialLoad = false;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments come from newInstance. tabId is read from them below, before onResume's
        // first request needs it.
        Bundle arguments = getArguments();

        adapter = new MoreAlbumListAdapter(requireActivity());
        binding.recyclerView.setPullRefreshEnable(true);
        binding.recyclerView.setPushRefreshEnable(true);
        binding.recyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {

            @Override
            public void onLoadMore() {
                AlbumTabFragment.this.getList(true);
            }

            @Override
            public void onRefresh() {
                AlbumTabFragment.this.getList(false);
            }
        });
        binding.recyclerView.setStaggeredGridLayout(2);
        binding.recyclerView.setAdapter(adapter);
        // After the view is recreated, the kept albums go straight into the new adapter without a
        // request; an empty list sets up the first load again instead.
        if (albums.isEmpty()) {
            needsInitialLoad = true;
        } else {
            adapter.setList(albums);
        }

        tabId = arguments.getString("category");
        // 子项点击
        adapter.setOnClickListener(this::onAlbumItemClick);
    }

    // 获取专辑列表
    private void getList(boolean hasMore) {

        // Saved so onFail can undo the change. For example, with pages 1 to 3 shown, a load-more
        // moves pageNum to 4; if it fails, pageNum returns to 3 and the next load-more asks for 4
        // again.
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

        // Observed with the view's lifecycle owner, so results stop arriving once this view is
        // destroyed, and the binding used in onFinish belongs to the live view.
        ApiFactory.getLoginApi().getAlbumList(params).observe(getViewLifecycleOwner(), new BaseObserver<>(new BaseObserverCallBack<ApiResponse<List<AlbumInfo>>>() {
            @Override
            public void onSuccess(ApiResponse<List<AlbumInfo>> data) {

                if (null != data.getData()) {
                    // A refresh replaces the list and a load-more appends to it. Null data leaves
                    // the list as it was, and an empty page appends nothing.
                    if (!hasMore) {
                        albums.clear();
                    }
                    Log.e("数量", data.getData().size() + "");
                    albums.addAll(data.getData());
                    // The adapter gets the whole albums list each time, not only the new page.
                    adapter.setList(albums);
                }
            }

            // For example, a failed refresh with nothing shown sets pageNum to 0, so a load-more
            // then asks for page 1 instead of page 2.
            @Override
            public void onFail(String value) {
                super.onFail(value);
                // Undoes the page change, so the next load-more asks for the page after those shown.
                pageNum = hasMore || !albums.isEmpty() ? previousPage : 0;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Ends whichever pull indicator, refresh or load-more, started this request.
                binding.recyclerView.setPullLoadMoreCompleted();
            }
        }));
    }

    // 专辑被点击
    private void onAlbumItemClick(Integer position) {
        // position indexes albums, the same list last passed to the adapter.
        AlbumDetailActivity.start(requireActivity(),
                albums.get(position).getAlbumName(),
                albums.get(position).getAlbumId());
    }

    /**
     * The value is stored under "category", and onViewCreated reads it back as tabId for requests.
     */
    public static AlbumTabFragment newInstance(String text) {

        Bundle args = new Bundle();
        args.putString("category", text);
        AlbumTabFragment fragment = new AlbumTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
