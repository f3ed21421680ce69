/*
 * Shows a static about screen with a version label set in code and a back button that finishes the
 * activity.
 */
package com.valrifen.cn.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.valrifen.cn.R;
import com.valrifen.cn.base.BaseActivity;

public class RFConcerningActivity extends BaseActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rf_activity_concerning);
        TextView textView = findViewById(R.id.version);
        // The version text is a fixed string, so it changes only when this line changes.
        textView.setText("版本号：4.1.1");
        findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


}
