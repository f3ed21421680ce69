/*
 * Runs the app's launch screen, which fetches remote switches, asks for privacy consent, shows a
 * full-screen splash ad and then opens MainActivity. go() either jumps straight to the ad when the
 * activity was reopened with backToApp, or queries channel switches and stores them in preferences
 * before PushSetting() checks consent. Every ad branch, whether it succeeds or fails, ends in
 * startMain(). startMain() waits for a stored OAID by polling through the main-thread handler, and
 * then goToMain() opens the main screen and finishes this activity. The back key is swallowed
 * throughout, so the user cannot leave this screen by pressing back.
 */
package com.valrifen.cn.ui;

import android.support.v4.media.StringBuilders;

import app.ads.TtAdManagerHolder;
import app.api.ApiFactory;
import app.common.AppManager;
import app.common.AppPrefs;
import app.common.AppConfig2;
import app.common.PreferenceHelper2;
import app.common.UserConfig;
import common.WebViewUtils;
import deviceid.DeviceIdUtils;
import app.dialog.AgreementDialog;
import imei.ImeiUtils;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.valrifen.cn.R;
import com.valrifen.cn.base.AppApplication;
import com.valrifen.cn.base.BaseActivity;
import com.valrifen.cn.bean.AppConfig;
import com.valrifen.cn.http.livedata.ApiResponse;
import com.valrifen.cn.http.livedata.BaseObserver;
import com.valrifen.cn.http.livedata.BaseObserverCallBack;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class RFStartActivity extends BaseActivity {

    public FrameLayout splashContainer;
    public TTAdNative adNative;
    /**
     * True when the launch is a return to the app; set from the intent extra in onCreate and read
     * by go() to skip the config query and consent.
     */
    public boolean backToApp;
    /**
     * Bound to the main looper so the delayed OAID retries run on the UI thread and may start
     * activities and finish this one.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 初始化请求计数
     */
    public int initAttempts = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        backToApp = getIntent().getBooleanExtra("backToApp", false);
        setContentView(R.layout.rf_activity_start);

        go();
    }

    /**
     * 检查 OAID 是否已经初始化
     */
    private boolean checkOaidInit() {
        //检查本地是否有id
        if (TextUtils.isEmpty(AppConfig2.getDeviceOAID())) {
            // When no OAID is stored, schedules a single retryOaidInit 400 ms later and reports
            // false so the caller stops; the retry decides when to move on.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    retryOaidInit();
                }
            }, 400);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // 禁用返回键
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Consuming KEYCODE_BACK for both down and up events keeps the user here until the
            // startup chain finishes the activity.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void go() {
        // 检查配置
        if (backToApp) {
            // A return to the app skips both the config query and the consent dialog and goes
            // straight to the ad or the main screen.
            showSplashAd();
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        // The switches are fetched with an empty parameter map and observed with this activity as
        // lifecycle owner, so the callbacks are dropped if it is destroyed first.
        ApiFactory.getLoginApi().queryChannelSwitch(params).observe(this, new BaseObserver<>(new BaseObserverCallBack<ApiResponse<AppConfig>>() {
            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                // A failed query still moves on to consent, so startup goes ahead without fresh
                // switches.
                PushSetting();
            }

            @Override
            public void onSuccess(ApiResponse<AppConfig> response) {
                if (response.getData() != null) {
                    UserConfig.setWxPaySwitch(response.getData().getAppConfig().wechatPaySwitch);
                    UserConfig.setIdVerifySwitch(response.getData().getAppConfig().idVerifySwitch);
                    AppPrefs.setHwPaySwitch(response.getData().getAppConfig().huaweiPaySwitch);
                    PreferenceHelper2.putPreferences("FORCE", response.getData().getAppConfig().forceUpdateSwitch);
                    // Example: hasNewVersion false and auditSwitch true store true; any new
                    // version stores false regardless of the audit flag.
                    PreferenceHelper2.putPreferences("waterSwitch", !response.getData().getAppConfig().getHasNewVersion() && response.getData().getAppConfig().getAuditSwitch());
                    PreferenceHelper2.putPreferences("IS_OPEN_AD", response.getData().getAppConfig().getAdvertiseSwitch());

                    // Tab lists are saved only when the first list is present; the second and
                    // third are then written exactly as returned.
                    if (response.getData().getAppTabs() != null) {
                        PreferenceHelper2.setObject("videoTabType", response.getData().getAppTabs());
                        PreferenceHelper2.setObject("photoTabType", response.getData().getAppTabs2());
                        PreferenceHelper2.setObject("albumTabType", response.getData().getAppTabs3());
                    }
                }
                // Reached with or without data, so a null payload still continues to consent
                // without touching the stored switches.
                PushSetting();
            }
        }));
    }

    private void PushSetting() {
        // The consent flag defaults to false, so a first launch always goes through the agreement
        // dialog.
        if (PreferenceHelper2.getPreferences("privacy_msg", false) != true) {
            new AgreementDialog(this, new AgreementDialog.AgreementListener() {
                @Override
                public void onAgree() {
                    // The ad manager is initialized and the flag saved before showSplashAd, so
                    // loadTTad can obtain the manager and later launches skip the dialog.
                    TtAdManagerHolder.init(getApplicationContext());
                    PreferenceHelper2.putPreferences("privacy_msg", true);
                    AppApplication.initSDK();
                    showSplashAd();
                }

                @Override
                public void onCancle() {
                    // Declining closes the launch screen without opening the main screen.
                    finish();
                }
            });
        } else {
            showSplashAd();
        }
    }

    private void showSplashAd() {
        boolean isOpen = AppConfig2.isOpenAdView();
        // With ads turned off, the flow goes directly to the OAID wait and then the main screen.
        if (!isOpen) {
            startMain();
        } else {
            splashContainer = findViewById(R.id.splash_container);
            // Deferred until the container has been laid out so its size is known.
            splashContainer.post(new Runnable() {
                @Override
                public void run() {
                    loadTTad();
                }
            });
        }
    }

    /**
     * 获取 OAID，并决定去主界面还是重试
     */
    private void retryOaidInit() {
        // Each call counts one attempt in initAttempts and fills in any missing IMEI, Android ID
        // and WebView user agent before deciding whether to proceed.
        initAttempts++;

        String oaid = DeviceIdUtils.getOAID(this);

        if (TextUtils.isEmpty(AppConfig2.getIMEI())) {
            AppConfig2.setIMEI(ImeiUtils.get(this));
        }
        if (TextUtils.isEmpty(AppConfig2.getAndroidID())) {
            AppConfig2.setAndroidID(DeviceIdUtils.getAndroidID(getApplicationContext()));
        }
        if (TextUtils.isEmpty(AppConfig2.getWebViewUA())) {
            String ua = WebViewUtils.getWebViewUA(getApplicationContext());
            AppConfig2.setWebViewUA(ua);
            Log.e(StringBuilders.of("第").append(initAttempts).append("次获取ua").append(ua.length()).toString(), ua);
        }

        // Example: with no stored OAID, startMain schedules attempt 1 at 400 ms, and it does not
        // save the fetched value. checkOaidInit then queues attempt 2, which saves whatever was
        // fetched and proceeds, about 800 ms after the first check.
        if (initAttempts >= 2) { // 获取OAID的尝试次数
            AppConfig2.setDeviceOAID(oaid); // 保存 OAID 信息
            goToMain(); // 第二次获取就强制进入主页面
        } else if (checkOaidInit()) {
            goToMain();
        }

    }

    /**
     * 跳转到主界面
     */
    private void startMain() {
        // Every exit from the launch flow passes here, so the main screen opens only after an OAID
        // is stored or the retries give up.
        if (!checkOaidInit()) return;
        goToMain();
    }

    private void goToMain() {
        // MainActivity is started only if AppManager does not already hold one; this activity
        // finishes in both cases.
        if (!AppManager.getAppManager().isAddActivity(MainActivity.class)) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        finish();
    }

    private void loadTTad() {
        TTAdManager ttAdManager = TtAdManagerHolder.get();
        // Without an ad manager or native loader the ad is skipped, so launch is not blocked.
        if (ttAdManager == null) {
            startMain();
            return;
        }
        adNative = ttAdManager.createAdNative(this);
        if (adNative == null) {
            startMain();
            return;
        }
        // The container's measured size is used for both express and image ads, which is why
        // showSplashAd defers this call with post.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_SPLASH_CODE_ID")
                .setExpressViewAcceptedSize(splashContainer.getWidth(), splashContainer.getHeight())
                .setImageAcceptedSize(splashContainer.getWidth(), splashContainer.getHeight())
                .build();
        // Handles the ad being closed; it is attached in onSplashRenderSuccess.
        CSJSplashAd.SplashAdListener splashAdListener = new SplashListener(this);
        TTAdNative.CSJSplashAdListener ttListener = new TTAdNative.CSJSplashAdListener() {
            // Nothing happens on load; the ad is shown only once rendering succeeds.
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                Log.i("LoadingActivity", "onSplashLoadFail " + csjAdError.getCode() + " " + csjAdError.getMsg());
                // Load and render failures both fall through to the main screen.
                startMain();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                Log.i("LoadingActivity", "开屏广告请求成功");
                if (csjSplashAd == null) {
                    startMain();
                    return;
                }
                View view = csjSplashAd.getSplashView();
                // If the activity is already finishing or the ad has no view, the ad is dropped
                // and launch continues.
                if (view == null || isFinishing()) {
                    startMain();
                } else {
                    // Clearing first keeps a single ad view in the container.
                    splashContainer.removeAllViews();
                    splashContainer.addView(view);
                }
                csjSplashAd.setSplashAdListener(splashAdListener);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                Log.i("LoadingActivity", "onSplashRenderFail " + csjAdError.getCode() + " " + csjAdError.getMsg());
                startMain();
            }
        };
        // 3000 ms is the timeout passed to loadSplashAd.
        adNative.loadSplashAd(adSlot, ttListener, 3000);
    }


    /**
     * As an inner class it calls the enclosing activity's startMain; only closing the ad acts,
     * while show and click are ignored.
     */
    public class SplashListener implements CSJSplashAd.SplashAdListener {

        public SplashListener(RFStartActivity activity) {
            new WeakReference<>(activity);
        }

        @Override
        public void onSplashAdShow(CSJSplashAd csjSplashAd) {
        }

        @Override
        public void onSplashAdClick(CSJSplashAd csjSplashAd) {
        }

        @Override
        public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
            startMain();
        }

    }
}
