// Stand-in for the Pangle ads SDK (not served here): init and start succeed; its ad manager loads no ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {
    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private static TTAdManager manager;

    public static void init(Context context, TTAdConfig config) {
        manager = new TTAdManager();
    }

    public static void start(Callback callback) {
        new Handler(Looper.getMainLooper()).post(callback::success);
    }

    public static boolean isSdkReady() {
        return manager != null;
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
