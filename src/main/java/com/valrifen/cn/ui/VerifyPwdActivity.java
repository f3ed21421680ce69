/*
 * Password check screen: the soft keyboard opens on start, and a completed entry in verifyEditText
 * reaches handlePassword through PasswordInputListener and dispatchPassword. A match with the
 * password stored in AppPrefs broadcasts "CHILD" on LiveDataBus, turns the child switch off and
 * closes the screen. A mismatch shows a toast and leaves the screen open for another try. Back
 * presses, the return image and a successful check all leave through back().
 */
package com.valrifen.cn.ui;

import listeners.PasswordInputListener;

import app.common.AppPrefs;
import app.common.InputMethodUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valrifen.cn.base.BaseActivity;
import com.valrifen.cn.databinding.ActivityVerifyPwdBinding;
import com.valrifen.cn.uitls.LiveDataBus;

import handlers.BackClickListener;

public class VerifyPwdActivity extends BaseActivity {
    public ActivityVerifyPwdBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVerifyPwdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.returnImg.setOnClickListener(new BackClickListener(this));
        binding.verifyEditText.addInputCompleteListener(new PasswordInputListener(this));
        // Opens the keyboard right away so the user can start typing without tapping the field.
        binding.verifyEditText.showSoftKeyBoard();
    }

    private void handleBackClick(View view) {
        back();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    private void back() {
        // Hides the keyboard before finishing so it does not stay up over the previous screen.
        InputMethodUtils.hideInputMethod(this);
        finish();
    }

    private void handlePassword(String pwd) {
        // pwd must not be null here, because equals is called on it.
        if (pwd.equals(AppPrefs.getPwd())) {
            // Subscribers listening on the "CHILD" key are told about the change before the switch
            // is stored as off.
            LiveDataBus.get().with("CHILD").postValue("CHILD");
            AppPrefs.setChildSwitch(false);
            back();
        } else {
            showToast("密码不正确");
        }
    }

    /**
     * Opens this screen with a plain explicit Intent and no extras or flags.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, VerifyPwdActivity.class);
        context.startActivity(intent);
    }

    // Entry point used by PasswordInputListener to reach the private handler
    public static void dispatchPassword(VerifyPwdActivity activity, String pwd) {
        activity.handlePassword(pwd);
    }

    // Entry point used by BackClickListener to reach the private handler
    public static void dispatchBackClick(VerifyPwdActivity activity, View view) {
        activity.handleBackClick(view);
    }
}
