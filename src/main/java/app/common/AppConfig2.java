/*
 * Stores and reads device identifiers, the web view user agent and feature switches as key-value
 * pairs in PreferenceHelper2, and keeps no state of its own. Each getter returns a fixed default
 * when its key was never written, such as an empty string for the identifiers.
 */
package app.common;

import com.valrifen.cn.uitls.TimeUtils;

/**
 * Static accessors over PreferenceHelper2. UserConfig reads the same keys (isLogin, memberStatus,
 * expireTime, IS_OPEN_VIP) from the same store.
 */
public class AppConfig2 {

    public static void setIMEI(String deviceId) {
        PreferenceHelper2.putPreferences("IMEI", deviceId);
    }

    public static String getIMEI() {
        return PreferenceHelper2.getPreferences("IMEI", "");
    }
    public static void setDeviceOAID(String deviceOAID) {
        PreferenceHelper2.putPreferences("OAID", deviceOAID);
    }

    public static String getDeviceOAID() {
        return PreferenceHelper2.getPreferences("OAID", "");
    }
    public static void setAndroidID(String androidID) {
        PreferenceHelper2.putPreferences("ANDROID_ID", androidID);
    }

    public static String getAndroidID() {
        return PreferenceHelper2.getPreferences("ANDROID_ID", "");
    }
    public static void setWebViewUA(String userAgent) {
        PreferenceHelper2.putPreferences("UA", userAgent);
    }

    public static String getWebViewUA() {
        return PreferenceHelper2.getPreferences("UA", "");
    }
    /**
     * Returns true only when memberStatus is nonzero and the current time is at or before
     * expireTime, parsed as yyyy-MM-dd HH:mm:ss. Unlike UserConfig.isVipAvailable, it does not
     * check IS_OPEN_VIP first.
     */
    public static boolean isVipAvailable() {
        int memberStatus = PreferenceHelper2.getPreferences("memberStatus", 0);
        if (memberStatus == 0) {
            return false;
        } else {
            String time = PreferenceHelper2.getPreferences("expireTime", "");
            return TimeUtils.getNowTimeLong() <= TimeUtils.getLongFromTimeStr("yyyy-MM-dd HH:mm:ss", time);
        }
    }
    public static boolean isOpenVip(){
        return PreferenceHelper2.getPreferences("IS_OPEN_VIP", true);
    }
    public static boolean isLogin() {
        return PreferenceHelper2.getPreferences("isLogin", false);
    }
    public static boolean isOpenAuth() {
        return PreferenceHelper2.getPreferences("AUTH_SWITCH", false);
    }
    /**
     * Reads IS_OPEN_AD, which is a different key from the avdSwitch key that UserConfig uses for
     * its ad switch.
     */
    public static boolean isOpenAdView() {
        return PreferenceHelper2.getPreferences("IS_OPEN_AD",false);
    }
    public static boolean isOpenInvite() {
        return  PreferenceHelper2.getPreferences("seoSwitch",false);
    }
}
