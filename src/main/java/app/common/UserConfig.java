/*
 * Persists login, membership, feature-switch and payment settings through PreferenceHelper2 and
 * derives membership checks from them. setLoginState, setMemberStatus and setMemberTime write the
 * login state, memberStatus and expireTime. isVipAvailable and isSuperVipAvailable read them, and
 * clear removes all three together. When IS_OPEN_VIP is false, both membership checks report true
 * whatever the stored status is, and so does the membership half of isSVip.
 */
package app.common;

import com.valrifen.cn.uitls.TimeUtils;

public class UserConfig {

    public static boolean getFirstEnter() {
        return PreferenceHelper2.getPreferences("first_enter",true);
    }

    public static void setFirstEnter(boolean isFirstEnter) {
        PreferenceHelper2.putPreferences("first_enter",isFirstEnter);
    }

    public static void setLoginState(boolean isLogin) {
        PreferenceHelper2.putPreferences("isLogin",isLogin);
    }

    public static boolean isLogin() {
        return PreferenceHelper2.getPreferences("isLogin",false);
    }

    public static void setOpenAdView(boolean isOpenAdView) {
        PreferenceHelper2.putPreferences("avdSwitch",isOpenAdView);
    }

    public static boolean isOpenAdView() {
        return PreferenceHelper2.getPreferences("avdSwitch",false);
    }

    public static void setMemberStatus(int status) {
        PreferenceHelper2.putPreferences("memberStatus",status);
    }

    public static void setMemberTime(String time) {
        PreferenceHelper2.putPreferences("expireTime",time);
    }

    public static String getMemberTime() {
        return PreferenceHelper2.getPreferences("expireTime","");
    }

    /**
     * When the membership switch is off, this returns true at once. Otherwise a status of 0 means
     * no membership, and any other status stays valid up to and including the expire time. For
     * example, status 1 with an expire time one second ahead returns true, while status 0 returns
     * false without parsing any time.
     */
    public static boolean isVipAvailable() {
        if (!isOpenVip()) {
            return true;
        }
        int memberStatus = PreferenceHelper2.getPreferences("memberStatus", 0);
        if (memberStatus == 0) {
            return false;
        } else {
            String time = PreferenceHelper2.getPreferences("expireTime", "");
            return TimeUtils.getNowTimeLong() <= TimeUtils.getLongFromTimeStr("yyyy-MM-dd HH:mm:ss", time);
        }
    }

    public static boolean isSuperVipAvailable() {
        if (!isOpenVip()) {
            return true;
        }
        int memberStatus = PreferenceHelper2.getPreferences("memberStatus", 0);
        if (memberStatus == 0) {
            return false;
        } else {
            String time = PreferenceHelper2.getPreferences("expireTime", "");
            // Both values are in milliseconds, which is the unit of the threshold below.
            long expireTime = TimeUtils.getLongFromTimeStr("yyyy-MM-dd HH:mm:ss", time);
            // With 3000 days left, both tests hold and the result is true. With 100 days left, the
            // ordinary VIP check would pass, but this check fails because the gap is not above
            // 2880 days.
            long nowTime = TimeUtils.getNowTimeLong();
            // super VIP needs more than 2880 days of membership left
            return nowTime <= expireTime && expireTime - nowTime > 248832000000L;
        }
    }

    /**
     * Removes only the login and membership keys. Switches such as IS_OPEN_VIP, SURPLUS_NUM and
     * first_enter remain, so afterwards isVipAvailable sees status 0 and returns false unless the
     * membership switch is off.
     */
    public static void clear() {
        PreferenceHelper2.removePreferences("isLogin");
        PreferenceHelper2.removePreferences("memberStatus");
        PreferenceHelper2.removePreferences("expireTime");
    }
    public static boolean isIdVerifySwitch() {
        return PreferenceHelper2.getPreferences("ID_VERIFY_SWITCH", false);
    }
    public static void setIdVerifySwitch(boolean isIdVerifySwitch) {
        PreferenceHelper2.putPreferences("ID_VERIFY_SWITCH", isIdVerifySwitch);
    }
    public static void setOpenVip(boolean isOpenVip) {
        PreferenceHelper2.putPreferences("IS_OPEN_VIP", isOpenVip);
    }

    /**
     * Defaults to true, so membership is enforced until the switch is explicitly stored as false.
     */
    public static boolean isOpenVip() {
        return PreferenceHelper2.getPreferences("IS_OPEN_VIP", true);
    }

    /**
     * Requires both a level of at least 5 from AppPrefs and a passing isVipAvailable, so level 5
     * with an expired membership returns false.
     */
    public static boolean isSVip() {
        return AppPrefs.getLevel() >= 5 && isVipAvailable();
    }

    public static void setSurplusNum(int num) {
        PreferenceHelper2.putPreferences("SURPLUS_NUM", num);
    }

    public static int getSurplusNum() {
        return PreferenceHelper2.getPreferences("SURPLUS_NUM", 0);
    }

    public static void setFreePaintDynamic(boolean freePaintDynamic) {
        PreferenceHelper2.putPreferences("freePaintDynamic",freePaintDynamic);
    }
    public static boolean isFreePaintDynamic() {
        return PreferenceHelper2.getPreferences("freePaintDynamic",false);
    }

    public static void setAiOpen(boolean isAiOpen) {
        PreferenceHelper2.putPreferences("open_ai",isAiOpen);
    }
    public static boolean isAiOpen() {
        return PreferenceHelper2.getPreferences("open_ai",false);
    }
    public static boolean isOpenFaceCompare() {
        return PreferenceHelper2.getPreferences("FACE_COMPARE_SWITCH",false);
    }


    public static void setCTime(String cTime) {
        PreferenceHelper2.putPreferences("cTime",cTime);
    }

    public static String getCTime() {
        return PreferenceHelper2.getPreferences("cTime","");
    }

    public static void setPayCustom(boolean payCustom) {
        PreferenceHelper2.putPreferences("pay_custom", payCustom);
    }

    public static boolean isPayCustom() {
        return PreferenceHelper2.getPreferences("pay_custom",false);
    }
    public static void setWxPaySwitch(boolean wxPaySwitch) {
        PreferenceHelper2.putPreferences("WX_PAY_SWITCH", wxPaySwitch);
    }

    /**
     * Defaults to true when never stored, unlike most switches in this class, which default to
     * false.
     */
    public static boolean isWxPaySwitch() {
        return PreferenceHelper2.getPreferences("WX_PAY_SWITCH",true);
    }
}
