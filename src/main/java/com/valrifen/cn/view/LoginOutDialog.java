/*
 * A blurred, modal popup tells the user about a logout. Outside taps and back press cannot close
 * it, so the confirm button is the only way out. That button dismisses the popup and asks the
 * application instance to log out and log in again.
 */
package com.valrifen.cn.view;

import android.content.Context;
import android.view.View;

import com.valrifen.cn.R;
import com.valrifen.cn.base.AppApplication;

import razerdp.basepopup.BasePopupWindow;

public class LoginOutDialog extends BasePopupWindow {

    public LoginOutDialog(Context context) {
        super(context);
        setContentView(createPopupById(R.layout.pop_login_out));
        setBlurBackgroundEnable(true);
        setOutSideDismiss(false);
        setOutSideTouchable(false);
        setBackPressEnable(false);

        View view = getContentView();

        // The popup is dismissed before the relogin starts, so it is already closing when the
        // application takes over.
        view.findViewById(R.id.confirm_button).setOnClickListener((l) -> {
               dismiss();
               AppApplication.instance.autoLoginOutAndReLogin();
        });
    }
}
