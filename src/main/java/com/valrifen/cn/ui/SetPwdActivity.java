/*
 * Lets the user set a password by entering it twice in verification fields. The first complete
 * entry is kept in firstPassword and reveals the second row. A matching second entry saves the
 * password, turns on the child switch, posts "CHILD" on LiveDataBus and closes; a mismatch only
 * shows a toast.
 */
package com.valrifen.cn.ui;

import app.common.AppPrefs;
import app.common.InputMethodUtils;
import app.common.ToastHelper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valrifen.cn.base.BaseActivity;
import com.valrifen.cn.databinding.ActivitySetPwdBinding;
import com.valrifen.cn.uitls.LiveDataBus;

public class SetPwdActivity extends BaseActivity {

    public ActivitySetPwdBinding binding;
    /**
     * Set only by handleFirstPassword; handleConfirmPassword compares against it and needs it to
     * be non-null.
     */
    public String firstPassword;

    public static void start(Context context) {
        Intent intent = new Intent(context, SetPwdActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Routed through back() so the soft keyboard is hidden before finishing.
        back();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySetPwdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.imageView.setOnClickListener(v -> back());
        binding.verifyEditText1.addInputCompleteListener(s -> handleFirstPassword(s));
        binding.verifyEditText2.addInputCompleteListener(s -> handleConfirmPassword(s));
        // Focus starts on the first field with the keyboard open.
        binding.verifyEditText1.showSoftKeyBoard();
    }

    private void back() {
        InputMethodUtils.hideInputMethod(this);
        finish();
    }

    public void handleFirstPassword(String s) {
        firstPassword = s;
        binding.hintText.setVisibility(View.GONE);
        binding.linearLayout2.setVisibility(View.VISIBLE);
        binding.verifyEditText2.showSoftKeyBoard();
    }

    public void handleConfirmPassword(String s) {
        if (firstPassword.equals(s)) {
            AppPrefs.setPwd(s);
            AppPrefs.setChildSwitch(true);
            // Posted after the password and switch are stored, so observers of "CHILD" can read
            // the updated values.
            LiveDataBus.get().with("CHILD").postValue("CHILD");
            back();
        } else {
            ToastHelper.showToast("两次密码不一致");
        }
    }
}
