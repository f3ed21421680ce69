/*
 * Shows one category's templates as a two-column staggered grid, paging through the server list
 * ten items at a time. onViewCreated binds the adapter to templateList and wires pull-to-refresh
 * and load-more to getList, while onResume makes the first request once. getList keeps pageNum and
 * templateList in step with each response. onItemClick hands the whole loaded list, the tapped
 * position and the current page to a video or photo viewer screen.
 */
package com.valrifen.cn.ui;

import app.api.ApiFactory;
import app.common.ActivityNavigator;
import app.common.DataCache;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.valrifen.cn.bean.TempInfo;
import com.valrifen.cn.databinding.RfFragmentTabBinding;
import com.valrifen.cn.http.livedata.ApiResponse;
import com.valrifen.cn.http.livedata.BaseObserver;
import com.valrifen.cn.http.livedata.BaseObserverCallBack;
import com.valrifen.cn.ui.adapter.VideoListAdapter;
import com.valrifen.cn.uitls.LiveDataBus;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainTabFragment extends Fragment {
    public RfFragmentTabBinding binding;
    public VideoListAdapter adapter;
    public String category;
    /**
     * Backing list shared with the adapter and handed to the viewer screens; a refresh replaces
     * its contents and a load-more appends to them.
     */
    public ArrayList<TempInfo.TemplateListBean> templateList = new ArrayList();
    /**
     * Page last requested, starting at 1; load-more asks for pageNum + 1, so after pages 1 and 2
     * have loaded the next request is for page 3.
     */
    public int pageNum = 1;
    /**
     * Lets only the first onResume trigger a load.
     */
    public boolean needsLoad = true;

    /**
     * Stores the tab id under "category"; onViewCreated reads it back through getArguments(), so a
     * fragment created without these arguments fails there.
     */
    public static MainTabFragment newInstance(String i) {
        Bundle args = new Bundle();
        args.putString("category", i);
        MainTabFragment fragment = new MainTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = RfFragmentTabBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onViewCreated has already run at this point, so binding, adapter and category exist for
        // the request; clearing the flag stops later resumes from reloading and resetting the
        // list.
        if (needsLoad) {
            getList(false);
            needsLoad = false;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        adapter = new VideoListAdapter(requireActivity());
        binding.recyclerView.setPullRefreshEnable(true);
        binding.recyclerView.setPushRefreshEnable(true);
        binding.recyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                getList(false);
            }

            @Override
            public void onLoadMore() {
                getList(true);
            }
        });
        binding.recyclerView.setStaggeredGridLayout(2);
        binding.recyclerView.setAdapter(adapter);
        category = arguments.getString("category");
        // The adapter gets the same list object that getList later fills, so later changes to
        // templateList reach the grid through it.
        adapter.setList(templateList);
        adapter.setOnClickListener(this::onItemClick);
        // Each "jump_star" post on the bus scrolls this grid back to the top, for as long as the
        // view's lifecycle lasts.
        LiveDataBus.get().with("jump_star", String.class).observe(getViewLifecycleOwner(), s -> binding.recyclerView.scrollToTop());
    }

    private void getList(boolean isLoadMore) {
        // Kept so onFail can roll back the page change made just below.
        final int previousPage = pageNum;
        if (isLoadMore){
            pageNum +=1;
        }else {
            pageNum =1;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum",pageNum+"");
        map.put("pageSize","10");
        map.put("tabId",category);
        // Observing with the view lifecycle owner removes the callback if the view is destroyed
        // before the response arrives.
        ApiFactory.getLoginApi().getVideoTeTemplateList(map).observe(getViewLifecycleOwner(),
                new BaseObserver<>(new BaseObserverCallBack<ApiResponse<List<TempInfo.TemplateListBean>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<TempInfo.TemplateListBean>> listApiResponse) {
                        List<TempInfo.TemplateListBean> data = listApiResponse.getData();
                        // A null payload only stops the refresh spinner; the list and the
                        // already-changed pageNum keep their values.
                        if (data == null) {
                            binding.recyclerView.setPullLoadMoreCompleted();
                            return;
                        }
                        // A refresh drops the old items before adding page 1, while load-more
                        // appends, so with ten items per page there are 20 items after the second
                        // page.
                        if (!isLoadMore) {
                            templateList.clear();
                        }
                        templateList.addAll(data);
                        adapter.setList(templateList);
                        binding.recyclerView.setPullLoadMoreCompleted();
                    }

                    @Override
                    public void onFail(String str) {
                        super.onFail(str);
                        // Restores the page number from before this call, so a failed load-more
                        // asks for the same page again next time; with nothing shown, the next
                        // load-more asks for page 1.
                        pageNum = isLoadMore || !templateList.isEmpty() ? previousPage : 0;
                        binding.recyclerView.setPullLoadMoreCompleted();
                    }
                }));
    }

    /**
     * pos indexes templateList. A non-empty video URL picks VideoShowActivity and otherwise
     * PhotoShowActivity, with the whole list saved to DataCache under "1" or "2" to match. The
     * extras carry pos, the current page and the tab id.
     */
    private void onItemClick(Integer pos){
        Intent intent = new Intent();
        if(!TextUtils.isEmpty(templateList.get(pos).getVideoUrl())){
            intent.setClass(requireActivity(), VideoShowActivity.class);
            DataCache.getInstance().saveData("1",templateList);
        }else{
            intent.setClass(requireActivity(), PhotoShowActivity.class);
            DataCache.getInstance().saveData("2",templateList);
        }
        intent.putExtra("pos",pos);
        intent.putExtra("page",pageNum);
        intent.putExtra("type",category);
        // Started through the activity, so the result for request code 10086 goes to the
        // activity's onActivityResult rather than to this fragment's.
        requireActivity().startActivityForResult(intent,10086);
        ActivityNavigator.ActivityAnimator(requireActivity(),1);
    }
}
