// Stand-in for the QQ open SDK (not served here): the profile of the signed-in QQ user, answered
// on the main thread from the token's openid (a plain nickname, no picture).
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        String openId = token.getOpenId();
        if (openId == null || token.getAccessToken() == null) {
            main.post(() -> listener.onError(new UiError(100030, "not signed in", null)));
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("ret", 0);
            json.put("nickname", "qq-" + openId.substring(Math.max(0, openId.length() - 6)));
            json.put("gender_type", "1");
            json.put("figureurl_qq_1", "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        main.post(() -> listener.onComplete(json));
    }
}
