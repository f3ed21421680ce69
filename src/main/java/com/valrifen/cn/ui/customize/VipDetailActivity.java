/*
 * Shows the VIP detail layout and closes the screen when the back view is tapped.
 */
package com.valrifen.cn.ui.customize;

import android.os.Bundle;
import android.view.View;

import com.valrifen.cn.base.BaseActivity;
import com.valrifen.cn.databinding.ActivityVipDetailBinding;

public class VipDetailActivity extends BaseActivity {

    public ActivityVipDetailBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVipDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    private void init() {
        // The tap calls onViewClicked, which finishes the activity and returns to the previous
        // screen.
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked();
            }
        });
    }

    public void onViewClicked() {
        finish();
    }
}
