/*
 * Hosts three fragments in a view pager and switches between them with three bottom tabs, keeping
 * one tab selected at a time. On creation it builds the pages, selects page 0, wires the tab and
 * task-entry clicks, shows the task entry only when the "checkSwitch" preference is true, and
 * sends one device report to the server. The task entry opens sign-in for users not marked logged
 * in and the task screen for the others. The static dispatch methods forward to the private click
 * handlers.
 */
package com.valrifen.cn.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.valrifen.cn.base.RFBaseActivity;
import com.valrifen.cn.databinding.RfActivityMainBinding;
import com.valrifen.cn.http.livedata.ApiResponse;
import com.valrifen.cn.http.livedata.BaseObserver;
import com.valrifen.cn.http.livedata.BaseObserverCallBack;

import java.util.ArrayList;
import java.util.HashMap;

import app.common.ActivityNavigator;
import app.common.PreferenceHelper2;
import app.common.AppConfig2;
import app.api.ApiFactory;

public class RFVideoMainActivity extends RFBaseActivity {
    public RfActivityMainBinding binding;
    /**
     * List order fixes the page indices the tab handlers use: 0 is the video fragment, 1 the photo
     * fragment, 2 RFMeFragment.
     */
    public ArrayList<Fragment> fragments;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = RfActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        MainTabVideoFragment videoFragment = new MainTabVideoFragment();
        MainTabPhotoFragment photoFragment = new MainTabPhotoFragment();
        RFMeFragment meFragment = new RFMeFragment();

        fragments = new ArrayList<>();
        fragments.add(videoFragment);
        fragments.add(photoFragment);
        fragments.add(meFragment);

        // The adapter returns the instances already held in fragments, so each page is always the
        // same object created here.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

        });

        binding.viewPager.setNoScroll(true);
        // A limit of 3 covers both other pages from any position, so all three fragments stay
        // alive once created and switching tabs does not rebuild them.
        binding.viewPager.setOffscreenPageLimit(3);

        selectHome();

        binding.navBar.faceTab.setOnClickListener(this::onFaceTabClick);
        binding.navBar.homeTab.setOnClickListener(this::onHomeTabClick);
        binding.navBar.meTab.setOnClickListener(this::onMeTabClick);

        binding.taskEntry.setOnClickListener(this::onTaskClick);

        // With the default of false, the task entry stays hidden until the preference has been set
        // to true.
        boolean checkSwitch = PreferenceHelper2.getPreferences("checkSwitch", false);

        binding.taskEntry.setVisibility(checkSwitch ? View.VISIBLE : View.GONE);

        reportData();
    }

    /**
     * Sends oaid even when empty, and adds imei, androidId and ua only when non-empty. The
     * observer is bound to this activity's lifecycle, and only the success case is handled, by a
     * debug log.
     */
    private void reportData() {
        HashMap<String, String> params = new HashMap<>();
        String oaid = AppConfig2.getDeviceOAID();
        params.put("oaid", oaid);

        String androidId = AppConfig2.getAndroidID();
        String imei = AppConfig2.getIMEI();
        String ua = AppConfig2.getWebViewUA();
        if (!TextUtils.isEmpty(imei)) {
            params.put("imei", imei);
        }
        if (!TextUtils.isEmpty(androidId)) {
            params.put("androidId", androidId);
        }
        if (!TextUtils.isEmpty(ua)) {
            params.put("ua", ua);
        }
        ApiFactory.getLoginApi().dataReport(params)
                .observe(this, new BaseObserver<>(new BaseObserverCallBack<ApiResponse<String>>() {
                    @Override
                    public void onSuccess(ApiResponse<String> result) {
                        Log.d("LoadingActivity", "上报oaid=" + AppConfig2.getDeviceOAID());
                    }
                }));
    }

    /**
     * Each select method moves the pager, clears all three tabs with reset, then marks one, so
     * exactly one tab ends up selected; the face tab maps to page 1.
     */
    public void selectFace() {
        binding.viewPager.setCurrentItem(1);
        reset();
        binding.navBar.faceTab.setSelected(true);
    }

    public void selectHome() {
        binding.viewPager.setCurrentItem(0);
        reset();
        binding.navBar.homeTab.setSelected(true);
    }

    private void onFaceTabClick(View v) {
        selectFace();
    }

    private void onHomeTabClick(View v) {
        selectHome();
    }

    private void reset() {
        binding.navBar.faceTab.setSelected(false);
        binding.navBar.homeTab.setSelected(false);
        binding.navBar.meTab.setSelected(false);
    }

    private void onMeTabClick(View v) {
        binding.viewPager.setCurrentItem(2);
        reset();
        binding.navBar.meTab.setSelected(true);
    }

    private void onTaskClick(View v) {
        // Login state comes only from the "isLogin" preference, so an unset preference leads to
        // the sign-in screen.
        boolean isLogin = PreferenceHelper2.getPreferences("isLogin", false);
        if (!isLogin) {
            ActivityNavigator.intentActivity(this, RFSignInActivity.class);
            return;
        }
        startActivity(new Intent(this, RFTaskActivity.class));
    }

    // Static entry points to the private click handlers.
    public static void dispatchSelectFace(RFVideoMainActivity rfVideoMainActivity, View view) {
        rfVideoMainActivity.onFaceTabClick(view);
    }

    public static void dispatchSelectMe(RFVideoMainActivity rfVideoMainActivity, View view) {
        rfVideoMainActivity.onMeTabClick(view);
    }

    public static void dispatchSelectHome(RFVideoMainActivity rfVideoMainActivity, View view) {
        rfVideoMainActivity.onHomeTabClick(view);
    }

    public static void dispatchOpenTask(RFVideoMainActivity rfVideoMainActivity, View view) {
        rfVideoMainActivity.onTaskClick(view);
    }
}
