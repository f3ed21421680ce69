/*
 * Sets up the process: onCreate stores the static instance, registers activity lifecycle
 * callbacks, initializes preference and utility helpers, and runs initSDK only once the
 * "privacy_msg" preference is true. initSDK reads instance, so it only works after onCreate has
 * set it. The lifecycle callbacks count started activities. When the app comes back to the
 * foreground, they send a user without VIP to the start screen, except on certain screens, after a
 * configuration change, or while skipVipCheck is set. The class also holds one shared logout
 * dialog and a logout-and-relogin routine.
 */
package com.valrifen.cn.base;

import cache.CacheFactory;

import com.shuyu.gsyvideoplayer.player.PlayerFactory;

import app.ads.TtAdManagerHolder;
import app.common.UserConfig;
import app.common.AppPrefs;
import app.common.PreferenceHelper2;
import app.wxshare.WxShareHelper;
import util.AppUtil;

import logging.LogConfig;
import logging.LogUploader;
import events.EventRegistry;
import ElvaTo.QqHelper;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.valrifen.cn.ui.PhotoShowActivity;
import com.valrifen.cn.ui.RFSignInActivity;
import com.valrifen.cn.ui.RFStartActivity;
import com.valrifen.cn.ui.VideoShowActivity;
import com.valrifen.cn.ui.VipActivity;
import com.valrifen.cn.ui.album.AlbumDetailActivity;
import com.valrifen.cn.view.LoginOutDialog;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;

public class AppApplication extends Application {
    /**
     * Number of activities started and not yet stopped; 0 means no activity is visible, so the
     * next start is a return to the foreground.
     */
    public int startedCount;
    public LoginOutDialog loginOutDialog;
    /**
     * While true, onActivityStarted skips the VIP check entirely.
     */
    public static boolean skipVipCheck;

    public static AppApplication instance;
    public static Handler mainHandler = new Handler();

    /**
     * Static and reads instance for every SDK context, so it must run after onCreate; the player
     * and cache managers are set here before any playback uses them.
     */
    public static void initSDK() {
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        CacheFactory.setCacheManager(ExoPlayerCacheManager.class);
        GSYVideoType.enableMediaCodec();
        WxShareHelper.init(instance, "YOUR_WX_APP_ID");
        QqHelper.init(instance, "YOUR_TENCENT_APP_ID");
        CrashReport.initCrashReport(instance, "YOUR_BUGLY_APP_ID", false);
        EventRegistry.register(instance);
        TtAdManagerHolder.init(instance);
        LogUploader.init(new LogConfig.Builder()
                .setCachePath(instance.getCacheDir().getAbsolutePath())
                .setPath(instance.getExternalFilesDir(null).getAbsolutePath() + File.separator + "logan_v1")
                .setEncryptKey16("YOUR_16BYTE_KEY!".getBytes())
                .setEncryptIV16("YOUR_16BYTE_IV!!".getBytes())
                .build());
    }

    /**
     * Creates the dialog once and reuses it; the isShowing guard keeps repeated calls from showing
     * it twice.
     */
    public void showLoginOutDialog() {
        if (loginOutDialog == null) {
            loginOutDialog = new LoginOutDialog(this);
        }
        if (!loginOutDialog.isShowing()) {
            loginOutDialog.showPopupWindow();
        }
    }

    /**
     * Clears both stores and then sets the login flag false. NEW_TASK is required because the
     * activity is started from the Application context rather than an Activity.
     */
    public void autoLoginOutAndReLogin() {
        UserConfig.clear();
        AppPrefs.clear();
        UserConfig.setLoginState(false);
        Intent intent = new Intent(instance, RFSignInActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, because initSDK and autoLoginOutAndReLogin both read it.
        instance = this;
        // Registered before any activity starts, so startedCount begins at 0 and stays balanced.
        registerActivityLifecycleCallbacks(new LifecycleCallbacks());
        PreferenceHelper2.init(this);
        AppUtil.init(this);
        // Third-party SDKs start here only after the privacy preference is true; otherwise
        // onCreate leaves them uninitialized.
        if (PreferenceHelper2.getPreferences("privacy_msg", false)) {
            initSDK();
        }
    }

    public class LifecycleCallbacks implements ActivityLifecycleCallbacks {
        /**
         * Records whether the last stopped activity stopped for a configuration change, so the
         * start that follows is not treated as a return from the background.
         */
        private boolean changingConfig;

        private LifecycleCallbacks() {
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Coming back to the foreground without VIP opens the start screen again
            if (!skipVipCheck && startedCount == 0 && !changingConfig) {
                // Trace: pressing Home stops the last activity, so the count goes from 1 to 0 with
                // changingConfig false; the next start sees 0 and checks VIP. A rotation also goes
                // to 0, but changingConfig is true, so the check is skipped. Excluding
                // RFStartActivity keeps the redirect from relaunching itself.
                if (!(activity instanceof RFStartActivity)
                        && !(activity instanceof VipActivity)
                        && !(activity instanceof VideoShowActivity)
                        && !(activity instanceof PhotoShowActivity)
                        && !(activity instanceof AlbumDetailActivity)) {
                    if (!(UserConfig.isVipAvailable())) {
                        Intent intent = new Intent(getApplicationContext(), RFStartActivity.class);
                        // The extra tells the start screen that this launch came from the
                        // foreground check.
                        intent.putExtra("backToApp", true);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }
            }
            // Reset after every start, so only the start right after a configuration-change stop
            // is exempt.
            changingConfig = false;
            startedCount++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Taken from the activity that is stopping, before the count drops, so the next
            // onActivityStarted can read it.
            changingConfig = activity.isChangingConfigurations();
            startedCount--;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }
}
