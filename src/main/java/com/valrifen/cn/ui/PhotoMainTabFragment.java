/*
 * Shows one tab of photo templates for the category passed in the fragment arguments, in a
 * two-column staggered grid with pull-to-refresh and push-to-load. onViewCreated wires the list
 * and reads the category, and the first onResume loads page 1 once, tracked by needLoad. Paging
 * follows the same pattern as the activity: pageNum moves before each request and is restored on
 * failure. Tapping an item stores the list in DataCache and starts a viewer through the host
 * activity. A "jump_star" message on LiveDataBus scrolls the grid back to the top.
 */
package com.valrifen.cn.ui;

import app.common.DataCache;
import app.common.ActivityNavigator;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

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

import app.api.ApiFactory;

public class PhotoMainTabFragment extends Fragment {
    public RfFragmentTabBinding binding;
    public String category;
    public VideoListAdapter adapter;
    public ArrayList<TempInfo.TemplateListBean> templateList = new ArrayList<>();
    public int pageNum = 1;
    /**
     * True until the first onResume loads; later resumes, such as returning from the viewer, keep
     * the current list and position.
     */
    public boolean needLoad = true;

    private void getList(boolean isAdd) {
        // Saved so onFail can restore the page; a failed refresh on an empty list sets 0, so the
        // next load-more asks for page 1.
        final int previousPage = pageNum;
        if (isAdd) {
            pageNum++;
        } else {
            pageNum = 1;
        }
        HashMap map = new HashMap<>();
        map.put("pageNum", pageNum + "");
        map.put("tabId", category);
        map.put("pageSize", "10");
        // Observed with the view's lifecycle owner, so callbacks stop once the fragment's view is
        // destroyed.
        ApiFactory.getLoginApi().getPhotoTeTemplateList(map).observe(getViewLifecycleOwner(), new BaseObserver<>(new BaseObserverCallBack<ApiResponse<List<TempInfo.TemplateListBean>>>() {
            @Override
            public void onSuccess(ApiResponse<List<TempInfo.TemplateListBean>> data) {
                List<TempInfo.TemplateListBean> dataList = data.getData();
                if (dataList != null) {
                    if (!isAdd) {
                        templateList.clear();
                    }
                    templateList.addAll(dataList);
                    adapter.setList(templateList);
                }
                // Called even when data is null, so the spinner always stops after a success.
                binding.recyclerView.setPullLoadMoreCompleted();
            }

            @Override
            public void onFail(String errorMsg) {
                super.onFail(errorMsg);
                pageNum = isAdd || !templateList.isEmpty() ? previousPage : 0;
                binding.recyclerView.setPullLoadMoreCompleted();
            }
        }));
    }

    private void onItemSelected(Integer pos) {
        Intent it = new Intent();
        String videoUrl = templateList.get(pos).getVideoUrl();
        if (!TextUtils.isEmpty(videoUrl)) {
            it.setClass(requireActivity(), VideoShowActivity.class);
            DataCache.getInstance().saveData("1", templateList);
        } else {
            it.setClass(requireActivity(), PhotoShowActivity.class);
            DataCache.getInstance().saveData("2", templateList);
        }
        it.putExtra("pos", pos);
        it.putExtra("page", pageNum);
        it.putExtra("type", category);
        // Launched from the host activity rather than the fragment, so the result with request
        // code 10086 is delivered to that activity.
        requireActivity().startActivityForResult(it, 10086);
        ActivityNavigator.ActivityAnimator(requireActivity(), 1);

    }

    /**
     * The tab id goes into the arguments Bundle, which survives re-creation of the fragment, and
     * onViewCreated reads it as "category".
     */
    public static PhotoMainTabFragment newInstance(String tabId) {
        Bundle args = new Bundle();
        args.putString("category", tabId);
        PhotoMainTabFragment fragment = new PhotoMainTabFragment();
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
        // onResume runs after onViewCreated, so category and adapter are set before this first
        // load.
        if (needLoad) {
            getList(false);
            needLoad = false;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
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
        category = args.getString("category");
        // The adapter receives the same list instance before any data arrives; later loads fill
        // that list.
        adapter.setList(templateList);
        adapter.setOnClickListener(this::onItemSelected);
        // The message content is ignored; any post on "jump_star" scrolls this tab to the top.
        LiveDataBus.get().with("jump_star", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String msg) {
                binding.recyclerView.scrollToTop();
            }
        });

    }
}
