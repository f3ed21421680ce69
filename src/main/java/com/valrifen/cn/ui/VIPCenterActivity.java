/*
 * Screen that shows sign-in or membership detail from the login API, with a back button that
 * closes it. The request result is delivered through a LiveData observed with this activity as
 * lifecycle owner.
 */
package com.valrifen.cn.ui;

import app.api.ApiFactory;
import app.listeners.SignVipCallback;

import android.os.Bundle;
import android.view.View;

import com.valrifen.cn.base.BaseActivity;
import com.valrifen.cn.databinding.ActivityVipCenterBinding;
import com.valrifen.cn.http.livedata.BaseObserver;

import handlers.BackClickListener;

public class VIPCenterActivity extends BaseActivity {

    public ActivityVipCenterBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVipCenterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.back.setOnClickListener(new BackClickListener(this));

        // Observing with this as owner stops delivery once the activity is destroyed, and
        // SignVipCallback receives the result through BaseObserver.
        ApiFactory.getLoginApi().getSignDetail().observe(this, new BaseObserver<>(new SignVipCallback(this)));

    }

    private void goBack(View view) {
        finish();
    }

    // Entry point used by BackClickListener to reach the private handler
    public static void dispatchBackClick(VIPCenterActivity activity, View view) {
        activity.goBack(view);
    }
}
