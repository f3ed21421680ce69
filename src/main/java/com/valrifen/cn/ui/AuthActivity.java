/*
 * Checks the phone, the name and then the ID number in that order, stopping at the first empty or
 * malformed field with a toast. When all three pass, it shows a loading dialog and sends them with
 * the stored openId to checkIdCard. Success closes the screen, and failure leaves it open with the
 * inputs kept for another try.
 */
package com.valrifen.cn.ui;

import app.api.ApiFactory;
import app.common.AppPrefs;
import app.common.ToastHelper;
import app.listeners.AuthClickListener;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.valrifen.cn.base.BaseActivity;
import com.valrifen.cn.databinding.ActivityAuthBinding;
import com.valrifen.cn.http.livedata.ApiResponse;
import com.valrifen.cn.http.livedata.BaseObserver;
import com.valrifen.cn.http.livedata.BaseObserverCallBack;

import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * Real-name verification as a screen: the same checks and the same checkIdCard request as
 * view.AuthPopup. The three inputs sit under the popup's ids: edit_code (phoneEditText) takes the
 * ID number, edit_code1 (codeEditText) the name and edit_code2 (passwordEditText) the phone.
 */
public class AuthActivity extends BaseActivity {

    public ActivityAuthBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAuthBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backImage.setOnClickListener(new AuthClickListener(this, 0));
        binding.titleText.setOnClickListener(new AuthClickListener(this, 1));
    }

    public static void onBackClicked(AuthActivity activity, View view) {
        activity.finish();
    }

    public static void onSubmitClicked(AuthActivity activity, View view) {
        activity.submit();
    }

    private void submit() {
        String phone = binding.passwordEditText.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.showToast("请输入手机号码");
            return;
        }
        // The phone must be exactly 11 digits: a 1, then a digit from 3 to 9, then nine more
        // digits. A 1 followed by 2 fails, and so do 10 or 12 digits.
        if (!Pattern.matches("^1[3-9]\\d{9}$", phone)) {
            ToastHelper.showToast("请输入正确的手机号码");
            return;
        }
        // The name is only checked for emptiness, so any non-empty text is sent.
        String userName = binding.codeEditText.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            ToastHelper.showToast("请输入真实名字信息");
            return;
        }
        // The ID number is also only checked for emptiness, and its format is not checked here.
        String ids = binding.phoneEditText.getText().toString();
        if (TextUtils.isEmpty(ids)) {
            ToastHelper.showToast("请输入身份证号码信息");
            return;
        }

        showLoadingDialog("校验身份信息");
        HashMap<String, String> map = new HashMap<>();
        map.put("openId", AppPrefs.getOpenId());
        map.put("phone", phone);
        map.put("username", userName);
        map.put("idCard", ids);
        // The observer is tied to this activity's lifecycle, so neither callback runs once the
        // screen is destroyed.
        ApiFactory.getLoginApi().checkIdCard(map).observe(this, new BaseObserver<ApiResponse>(new BaseObserverCallBack<ApiResponse>() {
            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                dismissDialog();
                // After the base handling, this shows a fixed retry message instead of msg.
                ToastHelper.showToast(" 身份信息校验出错，请重新输入");
            }

            @Override
            public void onSuccess(ApiResponse apiResponse) {
                dismissDialog();
                ToastHelper.showToast("认证成功");
                // Nothing is returned to the caller; the screen just closes.
                finish();
            }
        }));
    }
}
