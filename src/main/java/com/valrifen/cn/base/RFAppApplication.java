/*
 * Sets up app-wide state when the process starts: it publishes itself as a static context and
 * initializes two helpers. The SDK setup runs only once the privacy_msg preference is true, which
 * defaults to false when unset.
 */
package com.valrifen.cn.base;

import android.app.Application;
import android.os.Handler;

import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import ElvaTo.QqHelper;

import app.common.PreferenceHelper2;
import util.AppUtil;

import com.shuyu.gsyvideoplayer.player.PlayerFactory;

import cache.CacheFactory;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;

public class RFAppApplication extends Application {
    public static Application appContext;
    /**
     * Built with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that first loads this class.
     */
    public static Handler handler = new Handler();

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        PreferenceHelper2.init(this);
        AppUtil.init(this);
        if (PreferenceHelper2.getPreferences("privacy_msg", false)) {
            initSDK();
        }
    }

    /**
     * Reads the static appContext, so it must run after onCreate has set it; otherwise the SDK
     * init calls receive null.
     */
    public static void initSDK() {
        // 播放内核
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        // 视频缓存工厂类
        CacheFactory.setCacheManager(ExoPlayerCacheManager.class);
        // 打开使用MediaCodec硬件解码
        GSYVideoType.enableMediaCodec();
        wechat.WeChatSdk.init(appContext, "YOUR_WECHAT_APP_ID");
        QqHelper.init(appContext, "YOUR_QQ_APP_ID");
        registry.AppRegistry.register(appContext);
        sdk.SdkInitializer.init(appContext);
    }
}
