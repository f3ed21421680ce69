/*
 * Wraps one-time, process-wide setup of TTAdSdk behind the static initialized flag. init builds
 * the config, calls TTAdSdk.init, sets the flag and then calls start, whose callback only logs the
 * outcome. get returns the SDK's ad manager once the flag is set, and null before that.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

public class TtAdManagerHolder {

    /**
     * Static, so it is shared by every caller in the process; get and start return early while it
     * is false.
     */
    public static boolean initialized;

    /**
     * Each TTCustomController hook below returns false, so the SDK gets a no for every capability
     * the controller is asked about.
     */
    private static TTAdConfig buildConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId("YOUR_APP_ID")
                .titleBarTheme(1)
                .allowShowNotify(true)
                .debug(false)
                .directDownloadNetworkType(4)
                .supportMultiProcess(true)
                // Deny the SDK access to device identifiers and permissions
                .customController(new TTCustomController() {
                    @Override
                    public boolean isCanUseWifiState() {
                        return false;
                    }

                    @Override
                    public boolean alist() {
                        return false;
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return false;
                    }

                    @Override
                    public boolean isCanUseLocation() {
                        return false;
                    }

                    @Override
                    public boolean isCanUseAndroidId() {
                        return false;
                    }

                    @Override
                    public boolean isCanUsePermissionRecordAudio() {
                        return false;
                    }
                })
                .build();
    }

    /**
     * A repeat call returns at once, so TTAdSdk.init runs at most once while the flag stays true;
     * the flag is set before start because start returns early without it.
     */
    private static void doInit(Context context) {
        if (initialized) {
            return;
        }
        TTAdSdk.init(context, buildConfig(context));
        initialized = true;
        start();
    }

    /**
     * Returns null before init, so callers must check the result before using it.
     */
    public static TTAdManager get() {
        if (!initialized) {
            return null;
        }
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        doInit(context);
    }

    /**
     * Each call registers a fresh callback; fail logs the SDK's numeric code and message, and
     * success logs whether the SDK reports itself ready.
     */
    public static void start() {
        if (!initialized) {
            return;
        }
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                Log.i("TTAdManagerHolder", "success: " + TTAdSdk.isSdkReady());
            }

            @Override
            public void fail(int i, String s) {
                Log.i("TTAdManagerHolder", "fail:  code = " + i + " msg = " + s);
            }
        });
    }


}
