/*
 * Shows a two-tab home screen (video and photo) whose pages do not swipe, with a horizontal strip
 * of templates. The strip is filled by one of two template requests, chosen by tabPosition and
 * filtered by tabId, which is read from the tab lists cached in preferences for the selected page.
 * Tapping an item caches the current list and opens a video or photo viewer at that index.
 * onCreateView creates the binding, onViewCreated builds everything through initViewPager and
 * shows a VIP banner that hides itself after five minutes, and onDestroyView clears the binding,
 * which the delayed hide checks.
 */
package com.valrifen.cn.ui;

import app.common.PreferenceHelper2;
import app.common.DataCache;
import app.common.UserConfig;
import app.api.ApiFactory;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.valrifen.cn.bean.AppConfig;
import com.valrifen.cn.bean.TempInfo;
import com.valrifen.cn.databinding.FragmentHomeBinding;
import com.valrifen.cn.http.livedata.ApiResponse;
import com.valrifen.cn.http.livedata.BaseObserver;
import com.valrifen.cn.http.livedata.BaseObserverCallBack;
import com.valrifen.cn.uitls.LiveDataBus;
import com.valrifen.cn.view.recyclerview.RCommonAdapter;
import com.valrifen.cn.view.recyclerview.base.RViewHolder;
import com.valrifen.cn.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class HomeFragment extends Fragment {

    // 定义标签页标题数组
    public String[] tabTitles = new String[]{"视频换脸", "图片换脸"};
    // 存储Fragment的列表
    public final List<Fragment> fragments = new ArrayList<>();
    /**
     * Category id sent with each template request and passed to the next screens; stays empty
     * until a cached tab list with at least one entry is found.
     */
    public String tabId = "";
    public FragmentHomeBinding binding;
    public RCommonAdapter<TempInfo.TemplateListBean> adapter;
    /**
     * Shared with the adapter by reference, so it is changed in place with clear and addAll rather
     * than replaced; the viewer screens get this same list.
     */
    public ArrayList<TempInfo.TemplateListBean> templates = new ArrayList<>();
    /**
     * 0 while the video list is shown, 1 for the photo list. It starts at 0 because initViewPager
     * loads the video list first, so selecting page 0 again does not fetch a second time.
     */
    public int tabPosition = 0;

    /**
     * Fetches the first page of up to 10 video templates for tabId. Non-null data replaces the
     * strip; on failure or null data the strip keeps what it showed. The view lifecycle owner
     * drops the result once the view is gone.
     */
    private void getList() {
        HashMap hashMap = new HashMap();
        hashMap.put("pageNum", "1");
        hashMap.put("pageSize", "10");
        hashMap.put("tabId", tabId);
        ApiFactory.getLoginApi().getVideoTeTemplateList(hashMap).observe(getViewLifecycleOwner(),
        new BaseObserver<>(new BaseObserverCallBack<ApiResponse<List<TempInfo.TemplateListBean>>>() {
            public void onFail(String str) {
                super.onFail(str);
            }

            public void onSuccess(ApiResponse<List<TempInfo.TemplateListBean>> apiResponse) {
                List<TempInfo.TemplateListBean> data = apiResponse.getData();
                if (data != null) {
                    templates.clear();
                    templates.addAll(data);
                    adapter.notifyDataSetChanged();
                }
            }
        }));
    }

    /**
     * Same as getList, but for photo templates with a page size of 6.
     */
    private void getPhotoList() {
        HashMap hashMap = new HashMap();
        hashMap.put("pageNum", "1");
        hashMap.put("pageSize", "6");
        hashMap.put("tabId", tabId);
        ApiFactory.getLoginApi().getPhotoTeTemplateList(hashMap).observe(getViewLifecycleOwner(),
        new BaseObserver<>(new BaseObserverCallBack<ApiResponse<List<TempInfo.TemplateListBean>>>() {
            public void onFail(String str) {
                super.onFail(str);
            }

            public void onSuccess(ApiResponse<List<TempInfo.TemplateListBean>> apiResponse) {
                List<TempInfo.TemplateListBean> data = apiResponse.getData();
                if (data != null) {
                    templates.clear();
                    templates.addAll(data);
                    adapter.notifyDataSetChanged();
                }
            }
        }));
    }

    /**
     * Builds the tabs and pager, reads the starting tabId, creates the template adapter and then
     * loads the video list. The adapter must be assigned before getList, because the success
     * callback calls notifyDataSetChanged on it.
     */
    private void initViewPager() {
        for (String tabTitle : tabTitles) {
            TabLayout tabLayout = binding.tabLayout;
            TabLayout.Tab newTab = tabLayout.newTab();
            tabLayout.addTab(newTab.setText(tabTitle));
        }
        // 添加Fragments到列表中
        fragments.clear();
        // The list is cleared first so that recreating the view adds no extra entries. Its order
        // must match tabTitles, since getItemCount uses tabTitles.length while createFragment
        // indexes this list.
        fragments.add(new MainTabVideoFragment());
        fragments.add(new MainTabPhotoFragment());
        binding.viewPager.setAdapter(new FragmentStateAdapter(getChildFragmentManager(), getLifecycle()) {

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return tabTitles.length;
            }
        });

        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);
        // Swiping is off, so pages change only through the tab bar.
        binding.viewPager.setUserInputEnabled(false);
        binding.titleText.setOnClickListener(this::openMoreHome);

        // 将TabLayout与ViewPager2关联
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, this::configureTab).attach();

        // 关闭ViewPager2内部列表的越界滚动效果
        View child = binding.viewPager.getChildAt(0);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        // Starts on the video page, so tabId comes from the first cached video category. With no
        // cached list, or an empty one, tabId keeps its current value.
        List<AppConfig.AppTabsBean> appTabsBeans = (List<AppConfig.AppTabsBean>) PreferenceHelper2.getObject("videoTabType");
        if (appTabsBeans != null) {
            if (appTabsBeans.size() > 0) {
                tabId = appTabsBeans.get(0).getTabId();
            }
        }

        adapter = new RCommonAdapter<TempInfo.TemplateListBean>(requireActivity(), R.layout.item_template, templates) {
            @Override
            public void convert(RViewHolder holder, final TempInfo.TemplateListBean bean, final int position) {
                ImageView coverImage = (ImageView) holder.getView(R.id.image_face_template);
                holder.setVisible(R.id.new_image, false);
                // The badge is hidden first because view holders are reused; otherwise a badge
                // from an earlier item could stay visible.
                if (bean.isNew) {
                    holder.setVisible(R.id.new_image, true);
                }
                // A GIF is loaded only when the GIF URL is non-empty and contains ".gif".
                // Otherwise the strip shows imageUrl, or videoCoverUrl when imageUrl is empty, as
                // a still bitmap.
                if (!TextUtils.isEmpty(bean.getVideoGifUrl()) && bean.getVideoGifUrl().contains(".gif")) {
                    // 使用Glide加载GIF图片
                    Glide.with(requireActivity()).asGif().load(bean.getVideoGifUrl()).listener(new HomeCoverFallbackListener(HomeFragment.this, bean, coverImage)).into(coverImage);
                } else {
                    // 非GIF时加载封面图
                    String coverUrl;
                    if (!TextUtils.isEmpty(bean.getImageUrl())) {
                        coverUrl = bean.getImageUrl();
                    } else {
                        coverUrl = bean.videoCoverUrl;
                    }
                    Glide.with(requireActivity()).asBitmap().load(coverUrl).into(coverImage);
                }
                holder.setOnClickListener(R.id.template_layout, v -> {
                    onItemClick(bean, position, v);
                });
            }


            private void onItemClick(TempInfo.TemplateListBean bean, final int position, View v) {
                Intent intent = new Intent();
                // A non-empty video URL picks the viewer. The whole current list is cached under a
                // key for each viewer and the tapped index goes in the intent, so the viewer can
                // show the same items.
                if (!TextUtils.isEmpty(bean.getVideoUrl())) {
                    // 视频
                    intent.setClass(requireActivity(), VideoShowActivity.class);
                    DataCache.getInstance().saveData("1", templates);
                } else {
                    // 图片
                    intent.setClass(requireActivity(), PhotoShowActivity.class);
                    DataCache.getInstance().saveData("2", templates);
                }
                intent.putExtra("pos", position);
                intent.putExtra("page", 1);
                intent.putExtra("type", tabId);
                startActivity(intent);
            }
        };
        // 横向列表
        LinearLayoutManager manager = new LinearLayoutManager(requireActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(adapter);
        getList();
    }

    /**
     * Runs over every tab on each page change, giving the selected tab the highlighted background
     * and the others the plain one. Both branches set tabId from the selected page's cached list.
     * A request fires only when tabPosition changes. Example: moving from page 0 to page 1, at i =
     * 0 tabPosition goes from 0 to 1 and getPhotoList runs; at i = 1 it is already 1, so nothing
     * more is fetched.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            // 设置当前页面选中
            TabLayout tabLayout = binding.tabLayout;
            int tabCount = tabLayout.getTabCount();
            for (int i = 0; i < tabCount; i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                Objects.requireNonNull(tab);
                View customView = tab.getCustomView();
                // Each tab must carry the custom view set in configureTab, or requireNonNull
                // throws.
                Objects.requireNonNull(customView);
                TextView tabTitleTextView = customView.findViewById(R.id.tab_title);
                if (tab.getPosition() == position) {
                    // 如果是当前页，设置背景为选中状态
                    List<AppConfig.AppTabsBean> appTabsBeans = (List<AppConfig.AppTabsBean>) PreferenceHelper2.getObject(position == 0 ? "videoTabType" : "photoTabType");
                    if (appTabsBeans != null) {
                        if (appTabsBeans.size() > 0) {
                            tabId = appTabsBeans.get(0).getTabId();
                        }
                    }
                    tabTitleTextView.setBackgroundResource(R.drawable.tab_selector_background); // 你自定义的选中背景 Drawable
                } else {
                    List<AppConfig.AppTabsBean> appTabsBeans = (List<AppConfig.AppTabsBean>) PreferenceHelper2.getObject(position == 0 ? "videoTabType" : "photoTabType");
                    if (appTabsBeans != null) {
                        if (appTabsBeans.size() > 0) {
                            tabId = appTabsBeans.get(0).getTabId();
                        }
                    }
                    // 如果不是当前页，恢复默认背景
                    tabTitleTextView.setBackgroundResource(R.color.translucent_background);
                }
                if (position == 0) {
                    if (tabPosition != 0) {
                        tabPosition = 0;
                        getList();
                    }
                } else {
                    if (tabPosition != 1) {
                        tabPosition = 1;
                        getPhotoList();
                    }
                }
            }
        }
    };

    /**
     * Called by the mediator for each page. It gives the tab the custom title view that
     * pageChangeCallback later looks up, with page 0 highlighted at the start.
     */
    private void configureTab(TabLayout.Tab tab, int position) {
        // 加载自定义的标签页视图
        View tabView = View.inflate(getActivity(), R.layout.item_tab_custom_view, null);
        TextView tabTitleTextView = tabView.findViewById(R.id.tab_title);
        tabTitleTextView.setText(tabTitles[position]);

        // 设置初始状态的背景
        if (position == 0) {
            // 假设第一个页面默认选中
            tabTitleTextView.setBackgroundResource(R.drawable.tab_selector_background);
        }
        tab.setCustomView(tabView);
    }

    public void openMoreHome(View view) {
        // Passes the current list kind and category so that the next screen matches the strip.
        MoreHomeActivity.start(requireActivity(), tabPosition, tabId);
    }

    public void openVipPage(View view) {
        startActivity(new Intent(requireActivity(), VipActivity.class));
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewPager();
        binding.bannerImage.setOnClickListener(this::openVipPage);
        // The banner shows only for a logged-in user when both VIP checks pass, and it hides after
        // 5 × 60 × 1000 = 300000 ms.
        if (PreferenceHelper2.getPreferences("isLogin", false) && UserConfig.isOpenVip() && UserConfig.isVipAvailable()) {
            binding.vipBanner.setVisibility(View.VISIBLE);
            binding.vipBanner.postDelayed(this::hideVipBanner, 5 * 60 * 1000);
        }
        // A VIP success event shows the banner again with its own five-minute hide. The observer
        // is tied to the view lifecycle, so it stops with the view.
        LiveDataBus.get().with("EVENT_VIP_SUCCESSFUL", Boolean.class).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                binding.vipBanner.setVisibility(View.VISIBLE);
                binding.vipBanner.postDelayed(HomeFragment.this::hideVipBanner, 5 * 60 * 1000);
            }
        });
        binding.vipBanner.setOnClickListener(this::openServiceChat);
    }

    /**
     * The delayed hide can run after onDestroyView has set binding to null, so it checks first.
     */
    private void hideVipBanner() {
        if (binding != null)
            binding.vipBanner.setVisibility(View.GONE);
    }

    /**
     * Opens the service chat page in whatever app handles the URL.
     */
    public void openServiceChat(View view) {
        String url = "https://wpa1.qq.com/YOUR_WPA_KEY?_type=wpa&qidian=true";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

}
