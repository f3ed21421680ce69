// Stand-in for the GDT ads SDK (not served here): the ad service is not here, so every load
// answers on the main thread with onError (code 5004, no ad), and the app goes on without one.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(new AdError(5004, "no ad")));
    }

    /**
     * No ad is ever loaded, so there is nothing to show.
     */
    public void showAD() {
    }
}
