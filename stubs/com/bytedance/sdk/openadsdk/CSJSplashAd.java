// Stand-in for the Pangle ads SDK (not served here): a splash ad (never loaded here).
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface CSJSplashAd {
    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    View getSplashView();

    void setSplashAdListener(SplashAdListener listener);
}
