// Stand-in for the Pangle ads SDK (not served here).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new NoAdNative();
    }
}
