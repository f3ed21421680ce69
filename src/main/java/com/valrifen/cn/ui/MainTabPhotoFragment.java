/*
 * Builds a row of photo-category tabs over a ViewPager2 from the tab list cached under
 * "photoTabType", giving each tab its own PhotoMainTabFragment. onViewCreated copies every cached
 * entry except the first into tabs and tabTitles, then initViewPager creates the page fragments,
 * the adapter and the tab mediator. configureTab inflates each tab's custom view, and
 * pageChangeCallback restyles those views on every page change, so it depends on configureTab
 * having run first. Index i in tabTitles, tabs and fragments refers to the same tab.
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

public class MainTabPhotoFragment extends Fragment {
    public RfFragmentTabPhotoBinding binding;
    public String[] tabTitles = new String[0];
    /**
     * Page fragments are built up front; createFragment hands these out by position instead of
     * making new ones.
     */
    public final List<PhotoMainTabFragment> fragments = new ArrayList<>();
    public List<AppConfig.AppTabsBean> tabs = new ArrayList<>();
    /**
     * Walks all tabs on each page selection. The selected tab gets the gradient background, bold
     * white text and a visible bottom line, and the others get the translucent background, normal
     * grey text and a hidden line. requireNonNull throws if a tab lacks the custom view that
     * configureTab sets.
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
        // Creates one fragment per tab id, in the same order as tabTitles, so pager position 2
        // shows the fragment made from tabs.get(2).
        for (int i = 0; i < tabs.size(); i++) {
            fragments.add(PhotoMainTabFragment.newInstance(tabs.get(i).getTabId()));
        }
        binding.viewPager.setAdapter(new FragmentStateAdapter(this.getChildFragmentManager(), this.getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                // The count comes from tabTitles, which onViewCreated sized to tabs, so
                // createFragment stays within fragments.
                return tabTitles.length;
            }
        });
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);
        // ViewPager2 rejects a limit of 0, so the call is skipped when there are no tabs.
        // Otherwise every page is kept alive; with 3 tabs, all 3 fragments stay created.
        if (tabTitles.length > 0) {
            binding.viewPager.setOffscreenPageLimit(tabTitles.length);
        }
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, this::configureTab).attach();
        // ViewPager2's first child is its internal RecyclerView; turning off over-scroll removes
        // the edge glow when swiping past the first or last page.
        View strip = binding.viewPager.getChildAt(0);
        if (strip instanceof RecyclerView) {
            strip.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
    }

    /**
     * Called by the mediator for each position; the tab text is taken from tabTitles at that same
     * position.
     */
    private void configureTab(TabLayout.Tab tab, int position) {
        View tvTabMain = View.inflate(getActivity(), R.layout.activity_main_tabs, null);
        TextView tvCreative = tvTabMain.findViewById(R.id.tv_title);
        LinearLayout root = tvTabMain.findViewById(R.id.ll_root);
        View tvBottomLine = tvTabMain.findViewById(R.id.bottom_line);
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
        // Unchecked cast of whatever is stored under "photoTabType"; when nothing is stored, the
        // pager gets no tabs and no adapter.
        List<AppConfig.AppTabsBean> list = (List<AppConfig.AppTabsBean>) PreferenceHelper2.getObject("photoTabType");
        if (list != null) {
            // The fragment instance can outlive its view, so both lists are emptied before
            // refilling, which keeps a recreated view from getting doubled tabs.
            tabs.clear();
            fragments.clear();
            ArrayList<String> tabNames = new ArrayList<>();
            // Starts at 1, which skips the first cached entry; a cached list of 4 entries gives 3
            // tabs, and tab 0 shows entry 1.
            for (int i = 1; i < list.size(); i++) {
                tabs.add(list.get(i));
                tabNames.add(list.get(i).getTabName());
            }
            tabTitles = tabNames.toArray(new String[tabs.size()]);
            initViewPager();
        }
    }
}
