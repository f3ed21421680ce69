/*
 * A full-screen dialog fragment collects a phone number, real name and ID card number, checks them
 * locally, then sends them with the stored openId to the login API's ID card check. A loading
 * dialog covers the request and is dismissed on either outcome. On success the registered
 * listener's onOK is called. setOpenId must come before the submit tap, because the request reads
 * the openId field at that moment. The close button only dismisses the fragment.
 */
package com.valrifen.cn.view;

import app.dialog.LoadingDialog;

import app.common.ToastHelper;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.valrifen.cn.R;
import com.valrifen.cn.databinding.AuthPopBinding;
import com.valrifen.cn.http.livedata.ApiResponse;
import com.valrifen.cn.http.livedata.BaseObserver;
import com.valrifen.cn.http.livedata.BaseObserverCallBack;

import java.util.HashMap;
import java.util.regex.Pattern;

import app.api.ApiFactory;

public class AuthPopup extends DialogFragment {

    public LoadingDialog loadingDialog=null;

    /**
     * The loading dialog is built lazily on the first call and reused afterwards, so connectStatus
     * takes effect only when the dialog is created; back press and outside taps cannot cancel it.
     */
    public void showLoadingDialog(String connectStatus) {
        if (loadingDialog==null){
            loadingDialog = new LoadingDialog(getActivity(), connectStatus);
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
        }

        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    /**
     * This only hides the dialog and keeps the instance, so the next submission can show it again.
     */
    public void dismissDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is frameless with a light Holo theme; onStart then replaces the window
        // background with a colour resource.
        int style = DialogFragment.STYLE_NO_FRAME;
        int theme = android.R.style.Theme_Holo_Light;
        setStyle(style, theme);
     }

    public AuthPopBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in a field because the click handlers set up in onViewCreated read
        // the input fields through it.
        binding = AuthPopBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the reference here means a later showLoadingDialog builds a new dialog for the
        // current activity.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.color_000000_6)));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.callBtn.setOnClickListener((t) -> {
            dismiss();
        });

        // Checks run in a fixed order: phone empty, phone format, name, then ID number. The first
        // failure shows a toast and returns, so no request is sent.
        binding.callTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone=binding.editCode2.getText().toString();

                if (TextUtils.isEmpty(phone)){
                    ToastHelper.showToast("请输入手机号码");
                    return;
                }
                if (isValidPhoneNumber(phone)==false){
                    ToastHelper.showToast("请输入正确的手机号码");
                    return;
                }


                String userName=binding.editCode1.getText().toString();
                if (TextUtils.isEmpty(userName)){
                    ToastHelper.showToast("请输入真实名字信息");
                    return;
                }

                String ids=binding.editCode.getText().toString();
                if (TextUtils.isEmpty(ids)){
                    ToastHelper.showToast("请输入身份证号码信息");
                    return;
                }

                showLoadingDialog("校验身份信息");

                // openId is put in as it stands, even if setOpenId was never called.
                HashMap<String, String> map=new HashMap<>();
                map.put("openId",openId);
                map.put("phone",phone);
                map.put("username",userName);
                map.put("idCard",ids);

                // Observing with the view lifecycle owner ties delivery of the result to this
                // fragment's view.
                ApiFactory.getLoginApi().checkIdCard(map).observe(getViewLifecycleOwner(),
                        new BaseObserver<ApiResponse>(new BaseObserverCallBack<ApiResponse>() {
                            @Override
                            public void onFail(String code) {
                                super.onFail(code);
                                dismissDialog();
                                ToastHelper.showToast(" 身份信息校验出错，请重新输入");
                            }

                            @Override
                            public void onSuccess(ApiResponse apiResponse) {
                                dismissDialog();
                                if (listener!=null) {
                                    listener.onOK();
                                }
                            }
                        }));

            }
        });
    }

    /**
     * For example, "13812345678" passes: a leading 1, a second digit from 3 to 9, then nine more
     * digits, eleven digits in total. "12812345678" fails on the second digit, and a twelve-digit
     * string fails because of the anchors.
     */
    private boolean isValidPhoneNumber(String phoneNumber) {
        if (phoneNumber == null || phoneNumber.isEmpty()) {
            return false;
        }
        // 简单的手机号格式校验，这里假设手机号码为11位数字
        return Pattern.matches("^1[3-9]\\d{9}$", phoneNumber);
    }

    public String openId;


    public AuthListener listener;

    public void setOpenId(String id) {
        this.openId=id;
    }

    public interface AuthListener{
        void onOK();
    }

    public void setListener(AuthListener listener) {
        this.listener=listener;
    }
}
