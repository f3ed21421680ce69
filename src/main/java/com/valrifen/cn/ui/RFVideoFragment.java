/*
 * Hosts two swipeable sub-tabs, one for video and one for photo, inside a ViewPager2 linked to a
 * TabLayout with custom header views. The pager serves two fragment instances built in
 * initViewPager. A page-change callback restyles every header so only the current one looks
 * selected. Two LiveDataBus keys, observed for the view's lifetime, let other screens ask for
 * either tab, and switchToVideo and switchToPhoto move the pager.
 */
package com.valrifen.cn.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.valrifen.cn.R;
import com.valrifen.cn.databinding.RfFragmentHomeListBinding;
import com.valrifen.cn.uitls.LiveDataBus;

import app.listeners.RFVideoObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RFVideoFragment extends Fragment {

    public RfFragmentHomeListBinding binding;
    /**
     * Order and length set the page count and header text; index 0 pairs with the video fragment
     * and 1 with the photo fragment.
     */
    public String[] tabTitles = new String[]{"视频换脸", "照片换脸"};

    /**
     * Holds the pager's page instances and must stay the same length as tabTitles, since
     * createFragment indexes it by position.
     */
    public final List<Fragment> fragments = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RfFragmentHomeListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewPager();
        // The observers are tied to the view lifecycle, so they detach when the view is destroyed;
        // the second argument is 0 for the video key and 1 for the photo key.
        LiveDataBus.get().with("JUMP_TYPE_VIDEO", String.class).observe(getViewLifecycleOwner(), new RFVideoObserver(this, 0));
        LiveDataBus.get().with("JUMP_TYPE_PHOTO", String.class).observe(getViewLifecycleOwner(), new RFVideoObserver(this, 1));
    }

    private void initViewPager() {
        // These tabs are replaced when TabLayoutMediator attaches, because attach rebuilds the tab
        // list from the adapter.
        for (String tabTitle : this.tabTitles) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitle));
        }

        // Cleared first so that a recreated view does not append a second pair of fragments.
        fragments.clear();
        fragments.add(new MainTabVideoFragment());
        fragments.add(new MainTabPhotoFragment());

        binding.viewPager.setAdapter(new FragmentStateAdapter(getChildFragmentManager(), getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the stored instance rather than a new one, so each position maps to the
                // fragment built above.
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return tabTitles.length;
            }
        });
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);
        // configureTab runs once per page to build the header view that onPageSelected later
        // restyles.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, this::configureTab).attach();
        // 关闭 ViewPager2 内部 RecyclerView 的越界滚动效果
        View view = binding.viewPager.getChildAt(0);
        if (view instanceof RecyclerView) {
            view.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        }
    }

    private void configureTab(TabLayout.Tab tab, int index) {
        View root = View.inflate(getActivity(), R.layout.tablayout_item_header_title, null);
        TextView title = root.findViewById(R.id.title);
        title.setText(tabTitles[index]);
        // Only the first header starts in the selected style, matching the pager's initial page 0.
        if (index == 0) {
            title.setTextColor(ContextCompat.getColor(getActivity(), R.color.subtabTextSelected));
            title.setBackgroundResource(R.drawable.tab_background_selected);
        }
        tab.setCustomView(root);
    }


    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {

        @Override
        public void onPageSelected(int position) {
            // Styles the tab whose position equals the new page as selected and all the others as
            // unselected; both branches set 14 sp, so selection changes only colour and
            // background.
            int tabCount = binding.tabLayout.getTabCount();
            for (int i = 0; i < tabCount; i++) {
                TabLayout.Tab tabAt = binding.tabLayout.getTabAt(i);
                // Each tab must carry the custom view from configureTab; a tab without one makes
                // requireNonNull throw.
                Objects.requireNonNull(tabAt);
                View customView = tabAt.getCustomView();
                Objects.requireNonNull(customView);
                TextView title = customView.findViewById(R.id.title);
                if (tabAt.getPosition() == position) {
                    title.setTextColor(ContextCompat.getColor(getActivity(), R.color.subtabTextSelected));
                    title.setBackgroundResource(R.drawable.tab_background_selected);
                    title.setTextSize(14);
                } else {
                    title.setTextColor(ContextCompat.getColor(getActivity(), R.color.subtabTextUnselected));
                    title.setBackground(null);
                    title.setTextSize(14);
                }
            }
        }

    };

    /**
     * The string argument is not used; only the page index changes, and onPageSelected then
     * restyles the headers.
     */
    public void switchToVideo(String s) {
        binding.viewPager.setCurrentItem(0);
    }

    public void switchToPhoto(String s) {
        binding.viewPager.setCurrentItem(1);
    }

}
