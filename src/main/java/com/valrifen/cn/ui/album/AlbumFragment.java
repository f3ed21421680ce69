/*
 * Shows an album screen with a horizontal list of albums fetched from the server for one tab id,
 * above a ViewPager2 of AlbumTabFragment pages. The pages come from tab types cached in
 * preferences. onViewCreated calls initView, which wires the header clicks and builds the list
 * adapter. It then reads the cached tabs, keeps the first entry's id for the horizontal list,
 * turns the remaining entries into pager tabs, and requests the list. The page-change callback
 * restyles every custom tab view so that only the selected one is highlighted. binding exists only
 * between onCreateView and onDestroyView.
 */
package com.valrifen.cn.ui.album;

import app.album.AlbumFragmentClickListener;
import app.api.ApiFactory;

import app.common.ActivityNavigator;
import app.common.UserConfig;
import app.common.PreferenceHelper2;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.valrifen.cn.bean.AlbumInfo;
import com.valrifen.cn.bean.AppConfig;
import com.valrifen.cn.databinding.FragmentPhotoBinding;
import com.valrifen.cn.http.livedata.ApiResponse;
import com.valrifen.cn.http.livedata.BaseObserver;
import com.valrifen.cn.http.livedata.BaseObserverCallBack;
import com.valrifen.cn.ui.RFSignInActivity;
import com.valrifen.cn.view.recyclerview.RCommonAdapter;
import com.valrifen.cn.view.recyclerview.base.RViewHolder;
import com.valrifen.cn.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AlbumFragment extends Fragment {
    /**
     * Set in onCreateView and nulled in onDestroyView, so any code that reads it needs the view to
     * exist.
     */
    public FragmentPhotoBinding binding;
    public ArrayList<AlbumInfo> albumList = new ArrayList<>();
    public String[] tabNames = new String[0];
    /**
     * Id of the first cached tab entry. It is sent as the tabId filter in getList and passed to
     * MoreAlbumActivity, and stays empty when nothing is cached.
     */
    public String tabId = "";
    /**
     * Holds one AlbumTabFragment per entry in tabs, in the same order, indexed by pager position.
     */
    public final List<AlbumTabFragment> tabFragments = new ArrayList<>();
    /**
     * Holds the cached tab entries after the first; tabNames holds their names at the same
     * indices.
     */
    public List<AppConfig.AppTabsBean> tabs = new ArrayList<>();

    public void handleMoreClick(View v) {
        MoreAlbumActivity.start(requireActivity(), tabId);
    }

    public void handleWorkClick(View v) {
        // Guests go to the sign-in screen instead of WorkActivity.
        if (!UserConfig.isLogin()) {
            ActivityNavigator.intentActivity(getActivity(), RFSignInActivity.class);
            return;
        }
        WorkActivity.start(requireActivity());
    }

    private void initView() {
        binding.titleText.setOnClickListener(new AlbumFragmentClickListener(this, 0));
        binding.actionButton.setOnClickListener(new AlbumFragmentClickListener(this, 1));
        // getList refills this same albumList instance instead of replacing it, then notifies this
        // adapter.
        adapter = new RCommonAdapter<AlbumInfo>(requireActivity(), R.layout.album_item, albumList) {
            @Override
            public void convert(RViewHolder holder, AlbumInfo bean, int position) {
                ImageView ivPic = (ImageView) holder.getView(R.id.ivPic);
                Glide.with(requireActivity()).load(bean.getAlbumCoverUrl()).into(ivPic);
                holder.setText(R.id.tvTitle, bean.getAlbumName());
                // Tapping an item opens the detail screen with that item's name and id.
                holder.setOnClickListener(R.id.item, v -> {
                    AlbumDetailActivity.start(requireActivity(), bean.getAlbumName(), bean.getAlbumId());
                });
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        // Reads the object stored under "albumTabType" and casts it, unchecked, to a tab list.
        // When it is null, no pager tabs are built and tabId stays empty.
        List<AppConfig.AppTabsBean> tabTypes = (List<AppConfig.AppTabsBean>) PreferenceHelper2.getObject("albumTabType");
        if (tabTypes != null) {
            // For example, the entries [A, B, C] give tabId = A's id and pager tabs B and C, while
            // a single entry gives no pager tabs.
            if (tabTypes.size() > 0) tabId = tabTypes.get(0).getTabId();
            ArrayList<String> tabNameList = new ArrayList<>();
            tabs.clear();
            for (int i = 1; i < tabTypes.size(); i++) {
                tabs.add(tabTypes.get(i));
                tabNameList.add(tabTypes.get(i).getTabName());
            }
            // The loop adds exactly one item to each list, so tabNames.length always equals
            // tabs.size().
            tabNames = tabNameList.toArray(new String[tabs.size()]);
            initViewPager();
        }

        // Runs after tabId is set, so the request is filtered by the first cached tab.
        getList();
    }

    private void initViewPager() {
        for (String string : tabNames) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(string));
        }

        // Cleared so that a second call does not append duplicate pages.
        tabFragments.clear();
        for (int i = 0; i < tabs.size(); i++) {
            tabFragments.add(AlbumTabFragment.newInstance(tabs.get(i).getTabId()));
        }
        binding.viewPager.setAdapter(new FragmentStateAdapter(getChildFragmentManager(), getViewLifecycleOwner().getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the prebuilt instance for this position; the count comes from
                // tabNames.length, which matches tabFragments.size().
                return tabFragments.get(position);
            }

            @Override
            public int getItemCount() {
                return tabNames.length;
            }
        });
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);
        // ViewPager2 rejects a limit of 0, so the call is skipped when there are no tabs;
        // otherwise every page is kept alive.
        if (tabNames.length > 0) {
            binding.viewPager.setOffscreenPageLimit(tabNames.length);
        }
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            View view = View.inflate(getActivity(), R.layout.tablayout_item, null);
            TextView textView = view.findViewById(R.id.tabItemText);
            LinearLayout tabItem = view.findViewById(R.id.tabItem);
            View line = view.findViewById(R.id.line);
            textView.setText(tabNames[position]);
            // Only the first tab starts highlighted, matching the pager's initial page 0; after
            // that, pageChangeCallback restyles the tabs.
            if (position == 0) {
                line.setVisibility(View.VISIBLE);
                tabItem.setBackgroundResource(R.drawable.bg_tablayout_selected);
            }
            tab.setCustomView(view);
        }).attach();
        //去掉vp2触摸时的阴影
        View view = binding.viewPager.getChildAt(0);
        // ViewPager2's first child is its internal RecyclerView; turning off its overscroll
        // removes the edge glow.
        if (view instanceof RecyclerView) {
            view.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
    }

    public RCommonAdapter<AlbumInfo> adapter;
    private void getList() {
        HashMap<String, String> paramMap = new HashMap<String, String>();
        // Always requests the first page of at most 10 albums.
        paramMap.put("pageNum","1");
        paramMap.put("pageSize", "10");
        paramMap.put("tabId", tabId);
        ApiFactory.getLoginApi()
                .getAlbumList(paramMap)
                .observe(getViewLifecycleOwner(), new BaseObserver<>(new BaseObserverCallBack<ApiResponse<List<AlbumInfo>>>() {
                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                    }

                    @Override
                    public void onSuccess(ApiResponse<List<AlbumInfo>> result) {
                        List<AlbumInfo> list = result.getData();
                        // Null data leaves the current list unchanged, while an empty list clears
                        // it.
                        if (list != null) {
                            albumList.clear();
                            albumList.addAll(list);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the fragment attaches the returned root itself.
        binding = FragmentPhotoBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView needs binding and getViewLifecycleOwner, both of which are valid from this
        // point on.
        initView();
    }

    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            // Every tab needs the custom view set by the mediator; otherwise customView is null
            // and the findViewById calls fail.
            int tabCount = binding.tabLayout.getTabCount();
            for (int i = 0; i < tabCount; i++) {
                View customView = binding.tabLayout.getTabAt(i).getCustomView();
                TextView tabItemText = customView.findViewById(R.id.tabItemText);
                View line = customView.findViewById(R.id.line);
                LinearLayout tabItem = customView.findViewById(R.id.tabItem);
                //按变色规则给出选中和未选中的背景及文字颜色
                if (binding.tabLayout.getTabAt(i).getPosition() == position) {
                    tabItem.setBackgroundResource(R.drawable.bg_tablayout_selected);
                    tabItemText.setTypeface(Typeface.DEFAULT_BOLD);
                    line.setVisibility(View.VISIBLE);
                    // The selected tab gets opaque white, bold text and a visible underline; the
                    // others get grey, regular text, no line and a translucent background.
                    tabItemText.setTextColor(Color.parseColor("#FFFFFFFF"));
                } else {
                    tabItem.setBackgroundResource(R.color.translucent_background);
                    tabItemText.setTypeface(Typeface.DEFAULT);
                    line.setVisibility(View.GONE);
                    tabItemText.setTextColor(Color.parseColor("#FF666666"));
                }
            }
        }
    };
}
