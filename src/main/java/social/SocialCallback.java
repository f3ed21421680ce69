package social;

/**
 * Result of a WeChat or QQ login or share (see WxShareHelper and ElvaTo.QqHelper).
 */
public interface SocialCallback {

    void loginSuccess(String code, String info1, String info2, String info3);

    void shareSuccess(String message);

    void Fail(String message);

    void Cancel();
}
