/*
 * Wraps the QQ SDK in static methods for sign-in, profile lookup, web-page sharing and logout, all
 * using one static Tencent instance that init must create before any other call. Sign-in runs in
 * two stages: the login listener stores the returned openid and access token on that instance,
 * then getUserInfo uses the token to fetch the profile and reports it through
 * SocialCallback.loginSuccess. The hosting activity must pass its results to onActivityResult,
 * which hands one request code's results to the stored login listener. getUserInfo clears that
 * listener after a successful profile fetch.
 */
package ElvaTo;

import com.valrifen.cn.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

import social.SocialCallback;

public class QqHelper {
    /**
     * Used by every method; it stays null until init runs.
     */
    public static Tencent tencent;
    /**
     * Kept static so onActivityResult can hand it to the SDK after the activity returns; login
     * sets it and a successful getUserInfo clears it.
     */
    public static IUiListener loginListener;

    // ==================== 初始化 ====================
    public static void init(Context context, String appId) {
        // The authority is the package name plus ".fileprovider", so a package a.b gives
        // a.b.fileprovider, passed to the SDK as the file provider authority.
        String authorities = context.getPackageName() + ".fileprovider";
        tencent = Tencent.createInstance(appId, context, authorities);
    }

    // ==================== 登录 ====================
    public static void login(final FragmentActivity activity, final SocialCallback callback) {
        // Without QQ installed, a toast is shown and the callback is never called, so the caller
        // gets neither Cancel nor Fail.
        if (!tencent.isQQInstalled(activity)) {
            Toast.makeText(activity, activity.getString(R.string.qq_not_installed), Toast.LENGTH_SHORT).show();
            return;
        }

        loginListener = new IUiListener() {
            @Override
            public void onComplete(Object o) {
                JSONObject json = (JSONObject) o;
                String openId = json.optString("openid");
                String accessToken = json.optString("access_token");
                String expiresIn = json.optString("expires_in");
                // The openid and token must be on the shared instance before getUserInfo runs,
                // because it builds its request from tencent.getQQToken().
                tencent.setOpenId(openId);
                tencent.setAccessToken(accessToken, expiresIn);
                getUserInfo(activity, callback);
            }

            @Override
            public void onCancel() {
                if (callback != null) callback.Cancel();
            }

            @Override
            public void onError(UiError uiError) {
                if (callback != null) callback.Fail(uiError.errorMessage);
            }

            @Override
            public void onWarning(int i) {

            }
        };

        // "all" is passed as the scope; loginListener only sees the outcome if the activity
        // forwards its result through onActivityResult.
        tencent.login(activity, "all", loginListener);
    }

    // ==================== 获取用户信息 ====================
    public static void getUserInfo(final Context context, final SocialCallback callback) {
        // Depends on the openid and token that login stored on the shared instance.
        UserInfo info = new UserInfo(context, tencent.getQQToken());
        info.getUserInfo(new IUiListener() {
            @Override
            public void onComplete(Object o) {
                JSONObject json = (JSONObject) o;
                String nickname = json.optString("nickname");
                // gender_type "2" becomes "1"; any other value, including a missing field that
                // optString reads as "", becomes "0".
                String gender = json.optString("gender_type").equals("2") ? "1" : "0";
                String headUrl = json.optString("figureurl_qq_1");
                if (callback != null) {
                    // The openid comes from the shared instance, not from this profile response.
                    callback.loginSuccess(tencent.getOpenId(), nickname, gender, headUrl);
                }
                // Clearing the listener ends the sign-in round, so a later result with the login
                // code is forwarded with a null listener.
                if (loginListener != null) {
                    loginListener = null;
                }
            }

            @Override
            public void onCancel() {
                if (callback != null) callback.Cancel();
            }

            @Override
            public void onError(UiError uiError) {
                if (callback != null) callback.Fail(uiError.errorMessage);
            }

            @Override
            public void onWarning(int i) {

            }
        });
    }

    // ==================== 图文分享 ====================
    public static void webShare(final FragmentActivity activity,
                                String title,
                                String summary,
                                String targetUrl,
                                String imageUrl,
                                final SocialCallback callback) {
        if (!tencent.isQQInstalled(activity)) {
            Toast.makeText(activity, activity.getString(R.string.qq_not_installed), Toast.LENGTH_SHORT).show();
            return;
        }

        // All four strings go into the bundle as given, including null.
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", title);          // 标题
        bundle.putString("summary", summary);      // 摘要
        bundle.putString("targetUrl", targetUrl);  // 点击跳转地址
        bundle.putString("imageUrl", imageUrl);    // 图片URL

        // The share outcome reaches callback through a QqUiListener.
        tencent.shareToQQ(activity, bundle, new QqUiListener(callback));
    }

    // ==================== 回调处理 ====================
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 11101 is forwarded with the stored loginListener, so login must have set it first;
        // 10103 is forwarded with no listener, and any other code is ignored.
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
        } else if (requestCode == 10103) {
            Tencent.onActivityResultData(requestCode, resultCode, data, null);
        }
    }

    public static void logout(Context context) {
        // Like every other method here, this needs init to have run.
        tencent.logout(context);
    }
}
