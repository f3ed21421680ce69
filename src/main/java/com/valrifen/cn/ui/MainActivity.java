/*
 * Hosts the app's main screen: a five-page pager that cannot be swiped and is driven by a custom
 * bottom bar, plus network calls at start-up. onCreate builds the fragments and the pager, picks
 * the first tab from the child-switch preference, and wires the tab listeners. It then sends a
 * device data report, fetches user info and switches when logged in, and queries products to
 * create or refresh a launcher shortcut showing a price. On one channel it also starts an update
 * check. Tab changes go through the select methods, which share currentTab and the same
 * reset-then-select handling of bottom-bar state.
 */
package com.valrifen.cn.ui;

import app.dialog.CloseDialog;

import app.listeners.ActivityObserver;
import app.listeners.MainClickListener;

import common.WebViewUtils;
import app.common.PreferenceHelper2;
import app.common.AppPrefs;
import app.common.AppConfig2;
import app.common.UserConfig;
import deviceid.DeviceIdUtils;
import app.api.ApiFactory;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.StringBuilders;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosApps;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.valrifen.cn.R;
import com.valrifen.cn.base.BaseActivity;
import com.valrifen.cn.bean.Product;
import com.valrifen.cn.bean.UserSwitchInfo;
import com.valrifen.cn.bean.Usern;
import com.valrifen.cn.bean.req.LoginReq;
import com.valrifen.cn.bean.req.ProductReq;
import com.valrifen.cn.databinding.RfActivityMainBinding;
import com.valrifen.cn.event.AppConfig;
import com.valrifen.cn.http.livedata.ApiResponse;
import com.valrifen.cn.http.livedata.BaseObserver;
import com.valrifen.cn.http.livedata.BaseObserverCallBack;
import com.valrifen.cn.ui.album.AlbumFragment;
import com.valrifen.cn.ui.customize.CustomizeFragment;
import com.valrifen.cn.ui.more.MoreFragment;
import com.valrifen.cn.uitls.LiveDataBus;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends BaseActivity {
    /**
     * View binding for the main layout. It is assigned in onCreate, and every tab and visibility
     * method relies on it already being set.
     */
    public RfActivityMainBinding binding;

    /**
     * Pager pages in fixed order: 0 home, 1 album, 2 customize, 3 more, 4 me. The currentTab
     * values set by the select methods index into this list, so reordering it changes which page
     * each tab shows.
     */
    public ArrayList<Fragment> fragments;
    /**
     * Index of the page last selected. onChildChanged reads it to tell whether the home page is
     * showing.
     */
    public int currentTab;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding=RfActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        HomeFragment homeFragment = new HomeFragment();
        AlbumFragment albumFragment= new AlbumFragment();
        CustomizeFragment customizeFragment= new CustomizeFragment();
        MoreFragment more = new MoreFragment();
        RFMeFragment me = new RFMeFragment();

        fragments = new ArrayList<>();
        fragments.add(homeFragment);
        fragments.add(albumFragment);
        fragments.add(customizeFragment);
        fragments.add(more);
        fragments.add(me);

        // The adapter only serves the prebuilt list, so each fragment is created once here and not
        // on demand by position.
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
        // Swiping is turned off, so pages change only through the bottom-bar handlers.
        binding.viewPager.setNoScroll(true);
        // With five pages, a limit of 4 keeps every other page attached, so switching tabs never
        // tears down a fragment's view.
        binding.viewPager.setOffscreenPageLimit(4);

        // In child mode the home tab is hidden by hideHome, so the screen starts on page 1
        // instead.
        if (AppPrefs.isChildSwitch()) {
            selectVideo();
        } else {
            selectHome();
        }

        hideHome();

        binding.bottomBar.tabPhoto.setOnClickListener(new MainClickListener(this, 0));
        binding.bottomBar.tabHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two taps less than 300 ms apart count as a double tap. Taps at 1000 and 1250 ms
                // post jump_star, while taps at 1000 and 1400 ms just reselect home. The first tap
                // selects home because lastClickTime starts at 0. Every tap updates lastClickTime,
                // so a third quick tap counts as another double.
                long clickTime = System.currentTimeMillis();
                if (clickTime - lastClickTime < 300) {
                    onDoubleClick();
                } else {
                    selectHome();
                }
                lastClickTime = clickTime;
            }
        });
        binding.bottomBar.tabVideo.setOnClickListener(new MainClickListener(this, 1));
        binding.bottomBar.tabCustomize.setOnClickListener(new MainClickListener(this, 2));
        binding.bottomBar.tabMe.setOnClickListener(new MainClickListener(this, 3));

        // reportData runs first and reads the cached OAID without computing it. getUnloadProduct,
        // called below, is what fills that cache when it is empty.
        reportData();
        // User info and the watermark switch are fetched only for a logged-in user.
        if (UserConfig.isLogin()) {
            getUserInfo();
            getUserAppSwitch();
        }
        getUnloadProduct();

        if (VipActivity.isHwChannel()) {
            checkUpdate();
        }

        //弹框引导
        AppConfig config = AppConfig.INSTANCE;
        // The counter is incremented before the dialog is built. Counts 0, 1 and 2 each build one
        // CloseDialog, and a count of 3 or more skips it.
        if (config.getTipCount() < 3) {
            config.setTipCount(config.getTipCount() + 1);
            new CloseDialog(this);
        }

        // Using this activity as the lifecycle owner ties the CHILD subscription to the activity's
        // lifecycle, so it needs no manual removal.
        LiveDataBus.get().with("CHILD", String.class)
                .observe(this, new ActivityObserver(this));
    }

    /**
     * Time of the previous home-tab tap in milliseconds, compared by the home-tab click listener.
     */
    public long lastClickTime = 0L;

    private void onDoubleClick() {
        // Posts an event instead of acting directly, so whatever subscribes to jump_star handles
        // the home double tap.
        LiveDataBus.get().with("jump_star").postValue("jump_star");
    }


    /**
     * Requests products for placement type 5, sending a device-info block. It keeps a launcher
     * shortcut, labelled with the first product's price, in step with the cached MONEY value.
     */
    private void getUnloadProduct() {
        ProductReq productReq = new ProductReq();
        productReq.setShowPlaceType(5);

        // OAID and the WebView user agent are computed and cached only when the cached value is
        // empty. Android ID and IMEI are sent as cached, possibly empty.
        String oaid = AppConfig2.getDeviceOAID();
        if (TextUtils.isEmpty(oaid)) {
            oaid = DeviceIdUtils.getOAID(this);
            AppConfig2.setDeviceOAID(oaid);
        }
        String ua = AppConfig2.getWebViewUA();
        String androidID = AppConfig2.getAndroidID();
        String imei = AppConfig2.getIMEI();
        if (TextUtils.isEmpty(ua)) {
            ua = WebViewUtils.getWebViewUA(getApplicationContext());
            AppConfig2.setWebViewUA(ua);
        }
        LoginReq.UniqueDeviceInfoDTO uniqueDeviceInfoDTO = new LoginReq.UniqueDeviceInfoDTO();
        uniqueDeviceInfoDTO.setOaid(oaid);
        uniqueDeviceInfoDTO.setAndroidId(androidID);
        uniqueDeviceInfoDTO.setImei(imei);
        // bdId carries the same value as imei, and idfa is sent as an empty string.
        uniqueDeviceInfoDTO.bdId = imei;
        uniqueDeviceInfoDTO.setUa(ua);
        uniqueDeviceInfoDTO.setIdfa("");
        productReq.deviceInfo = uniqueDeviceInfoDTO;

        ApiFactory.getLoginApi().getAndroidProduct(productReq)
                .observe(this, new BaseObserver<ApiResponse<List<Product>>>(new BaseObserverCallBack<ApiResponse<List<Product>>>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(ApiResponse<List<Product>> listApiResponse) {
                        // Null or empty data leaves the cache and shortcuts untouched. Prices are
                        // compared as strings. With MONEY empty and a price of 19.9, "19.9" is
                        // stored and the shortcut is created. A later 29.9 differs from "19.9", so
                        // it is stored and the shortcut is updated. An equal price does nothing.
                        if (listApiResponse.getData() != null && listApiResponse.getData().size() > 0) {
                            Product product = listApiResponse.getData().get(0);
                            if (TextUtils.isEmpty(PreferenceHelper2.getPreferences("MONEY", ""))) {
                                PreferenceHelper2.putPreferences("MONEY", product.getPayPrice() + "");
                                // Shortcut APIs exist only from N_MR1 (API 25). Older devices
                                // still cache the price but get no shortcut.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                                    setupShortcuts();
                                }
                            } else {
                                //比较下是否变化
                                if (!PreferenceHelper2.getPreferences("MONEY", "").equals(product.getPayPrice() + "")) {
                                    PreferenceHelper2.putPreferences("MONEY", product.getPayPrice() + "");
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                                        updateShortcuts();
                                    }
                                }
                            }
                        }
                    }
                }));
    }

    /**
     * Called at start-up and on each child-switch change, so the home tab's visibility follows the
     * current preference.
     */
    public void hideHome() {
        if (AppPrefs.isChildSwitch()) {
            binding.bottomBar.tabHome.setVisibility(View.GONE);
        } else {
            binding.bottomBar.tabHome.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends device identifiers to the data-report endpoint. oaid is put even when null or empty;
     * imei, bdId, androidId and ua are added only when non-empty. The success callback only logs
     * the cached OAID.
     */
    private void reportData() {
        String oaid = AppConfig2.getDeviceOAID();
        HashMap map = new HashMap<String, String>();
        map.put("oaid", oaid);
        String androidID = AppConfig2.getAndroidID();
        String imei = AppConfig2.getIMEI();
        String ua = AppConfig2.getWebViewUA();
        // Same fetch-and-cache of the user agent as in getUnloadProduct. Whichever runs first
        // stores it.
        if (TextUtils.isEmpty(ua)) {
            ua = WebViewUtils.getWebViewUA(getApplicationContext());
            AppConfig2.setWebViewUA(ua);
        }
        if (!TextUtils.isEmpty(imei)) {
            map.put("imei", imei);
        }
        if (!TextUtils.isEmpty(imei)) {
            map.put("bdId", imei);
        }
        if (!TextUtils.isEmpty(androidID)) {
            map.put("androidId", androidID);
        }
        if (!TextUtils.isEmpty(ua)) {
            map.put("ua", ua);
        }

        ApiFactory.getLoginApi().dataReport(map)
                .observe(this, new BaseObserver<ApiResponse<String>>(new BaseObserverCallBack<ApiResponse<String>>() {
                    @Override
                    public void onSuccess(ApiResponse<String> listApiResponse) {
                        Log.d("LoadingActivity", StringBuilders.of("上报oaid=")
                                .append(AppConfig2.getDeviceOAID()).toString());
                    }
                }));
    }

    /**
     * Copies the profile fields from the response into AppPrefs and UserConfig. A null response or
     * null data leaves the stored values unchanged.
     */
    private void getUserInfo() {
        ApiFactory.getLoginApi().getUserInfo()
                .observe(this, new BaseObserver<ApiResponse<Usern.UserInfoDTO>>(new BaseObserverCallBack<ApiResponse<Usern.UserInfoDTO>>() {
                    @Override
                    public void onSuccess(ApiResponse<Usern.UserInfoDTO> baseBean) {
                        if (baseBean != null && baseBean.getData() != null) {
                            Usern.UserInfoDTO userInfoDTO = baseBean.getData();
                            AppPrefs.setLevel(userInfoDTO.vipLevel);
                            AppPrefs.setNickname(userInfoDTO.getNickname());
                            AppPrefs.setHeadimgurl(userInfoDTO.getAvatar());
                            AppPrefs.setPoint(userInfoDTO.getRemainNum());
                            UserConfig.setMemberStatus(userInfoDTO.getMemberStatus());
                            UserConfig.setMemberTime(userInfoDTO.getMemberExpireTimeStr());
                        }
                    }
                }));
    }

    /**
     * Stores only the watermark flag from the user's switch settings. Nothing is written when the
     * data is null.
     */
    private void getUserAppSwitch() {
        ApiFactory.getLoginApi().userAppSwitch()
                .observe(this, new BaseObserver<ApiResponse<UserSwitchInfo>>(new BaseObserverCallBack<ApiResponse<UserSwitchInfo>>() {
                    @Override
                    public void onSuccess(ApiResponse<UserSwitchInfo> baseBean) {
                        if (baseBean != null && baseBean.getData() != null) {
                            AppConfig.INSTANCE.setRemoveWaterMark(baseBean.getData().isRemoveWaterMark);
                        }
                    }
                }));
    }

    /**
     * Each select method runs in the same order: set currentTab, jump without animation, clear
     * every tab's selected state, then select one tab. Selecting before reset would clear the new
     * tab as well.
     */
    public void selectHome() {
        currentTab = 0;
        binding.viewPager.setCurrentItem(currentTab, false);
        reset();
        binding.bottomBar.tabHome.setSelected(true);
    }

    /**
     * Shows page 1, the AlbumFragment, while highlighting the video tab.
     */
    public void selectVideo() {
        currentTab = 1;
        binding.viewPager.setCurrentItem(currentTab, false);
        reset();
        binding.bottomBar.tabVideo.setSelected(true);
    }

    /**
     * Shows page 2, the CustomizeFragment.
     */
    public void selectCus() {
        currentTab = 2;
        binding.viewPager.setCurrentItem(currentTab, false);
        reset();
        binding.bottomBar.tabCustomize.setSelected(true);
    }

    /**
     * Shows page 3, the MoreFragment, while highlighting the photo tab.
     */
    public void selectPhoto() {
        currentTab = 3;
        binding.viewPager.setCurrentItem(currentTab, false);
        reset();
        binding.bottomBar.tabPhoto.setSelected(true);
    }

    private void onVideoClick(View view) {
        selectVideo();
    }
    private void onCusClick(View view) {
        selectCus();
    }
    /**
     * Same steps as the select methods, for page 4 (RFMeFragment). No public select method exists
     * for this page.
     */
    private void onMeClick(View view) {
        currentTab = 4;
        binding.viewPager.setCurrentItem(currentTab, false);
        reset();
        binding.bottomBar.tabMe.setSelected(true);
    }
    private void onPhotoClick(View view) {
        selectPhoto();
    }
    /**
     * Moves the pager only when the home page is showing. Turning child mode on there switches to
     * page 1, since hideHome below hides the home tab; turning it off reselects home. On any other
     * tab the page stays and only the home tab's visibility changes.
     */
    private void onChildChanged(String switch_type) {
        if (currentTab == 0) {
            if (AppPrefs.isChildSwitch()) {
                selectVideo();
            } else {
                selectHome();
            }
        }
        hideHome();
    }

    // Entry points used by the tab click listeners and the child switch observer
    public static void handleVideoClick(MainActivity activity, View view) {
        // Forwards to the private handler, so the listener classes can call it while the handler
        // stays private.
        activity.onVideoClick(view);
    }

    public static void handleMeClick(MainActivity activity, View view) {
        activity.onMeClick(view);
    }

    public static void handlePhotoClick(MainActivity activity, View view) {
        activity.onPhotoClick(view);
    }

    public static void handleChildChanged(MainActivity activity, String switchType) {
        activity.onChildChanged(switchType);
    }

    public static void handleCusClick(MainActivity activity, View view) {
        activity.onCusClick(view);
    }

    /**
     * Clears all five tab states, so after each select call only the one tab set afterwards is
     * highlighted.
     */
    private void reset() {
        binding.bottomBar.tabVideo.setSelected(false);
        binding.bottomBar.tabPhoto.setSelected(false);
        binding.bottomBar.tabCustomize.setSelected(false);
        binding.bottomBar.tabHome.setSelected(false);
        binding.bottomBar.tabMe.setSelected(false);
    }

    @RequiresApi(api = Build.VERSION_CODES.N_MR1)
    private void setupShortcuts() {
        // setDynamicShortcuts replaces the whole set of dynamic shortcuts with this single entry,
        // id "id", which opens VipActivity with extra type 1. The label is a fixed prefix, then
        // the cached MONEY value, then a fixed suffix. onSuccess stores the new price before
        // calling this.
        ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
        ArrayList<ShortcutInfo> shortcutInfos = new ArrayList<>();
        Intent intentVip = new Intent(this, VipActivity.class);
        intentVip.setAction(Intent.ACTION_VIEW);
        intentVip.putExtra("type", 1);
        ShortcutInfo shortcutVip = new ShortcutInfo.Builder(this, "id")
                .setShortLabel(StringBuilders.of("会员特惠")
                        .append(PreferenceHelper2.getPreferences("MONEY", "")).append("元").toString())
                .setLongLabel(StringBuilders.of("会员特惠")
                        .append(PreferenceHelper2.getPreferences("MONEY", "")).append("元").toString())
                .setIcon(Icon.createWithResource(this, R.mipmap.guide_video))
                .setIntent(intentVip)
                .build();
        shortcutInfos.add(shortcutVip);
        shortcutManager.setDynamicShortcuts(shortcutInfos);
    }

    @RequiresApi(api = Build.VERSION_CODES.N_MR1)
    private void updateShortcuts() {
        // updateShortcuts changes only existing shortcuts with a matching id. It relabels the "id"
        // shortcut from setupShortcuts and has no effect if that shortcut was never published.
        ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
        ArrayList<ShortcutInfo> shortcutInfos = new ArrayList<>();
        Intent intentVip = new Intent(this, VipActivity.class);
        intentVip.setAction(Intent.ACTION_VIEW);
        intentVip.putExtra("type", 1);
        ShortcutInfo shortcutVip = new ShortcutInfo.Builder(this, "id")
                .setShortLabel(StringBuilders.of("会员特惠")
                        .append(PreferenceHelper2.getPreferences("MONEY", "")).append("元").toString())
                .setLongLabel(StringBuilders.of("会员特惠")
                        .append(PreferenceHelper2.getPreferences("MONEY", "")).append("元").toString())
                .setIcon(Icon.createWithResource(this, R.mipmap.guide_video))
                .setIntent(intentVip)
                .build();
        shortcutInfos.add(shortcutVip);
        shortcutManager.updateShortcuts(shortcutInfos);
    }

    /**
     * HMS check Update
     */
    public void checkUpdate() {
        // Runs only when onCreate's channel check passes. Results arrive asynchronously in
        // UpdateCallback.
        AppUpdateClient appUpdateClient = JosApps.getAppUpdateClient(this);
        appUpdateClient.checkAppUpdate(this, new UpdateCallback(this));
    }

    /**
     * Holds the activity only weakly, so a pending update check does not keep a finished activity
     * in memory. If the context has been collected, the dialog is skipped but logging still runs.
     */
    public static class UpdateCallback implements CheckUpdateCallBack {
        public WeakReference<Context> contextRef;

        public UpdateCallback(Context context) {
            contextRef = new WeakReference<Context>(context);
        }

        @Override
        public void onUpdateInfo(Intent intent) {
            if (intent != null) {
                // Missing status and failcause extras default to -99, which then shows in the
                // logs.
                int status = intent.getIntExtra("status", -99);
                Log.i("YHVideoMainActivity", "check update status is:" + status);
                int rtnCode = intent.getIntExtra("failcause", -99);
                String rtnMessage = intent.getStringExtra("failreason");
                boolean isExit = intent.getBooleanExtra("compulsoryUpdateCancel", false);
                Log.i("YHVideoMainActivity", "rtnCode = " + rtnCode + "rtnMessage = " + rtnMessage);
                Serializable info = intent.getSerializableExtra("updatesdk_update_info");
                // Only an ApkUpgradeInfo payload leads to the update dialog. Any other or missing
                // payload is just logged.
                if (info instanceof ApkUpgradeInfo) {
                    ApkUpgradeInfo upgradeInfo = (ApkUpgradeInfo) info;
                    Context context = contextRef.get();
                    if (context != null) {
                        AppUpdateClient client = JosApps.getAppUpdateClient(context);
                        client.showUpdateDialog(context, upgradeInfo, false);
                    }
                    Log.i("YHVideoMainActivity", "check update success and there is a new update");
                }
                Log.i("YHVideoMainActivity", "check update isExit=" + isExit);
            }
        }

        @Override
        public void onMarketInstallInfo(Intent intent) {

        }

        @Override
        public void onMarketStoreError(int i) {

        }

        @Override
        public void onUpdateStoreError(int i) {

        }
    }
}
