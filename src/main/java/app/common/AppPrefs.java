/*
 * Wraps the app's preference store in typed static getters and setters, one stored key per
 * property, all delegating to PreferenceHelper2. Each getter's default value picks the matching
 * PreferenceHelper2 overload, so it fixes both the stored type and what a missing or mistyped key
 * reads as. String setters resolve to the Object overload, which writes only non-null Strings.
 * clear() removes a fixed list of keys and leaves all others. PreferenceHelper2.init must have run
 * first: before it, getters quietly return their defaults while setters and clear() throw
 * NullPointerException.
 */
package app.common;

public class AppPrefs {

    //全局
    public static boolean isPrivacyAgree() {return PreferenceHelper2.getPreferences("privacy_agree", false);}

    /**
     * Writes through apply(), so a read right after this call already sees the new value in memory
     * even before it reaches disk.
     */
    public static void setPrivacyAgree(boolean agree) {PreferenceHelper2.putPreferences("privacy_agree", agree);}

    /**
     * Each getter and setter pair repeats the same key literal; changing it on one side only
     * splits the property into two keys, and the getter then always returns its default.
     */
    public static boolean getReportData() {return PreferenceHelper2.getPreferences("reportData", false);}

    public static void setReportData(boolean flag) {PreferenceHelper2.putPreferences("reportData", flag);}


    public static boolean isAlipaySwitch() {return PreferenceHelper2.getPreferences("ALIPAY_SWITCH", false);}

    public static void setAlipaySwitch(boolean b) {PreferenceHelper2.putPreferences("ALIPAY_SWITCH", b);}


    public static boolean isHwPaySwitch() {return PreferenceHelper2.getPreferences("HWPA_SWITCH", false);}

    public static void setHwPaySwitch(boolean b) {PreferenceHelper2.putPreferences("HWPA_SWITCH", b);}

    public static boolean isChildSwitch() {return PreferenceHelper2.getPreferences("CHILD_SWITCH", false);}

    public static void setChildSwitch(boolean b) {PreferenceHelper2.putPreferences("CHILD_SWITCH", b);}

    /**
     * An absent token and a stored empty token both read as "", so callers cannot tell them apart.
     */
    public static String getToken() {return PreferenceHelper2.getPreferences("token", "");}

    /**
     * There is no String overload, so this goes to putPreferences(String, Object); a null token
     * fails its instanceof check, nothing is written and the previous token stays.
     */
    public static void setToken(String token) {PreferenceHelper2.putPreferences("token", token);}

    /**
     * If this key ever held a non-int value, getInt throws ClassCastException inside the helper,
     * which is caught, so this returns 0 instead.
     */
    public static int getFreeNo() {return PreferenceHelper2.getPreferences("freeNo", 0);}

    public static void setFreeNo(int freeNo) {PreferenceHelper2.putPreferences("freeNo", freeNo);}

    //绑定过邀请码 is_bind_invitecode
    public static boolean isBindInviteCode() {return PreferenceHelper2.getPreferences("IS_BIND_INVITECODE", false);}

    public static void setBindInviteCode(boolean b) {PreferenceHelper2.putPreferences("IS_BIND_INVITECODE", b);}

    public static String getPhone() {return PreferenceHelper2.getPreferences("phone", "");}

    public static void setPhone(String phone) {PreferenceHelper2.putPreferences("phone", phone);}

    public static int getLevel() {return PreferenceHelper2.getPreferences("VIPLEVEL", 0);}

    public static void setLevel(int level) {PreferenceHelper2.putPreferences("VIPLEVEL", level);}

    //openid
    public static String getOpenId() {return PreferenceHelper2.getPreferences("openid", "");}

    public static void setOpenid(String openid) {PreferenceHelper2.putPreferences("openid", openid);}

    //头像
    public static String getHeadimgurl() {return PreferenceHelper2.getPreferences("headimgurl", "");}

    public static void setHeadimgurl(String headimageUrl) {PreferenceHelper2.putPreferences("headimgurl", headimageUrl);}

    //昵称
    public static String getNickname() {return PreferenceHelper2.getPreferences("NICKNAME", "点击头像登录");}

    /**
     * When the key is missing, for example after clear(), getNickname returns its fixed non-empty
     * placeholder text rather than "".
     */
    public static void setNickname(String nickname) {PreferenceHelper2.putPreferences("NICKNAME", nickname);}

    public static String getApkUrl() {return PreferenceHelper2.getPreferences("APK_URL", "");}

    public static void setApkUrl(String apkUrl) {PreferenceHelper2.putPreferences("APK_URL", apkUrl);}

    public static String getTaskId() {return PreferenceHelper2.getPreferences("TASK_ID", "");}

    public static void setTaskId(String taskId) {PreferenceHelper2.putPreferences("TASK_ID", taskId);}

    public static String getMJTaskId() {return PreferenceHelper2.getPreferences("MJ_TASK_ID", "");}

    public static void setMJTaskId(String taskId) {PreferenceHelper2.putPreferences("MJ_TASK_ID", taskId);}

    public static String getCosUrl() {return PreferenceHelper2.getPreferences("COS_URL", "");}

    public static void setCosUrl(String url) {PreferenceHelper2.putPreferences("COS_URL", url);}

    public static String getCodeUrl() {return PreferenceHelper2.getPreferences("CODE_URL", "");}

    public static void setCodeUrl(String url) {PreferenceHelper2.putPreferences("CODE_URL", url);}

    public static String getWechatCodeUrl() {return PreferenceHelper2.getPreferences("WECHAT_CODE_URL", "");}

    public static void setWechatCodeUrl(String url) {PreferenceHelper2.putPreferences("WECHAT_CODE_URL", url);}

    public static String getWeChatKey() {return PreferenceHelper2.getPreferences("WECHAT_KEY", "");}

    public static void setWeChatKey(String key) {PreferenceHelper2.putPreferences("WECHAT_KEY", key);}

    public static String getQQKey() {return PreferenceHelper2.getPreferences("QQ_KEY", "");}

    public static void setQQKey(String key) {PreferenceHelper2.putPreferences("QQ_KEY", key);}

    public static void setPwd(String value) {PreferenceHelper2.putPreferences("CHILD_PWD", value);}

    public static String getPwd() {return PreferenceHelper2.getPreferences("CHILD_PWD", "");}

    /**
     * Getter and setter both use the key "HOMTE_TIP" exactly as spelled; renaming it in only one
     * place makes the getter fall back to false.
     */
    public static boolean isHomeTip() {return PreferenceHelper2.getPreferences("HOMTE_TIP", false);}

    public static void setHomeTip(boolean flag) {PreferenceHelper2.putPreferences("HOMTE_TIP", flag);}

    /**
     * The L suffix makes the product a long, so this selects the long overload: 24 * 3600 * 1000 =
     * 86,400,000 ms, one day, returned when the key is unset. The value must be written with
     * setCountdownTime(long) to be read back.
     */
    public static long getCountdownTime() {return PreferenceHelper2.getPreferences("COUNTDOWN_TIME", 24 * 3600 * 1000L);}

    public static void setCountdownTime(long time) {PreferenceHelper2.putPreferences("COUNTDOWN_TIME", time);}

    /**
     * Default is 30 * 60 * 1000 = 1,800,000 ms, thirty minutes.
     */
    public static long getLimitTime() {return PreferenceHelper2.getPreferences("LIMIT_TIME", 30 * 60 * 1000L);}

    public static void setLimitTime(long time) {PreferenceHelper2.putPreferences("LIMIT_TIME", time);}

    public static boolean getLimitPay() {return PreferenceHelper2.getPreferences("LIMIT_PAY", false);}

    public static void setLimitPay(boolean pay) {PreferenceHelper2.putPreferences("LIMIT_PAY", pay);}

    public static int getDelayCount() {return PreferenceHelper2.getPreferences("DELAY_COUNT", 0);}

    public static void setDelayCount(int count) {PreferenceHelper2.putPreferences("DELAY_COUNT", count);}

    /**
     * Stored as int. No getter here reads DELAY_TIME or DELAY_FIRST_TIME; a later read with a long
     * default would hit the type mismatch and yield that default.
     */
    public static void setDelayTime(int time) {PreferenceHelper2.putPreferences("DELAY_TIME", time);}

    public static void setDelayFirstTime(int time) {PreferenceHelper2.putPreferences("DELAY_FIRST_TIME", time);}

    //更新
    public static boolean isForceUpdate() {return PreferenceHelper2.getPreferences("FORCE_UPDATE", false);}

    public static void setForceUpdate(boolean forceUpdate) {PreferenceHelper2.putPreferences("FORCE_UPDATE", forceUpdate);}


    /**
     * 积分
     */
    public static int getPoint() {return PreferenceHelper2.getPreferences("point", 0);}

    /**
     * Points are cached locally as an int; getPoint returns 0 when unset or after clear().
     */
    public static void setPoint(int point) {PreferenceHelper2.putPreferences("point", point);}

    /**
     * 邀请码
     */
    public static String getInviteCode() {return PreferenceHelper2.getPreferences("inviteCode", "");}

    public static void setInviteCode(String inviteCode) {PreferenceHelper2.putPreferences("inviteCode", inviteCode);}

    //AndroidId
    public static String getAndroidID() {return PreferenceHelper2.getPreferences("ANDROID_ID", "");}

    public static void setAndroidID(String id) {PreferenceHelper2.putPreferences("ANDROID_ID", id);}

    /**
     * 缓存 Ua
     */
    public static String getWebViewUA() {return PreferenceHelper2.getPreferences("UA", "");}

    /**
     * The parameter holds the user-agent string despite its name; setAnonymousDeviceId and setIMEI
     * use the same parameter name for their own values.
     */
    public static void setWebViewUA(String key) {PreferenceHelper2.putPreferences("UA", key);}

    /**
     * 缓存匿名标识
     */
    public static String getAnonymousDeviceId() {return PreferenceHelper2.getPreferences("anonymousDeviceId", "");}

    public static void setAnonymousDeviceId(String key) {PreferenceHelper2.putPreferences("anonymousDeviceId", key);}


    public static String getDeviceOAID() {return PreferenceHelper2.getPreferences("OAID", "");}

    public static void setDeviceOAID(String udid) {PreferenceHelper2.putPreferences("OAID", udid);}

    public static String getIMEI() {return PreferenceHelper2.getPreferences("IMEI", "");}

    public static void setIMEI(String key) {PreferenceHelper2.putPreferences("IMEI", key);}


    /**
     * Removes the listed keys, each with its own apply(); keys not listed, such as token,
     * VIPLEVEL, freeNo, the switches and the device identifiers, keep their values. Removing an
     * absent key is a no-op, so the repeated NICKNAME and headimgurl lines change nothing further.
     */
    public static void clear() {
        // Several keys here (id, GMAIL, SESSION_ID, HISTORY_SEARCH, sex, uid, wxID, PNAME) have no
        // accessor in this class and are only ever removed.
        PreferenceHelper2.removePreferences("id");
        PreferenceHelper2.removePreferences("phone");
        PreferenceHelper2.removePreferences("GMAIL");
        PreferenceHelper2.removePreferences("NICKNAME");
        PreferenceHelper2.removePreferences("SESSION_ID");
        PreferenceHelper2.removePreferences("HISTORY_SEARCH");
        PreferenceHelper2.removePreferences("NICKNAME");
        PreferenceHelper2.removePreferences("sex");
        PreferenceHelper2.removePreferences("headimgurl");
        PreferenceHelper2.removePreferences("headimgurl");
        PreferenceHelper2.removePreferences("uid");
        PreferenceHelper2.removePreferences("openid");
        PreferenceHelper2.removePreferences("wxID");
        PreferenceHelper2.removePreferences("PNAME");
        PreferenceHelper2.removePreferences("inviteCode");
        PreferenceHelper2.removePreferences("point");
    }
}
