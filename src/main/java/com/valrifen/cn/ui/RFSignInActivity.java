/*
 * Sign-in screen offering a Huawei account login and a wx login, both gated by a terms checkbox.
 * If the box is unticked, a PrivacyDialog is shown, and its confirmation ticks the box and carries
 * on with the chosen login. Both paths send an authorization code, along with stored or freshly
 * computed device identifiers, in a LoginReq. On success they save the token, profile and
 * membership to AppPrefs and UserConfig, then call getUserAppSwitch. Its onFinish sets the login
 * state, posts true on the LOGIN bus key and closes the screen. The Huawei button is visible only
 * when VipActivity.isHwChannel() is true.
 */
package com.valrifen.cn.ui;

import app.api.ApiFactory;
import app.listeners.RFSignInClickListener;
import app.common.ActivityNavigator;
import app.common.AppConfig2;
import app.common.ToastHelper;
import app.common.UserConfig;
import app.common.AppPrefs;
import common.WebViewUtils;
import app.dialog.PrivacyDialog;
import app.wxshare.WxShareHelper;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.valrifen.cn.R;
import com.valrifen.cn.base.BaseActivity;
import com.valrifen.cn.bean.UserSwitchInfo;
import com.valrifen.cn.bean.Usern;
import com.valrifen.cn.bean.req.LoginReq;
import com.valrifen.cn.event.AppConfig;
import com.valrifen.cn.http.livedata.ApiResponse;
import com.valrifen.cn.http.livedata.BaseObserver;
import com.valrifen.cn.http.livedata.BaseObserverCallBack;
import com.valrifen.cn.uitls.LiveDataBus;

import java.util.UUID;

import deviceid.DeviceIdUtils;
import social.SocialCallback;
import ElvaTo.QqHelper;

public class RFSignInActivity extends BaseActivity {
    /**
     * Consent flag read by both login buttons. onCheckboxClick flips it, and the dialog
     * confirmations force it to true.
     */
    public boolean agreed;
    public ImageView agreeCheckbox;
    public TextView privacyPolicyText;
    public TextView userAgreementText;

    /**
     * Each new instance starts unticked; the flag is not restored from saved state in this code.
     */
    public RFSignInActivity() {
        this.agreed = false;
    }

    /**
     * Static route to the private getUserAppSwitch, used by both login success callbacks.
     */
    public static void triggerUserAppSwitch(RFSignInActivity rFSignInActivity) {
        rFSignInActivity.getUserAppSwitch();
    }
    /**
     * Runs only after profile data has been saved. The completion steps are in onFinish rather
     * than onSuccess, so they do not depend on switch data being present. Only the watermark flag
     * needs a non-null response and data.
     */
    private void getUserAppSwitch() {
        ApiFactory.getLoginApi().userAppSwitch().observe(this, new BaseObserver<>(new BaseObserverCallBack<ApiResponse<UserSwitchInfo>>() {
            @Override
            public void onSuccess(ApiResponse<UserSwitchInfo> apiResponse) {
                if (apiResponse != null && apiResponse.getData() != null) {
                    AppConfig.INSTANCE.setRemoveWaterMark(apiResponse.getData().isRemoveWaterMark);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                UserConfig.setLoginState(true);
                // Posted before finish so that screens listening on the LOGIN key learn of the
                // login.
                LiveDataBus.get().with("LOGIN").setValue(true);
                RFSignInActivity.this.finish();
            }
        }));
    }


    /**
     * Wired in onCreate through RFSignInClickListener with 0. Each tap inverts agreed and swaps
     * the checkbox icon to match the new value.
     */
    public void onCheckboxClick(View view) {
        this.agreed = !this.agreed;
        if (this.agreed) {
            this.agreeCheckbox.setImageResource(R.mipmap.rf_check_turday);
        } else {
            this.agreeCheckbox.setImageResource(R.mipmap.rf_check_no);
        }
    }


    /**
     * Huawei button path, wired through RFSignInClickListener with 1. Without consent, sign-in
     * continues only from the dialog's confirmation callback.
     */
    public void onLoginClick(View view) {
        if (!this.agreed) {
            PrivacyDialog dialog = new PrivacyDialog(RFSignInActivity.this);
            dialog.setListerner(() -> onAgreeConfirmed(dialog));
            dialog.show();
        } else {
            signInWithHuawei();
        }
    }

    private void signInWithHuawei() {
        // Asks for an authorization code, which loginHw later sends to the server in LoginReq.
        AccountAuthParams params = new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
                .setAuthorizationCode()
                .createParams();
        AccountAuthService service = AccountAuthManager.getService(this, params);
        // 8888: 华为账号登录的请求码，在 onActivityResult 中处理
        startActivityForResult(service.getSignInIntent(), 8888);
    }

    /**
     * Consent given through the dialog. It ticks the icon and sets agreed so later taps skip the
     * dialog, then continues with the Huawei sign-in.
     */
    private void onAgreeConfirmed(PrivacyDialog dialog) {
        dialog.dismiss();
        this.agreeCheckbox.setImageResource(R.mipmap.rf_check_turday);
        this.agreed = true;
        signInWithHuawei();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to QqHelper first, whatever its request code, before the Huawei branch
        // is checked.
        QqHelper.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8888) {
            // An unsuccessful task, whether cancelled or failed, takes the else branch with a
            // toast and a logged status code.
            Task<AuthAccount> authAccountTask = AccountAuthManager.parseAuthResultFromIntent(data);
            if (authAccountTask.isSuccessful()) {
                // The sign-in is successful, and the authorization code is obtained.
                AuthAccount authAccount = authAccountTask.getResult();
                Log.i("登录页面", "serverAuthCode obtained");
                // The loading dialog opened here is closed in loginHw's onSuccess or onFail.
                showLoadingDialog("正在登录中...");
                loginHw(authAccount.getAuthorizationCode());
            } else {
                dismissDialog();
                // The sign-in failed. Find the failure cause from the status code.
                ToastHelper.showToast("登录失败");
                Exception exception = authAccountTask.getException();
                ApiException apiException = (ApiException) exception;
                String errorCode = Integer.toString(apiException.getStatusCode());
                Log.e("登录页面", "sign in failed:" + errorCode);
            }
        }
    }

    /**
     * Reads the OAID and the WebView user agent from AppConfig2. Each is computed and stored
     * only when empty, so later logins reuse the stored value. Android ID and IMEI are sent as
     * stored. bdId carries the IMEI value, and idfa is always empty.
     */
    private void loginHw(String code) {
        String oAID = AppConfig2.getDeviceOAID();
        if (TextUtils.isEmpty(oAID)) {
            oAID = DeviceIdUtils.getOAID(RFSignInActivity.this);
            AppConfig2.setDeviceOAID(oAID);
        }
        String webViewUA = AppConfig2.getWebViewUA();
        String androidID = AppConfig2.getAndroidID();
        String iMEI = AppConfig2.getIMEI();
        if (TextUtils.isEmpty(webViewUA)) {
            webViewUA = WebViewUtils.getWebViewUA(this.getApplicationContext());
            AppConfig2.setWebViewUA(webViewUA);
        }
        // These aliases hold exactly the values read or computed above; no further change happens
        // before they go into the DTO.
        String deviceOAID = oAID;
        String androidID2 = androidID;
        String imei2 = iMEI;
        String ua = webViewUA;
        LoginReq req = new LoginReq();
        LoginReq.UniqueDeviceInfoDTO dto = new LoginReq.UniqueDeviceInfoDTO();
        dto.setOaid(deviceOAID);
        dto.setAndroidId(androidID2);
        dto.setImei(imei2);
        // bdId is assigned directly and carries the same value as imei.
        dto.bdId = imei2;
        dto.setIdfa("");
        dto.setUa(ua);
        req.setUniqueDeviceInfo(dto);
        // A new random UUID is made for each request, so the anonymous id differs on every login
        // attempt.
        req.setAnonymousDeviceId(UUID.randomUUID().toString());
        req.setCode(code);
        ApiFactory.getLoginApi().loginHw(req).observe(this, new BaseObserver<>(new BaseObserverCallBack<ApiResponse<Usern>>() {
            @Override
            public void onSuccess(ApiResponse<Usern> apiResponse) {
                RFSignInActivity.this.dismissDialog();
                // Data is saved only when both data and userInfo are non-null. Otherwise the
                // dialog closes, nothing is stored and the screen stays open.
                if (apiResponse.getData() != null) {
                    Usern.UserInfoDTO user = apiResponse.getData().getUserInfo();
                    if (user != null) {
                        // Token, profile and membership are saved before triggerUserAppSwitch,
                        // whose onFinish marks the user logged in and closes the screen.
                        AppPrefs.setToken(apiResponse.getData().getJwt());
                        AppPrefs.setOpenid(user.getUserId());
                        AppPrefs.setNickname(user.getNickname());
                        AppPrefs.setHeadimgurl(user.getAvatar());
                        AppPrefs.setPoint(user.getRemainNum());
                        AppPrefs.setLevel(user.vipLevel);
                        UserConfig.setMemberStatus(user.getMemberStatus());
                        UserConfig.setMemberTime(user.getMemberExpireTimeStr());
                        RFSignInActivity.triggerUserAppSwitch(RFSignInActivity.this);
                    }
                }
            }

            @Override
            public void onFail(String errorMsg) {
                // Shows the server message and closes the loading dialog; the user stays on this
                // screen and can try again.
                super.onFail(errorMsg);
                RFSignInActivity.this.showToast(errorMsg);
                RFSignInActivity.this.dismissDialog();
            }
        }));
    }


    /**
     * Builds the same request as loginHw, but with the code from WxShareHelper, and sends it to
     * loginViaWeChat. Here onSuccess also guards against a null apiResponse.
     */
    private void wxLogin() {
        WxShareHelper.login(RFSignInActivity.this, new SocialCallback() {
            @Override
            public void loginSuccess(String code, String info1, String info2, String info3) {
                // The loading dialog opens only once a code arrives; Fail and Cancel close it
                // without sending any request.
                showLoadingDialog("正在登录中...");
                String deviceOAID = AppConfig2.getDeviceOAID();
                if (TextUtils.isEmpty(deviceOAID)) {
                    deviceOAID = DeviceIdUtils.getOAID(RFSignInActivity.this);
                    AppConfig2.setDeviceOAID(deviceOAID);
                }
                String webViewUA = AppConfig2.getWebViewUA();
                String androidID = AppConfig2.getAndroidID();
                String iMEI = AppConfig2.getIMEI();
                if (TextUtils.isEmpty(webViewUA)) {
                    webViewUA = WebViewUtils.getWebViewUA(RFSignInActivity.this.getApplicationContext());
                    AppConfig2.setWebViewUA(webViewUA);
                }
                // The identifiers follow the same rule as in loginHw. OAID and user agent are
                // computed and stored only when empty, while Android ID and IMEI are sent as
                // stored.
                String deviceOAID2 = deviceOAID;
                String imei2 = iMEI;
                String androidID2 = androidID;
                String ua = webViewUA;
                Log.e("登录ua", ua);
                LoginReq req = new LoginReq();
                LoginReq.UniqueDeviceInfoDTO dto = new LoginReq.UniqueDeviceInfoDTO();
                dto.setOaid(deviceOAID2);
                dto.bdId = imei2;
                dto.setAndroidId(androidID2);
                dto.setImei(imei2);
                dto.setIdfa("");
                dto.setUa(ua);
                req.setUniqueDeviceInfo(dto);
                req.setAnonymousDeviceId(UUID.randomUUID().toString());
                req.setCode(code);
                ApiFactory.getLoginApi().loginViaWeChat(req).observe(RFSignInActivity.this, new BaseObserver<>(new BaseObserverCallBack<ApiResponse<Usern>>() {
                    @Override
                    public void onSuccess(ApiResponse<Usern> apiResponse) {
                        RFSignInActivity.this.dismissDialog();
                        // Same saving rule as in loginHw. Missing data or userInfo leaves the
                        // screen open with nothing stored.
                        if (apiResponse != null && apiResponse.getData() != null) {
                            Usern.UserInfoDTO user = apiResponse.getData().getUserInfo();
                            if (user != null) {
                                AppPrefs.setToken(apiResponse.getData().getJwt());
                                Log.e("用户ID", user.getUserId());
                                AppPrefs.setOpenid(user.getUserId());
                                AppPrefs.setNickname(user.getNickname());
                                AppPrefs.setHeadimgurl(user.getAvatar());
                                AppPrefs.setPoint(user.getRemainNum());
                                AppPrefs.setLevel(user.vipLevel);
                                UserConfig.setMemberStatus(user.getMemberStatus());
                                UserConfig.setMemberTime(user.getMemberExpireTimeStr());
                                RFSignInActivity.triggerUserAppSwitch(RFSignInActivity.this);

                            }
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        super.onFail(errorMsg);
                        RFSignInActivity.this.showToast(errorMsg);
                        RFSignInActivity.this.dismissDialog();
                    }
                }));
            }

            // Fail shows the given text as a toast and closes any loading dialog.
            @Override
            public void Fail(String code) {
                RFSignInActivity.this.showToast(code);
                RFSignInActivity.this.dismissDialog();
            }

            // Left empty; only login outcomes are handled by this callback.
            @Override
            public void shareSuccess(String code) {
            }

            // Cancel closes any loading dialog and shows no message.
            @Override
            public void Cancel() {
                RFSignInActivity.this.dismissDialog();
            }
        });
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        RelativeLayout wxLoginButton;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rf_activity_signin);
        wxLoginButton = findViewById(R.id.wx_login_button);
        RelativeLayout huaweiLoginButton = findViewById(R.id.signInButton);
        TextView wxLoginText = findViewById(R.id.wx_login_text);
        this.agreeCheckbox = findViewById(R.id.agreeCheckbox);
        this.userAgreementText = findViewById(R.id.userAgreementText);
        this.privacyPolicyText = findViewById(R.id.privacyPolicyText);
        // On the Huawei channel both buttons show, and the wx button uses login4sign_wx with dark
        // text. Elsewhere the Huawei button is removed, and the wx button uses login4sign with
        // white text.
        if (VipActivity.isHwChannel()) {
            huaweiLoginButton.setVisibility(View.VISIBLE);
            wxLoginButton.setBackgroundResource(R.drawable.login4sign_wx);
            wxLoginText.setTextColor(Color.parseColor("#FF333333"));
        } else {
            huaweiLoginButton.setVisibility(View.GONE);
            wxLoginButton.setBackgroundResource(R.drawable.login4sign);
            wxLoginText.setTextColor(Color.parseColor("#FFFFFFFF"));
        }
        // The checkbox and the Huawei button share one listener class, told apart by the 0 and 1
        // arguments.
        agreeCheckbox.setOnClickListener(new RFSignInClickListener(this, 0));
        huaweiLoginButton.setOnClickListener(new RFSignInClickListener(this, 1));
        // Closing here skips login entirely; no login state is set or posted.
        findViewById(R.id.close_button).setOnClickListener(v -> RFSignInActivity.this.finish());
        this.userAgreementText.setOnClickListener(v -> ActivityNavigator.intentActivity(RFSignInActivity.this, RFUserAgreementActivity.class));
        this.privacyPolicyText.setOnClickListener(v -> ActivityNavigator.intentActivity(RFSignInActivity.this, RFPolicyActivity.class));
        // Mirrors onLoginClick for the wx path. Without consent, the dialog confirmation ticks the
        // box, sets agreed and starts wxLogin. The return stops wxLogin from also running straight
        // away.
        wxLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!RFSignInActivity.this.agreed) {
                    PrivacyDialog dialog = new PrivacyDialog(RFSignInActivity.this);
                    dialog.setListerner(() -> {
                        dialog.dismiss();
                        agreeCheckbox.setImageResource(R.mipmap.rf_check_turday);
                        RFSignInActivity.this.agreed = true;
                        wxLogin();
                    });
                    dialog.show();
                    return;
                }

                wxLogin();
            }
        });
    }

}
