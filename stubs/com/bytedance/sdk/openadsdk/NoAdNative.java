// Stand-in for the Pangle ads SDK (not served here): the ad service is not here, so every load
// answers on the main thread with no ad (code 20001), and the app goes on without one.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

final class NoAdNative implements TTAdNative {
    private static final int NO_AD = 20001;
    private static final String NO_AD_MSG = "no ad";

    private final Handler main = new Handler(Looper.getMainLooper());

    @Override
    public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        main.post(() -> listener.onError(NO_AD, NO_AD_MSG));
    }

    @Override
    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        main.post(() -> listener.onError(NO_AD, NO_AD_MSG));
    }

    @Override
    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
        main.post(() -> listener.onSplashLoadFail(new CSJAdError(NO_AD, NO_AD_MSG)));
    }
}
