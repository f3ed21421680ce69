/*
 * Shows a two-column staggered grid of templates for one tab, loaded ten at a time from the video
 * list endpoint when mediaType is 0 and from the photo list endpoint otherwise. Pull-to-refresh
 * reloads page 1 and push-to-load fetches the next page. Both go through getList, which moves
 * pageNum before the request and moves it back if the request fails. Tapping an item stores the
 * whole list in DataCache and opens a video or photo viewer. The static mediaType and tabId must
 * be set, by start or by intent extras, before onCreate runs its first load.
 */
package com.valrifen.cn.ui;

import app.common.DataCache;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.valrifen.cn.base.BaseActivity;
import com.valrifen.cn.bean.TempInfo;
import com.valrifen.cn.databinding.ActivityMoreAlbumBinding;
import com.valrifen.cn.http.livedata.ApiResponse;
import com.valrifen.cn.http.livedata.BaseObserver;
import com.valrifen.cn.http.livedata.BaseObserverCallBack;
import com.valrifen.cn.ui.adapter.VideoListAdapter;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.api.ApiFactory;

public class MoreHomeActivity extends BaseActivity {
    public ActivityMoreAlbumBinding binding;
    public VideoListAdapter adapter;
    /**
     * Holds every page loaded so far, in order; the same instance is handed to the adapter and to
     * DataCache.
     */
    public ArrayList<TempInfo.TemplateListBean> templateList = new ArrayList<>();
    /**
     * The 1-based page most recently requested; it can drop to 0 after a failed first load.
     */
    public int pageNum = 1;

    /**
     * Static, so it is shared by all instances; onCreate overwrites it from the extras when a
     * "tabId" extra is present.
     */
    public static int mediaType;
    public static String tabId;

    public void getList(boolean isAdd) {
        // Kept so onFail can restore the page; for example, at page 3 a load-more moves to 4, and
        // if it fails pageNum returns to 3, so the next load-more asks for 4 again.
        final int previousPage = pageNum;
        if (isAdd) {
            pageNum++;
        } else {
            pageNum = 1;
        }
        HashMap map = new HashMap<>();
        map.put("pageNum", pageNum + "");
        map.put("tabId", tabId);
        map.put("pageSize", "10");
        // The two branches differ only in the endpoint; mediaType 0 picks the video list and any
        // other value picks the photo list.
        if (mediaType == 0) {
            ApiFactory.getLoginApi().getVideoTeTemplateList(map).observe(this, new BaseObserver<>(new BaseObserverCallBack<ApiResponse<List<TempInfo.TemplateListBean>>>() {
                @Override
                public void onSuccess(ApiResponse<List<TempInfo.TemplateListBean>> data) {
                    List<TempInfo.TemplateListBean> dataList = data.getData();
                    // With null data the list is left untouched, so even a refresh keeps the old
                    // items.
                    if (dataList != null) {
                        if (!isAdd) {
                            templateList.clear();
                        }
                        templateList.addAll(dataList);
                        adapter.setList(templateList);
                    }
                }

                @Override
                public void onFail(String errorMsg) {
                    super.onFail(errorMsg);
                    // A load-more, or a refresh while items are shown, restores the previous page;
                    // a refresh that fails on an empty list sets 0, so a following load-more
                    // requests 0+1 = 1.
                    pageNum = isAdd || !templateList.isEmpty() ? previousPage : 0;
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // Clears the loading dialog shown in onCreate and stops the pull or push
                    // indicator.
                    dismissDialog();
                    binding.albumList.setPullLoadMoreCompleted();
                }
            }));
        } else {
            ApiFactory.getLoginApi().getPhotoTeTemplateList(map).observe(this, new BaseObserver<>(new BaseObserverCallBack<ApiResponse<List<TempInfo.TemplateListBean>>>() {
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
                }

                @Override
                public void onFail(String errorMsg) {
                    super.onFail(errorMsg);
                    pageNum = isAdd || !templateList.isEmpty() ? previousPage : 0;
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    dismissDialog();
                    binding.albumList.setPullLoadMoreCompleted();
                }
            }));
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onItemSelected(Integer pos) {
        Intent it = new Intent();
        // pos indexes templateList; an item with a non-empty video URL opens VideoShowActivity,
        // any other item opens PhotoShowActivity.
        String videoUrl = templateList.get(pos).getVideoUrl();
        if (!TextUtils.isEmpty(videoUrl)) {
            it.setClass(this, VideoShowActivity.class);
            // The whole list goes into DataCache under "1" for videos or "2" for photos, and the
            // position, current page and tab id go as extras.
            DataCache.getInstance().saveData("1", templateList);
        } else {
            it.setClass(this, PhotoShowActivity.class);
            DataCache.getInstance().saveData("2", templateList);
        }
        it.putExtra("pos", pos);
        it.putExtra("page", pageNum);
        it.putExtra("type", tabId);
        startActivity(it);
    }

    /**
     * The arguments are kept in static fields and also passed as intent extras so that a
     * re-created activity can restore them.
     */
    public static void start(Context context, int mediaType, String tabId) {
        MoreHomeActivity.mediaType = mediaType;
        MoreHomeActivity.tabId = tabId;
        Intent intent = new Intent(context, MoreHomeActivity.class);
        intent.putExtra("mediaType", mediaType);
        intent.putExtra("tabId", tabId);
        context.startActivity(intent);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Extras replace the static values only when "tabId" is present; otherwise the values set
        // by start are used.
        if (intent != null && intent.hasExtra("tabId")) {
            mediaType = intent.getIntExtra("mediaType", 0);
            tabId = intent.getStringExtra("tabId");
        }
        binding = ActivityMoreAlbumBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backImage.setOnClickListener(this::onBackClick);
        adapter = new VideoListAdapter(this);
        binding.albumList.setPullRefreshEnable(true);
        binding.albumList.setPushRefreshEnable(true);

        binding.albumList.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                getList(false);
            }

            @Override
            public void onLoadMore() {
                getList(true);
            }
        });
        binding.albumList.setStaggeredGridLayout(2);
        binding.albumList.setAdapter(adapter);
        adapter.setOnClickListener(this::onItemSelected);
        // Dismissed in the onFinish of the request started on the next line.
        showLoadingDialog("加载中");
        getList(false);
    }
}
