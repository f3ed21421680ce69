/*
 * Builds a row of video-category tabs over a ViewPager2 from the tab list cached under
 * "videoTabType", reusing the photo tab layout binding. Each tab gets a MainTabFragment made from
 * its tab id, which loads that category's templates. onViewCreated fills tabs and tabTitles from
 * the cache, minus its first entry, before initViewPager wires the fragments, the adapter, the
 * mediator and the page-change styling. configureTab must have given every tab a custom view
 * before pageChangeCallback runs.
 */
package com.valrifen.cn.ui;

import app.common.PreferenceHelper2;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.valrifen.cn.bean.AppConfig;
import com.valrifen.cn.databinding.RfFragmentTabPhotoBinding;
import com.valrifen.cn.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MainTabVideoFragment extends Fragment {
    public RfFragmentTabPhotoBinding binding;
    public String[] tabTitles = new String[0];
    /**
     * One MainTabFragment per tab, created once in initViewPager and returned by position from
     * createFragment.
     */
    public final List<MainTabFragment> fragments = new ArrayList<>();
    public List<AppConfig.AppTabsBean> tabs = new ArrayList<>();
    /**
     * Restyles every tab on each page change: the chosen tab gets the gradient, bold white title
     * and visible bottom line, and all others get the translucent background, grey normal title
     * and hidden line. A tab missing its custom view makes requireNonNull throw.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            int tabCount = binding.tabLayout.getTabCount();
            for (int i = 0; i < tabCount; i++) {
                TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
                Objects.requireNonNull(tab);
                View customView = tab.getCustomView();
                Objects.requireNonNull(customView);
                TextView tvCreative = customView.findViewById(R.id.tv_title);
                View tvBottomLine = customView.findViewById(R.id.bottom_line);
                LinearLayout root = customView.findViewById(R.id.ll_root);
                if (tab.getPosition() == position) {
                    root.setBackgroundResource(R.drawable.shape_rounders_gradient);
                    tvCreative.setTypeface(Typeface.DEFAULT_BOLD);
                    tvBottomLine.setVisibility(View.VISIBLE);
                    tvCreative.setTextColor(Color.parseColor("#FFFFFFFF"));
                } else {
                    root.setBackgroundResource(R.color.translucent_background);
                    tvCreative.setTypeface(Typeface.DEFAULT);
                    tvBottomLine.setVisibility(View.GONE);
                    tvCreative.setTextColor(Color.parseColor("#FF666666"));
                }
            }
        }
    };
    private void initViewPager() {
        for (String tabTitle : tabTitles) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitle));
        }
        for (int i = 0; i < tabs.size(); i++) {
            // The tab id becomes the fragment's "category" argument, which it sends as tabId in
            // its list requests.
            fragments.add(MainTabFragment.newInstance(tabs.get(i).getTabId()));
        }
        binding.viewPager.setAdapter(new FragmentStateAdapter(this.getChildFragmentManager(), this.getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                // tabTitles and fragments are filled from the same tabs list, so this count
                // matches fragments.size().
                return tabTitles.length;
            }
        });
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);
        // ViewPager2 does not accept 0 as a limit, hence the guard; a positive limit equal to the
        // tab count keeps every video page and its loaded list alive while swiping.
        if (tabTitles.length > 0) {
            binding.viewPager.setOffscreenPageLimit(tabTitles.length);
        }
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, this::configureTab).attach();
        // The pager's internal RecyclerView is its first child; disabling over-scroll hides the
        // glow at either end.
        View strip = binding.viewPager.getChildAt(0);
        if (strip instanceof RecyclerView) {
            strip.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
    }

    private void configureTab(TabLayout.Tab tab, int position) {
        View tvTabMain = View.inflate(getActivity(), R.layout.activity_main_tabs, null);
        TextView tvCreative = tvTabMain.findViewById(R.id.tv_title);
        LinearLayout root = tvTabMain.findViewById(R.id.ll_root);
        View tvBottomLine = tvTabMain.findViewById(R.id.bottom_line);
        // position matches the index into tabTitles that onViewCreated built.
        tvCreative.setText(tabTitles[position]);
        //默认为首页
        if (position==0){
            tvBottomLine.setVisibility(View.VISIBLE);
            root.setBackgroundResource(R.drawable.shape_rounders_gradient);
        }
        tab.setCustomView(tvTabMain);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = RfFragmentTabPhotoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads the cached video tab list with an unchecked cast; a missing entry leaves the pager
        // empty with no adapter set.
        List<AppConfig.AppTabsBean> list = (List<AppConfig.AppTabsBean>) PreferenceHelper2.getObject("videoTabType");
        if (list != null) {
            // Emptied first because these fields survive view recreation, and refilling without
            // clearing would add every tab twice.
            tabs.clear();
            fragments.clear();
            ArrayList<String> tabNames = new ArrayList<>();
            // Skips index 0 of the cached list; for 5 cached entries, tabs and tabTitles get 4
            // items, taken from entries 1 through 4.
            for (int i = 1; i < list.size(); i++) {
                tabs.add(list.get(i));
                tabNames.add(list.get(i).getTabName());
            }
            tabTitles = tabNames.toArray(new String[tabs.size()]);
            initViewPager();
        }
    }
}
