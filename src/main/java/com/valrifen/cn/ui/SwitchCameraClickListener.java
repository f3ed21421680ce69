/*
 * Handles taps on the second image button by requesting camera permission. It passes itself to a
 * SwitchCameraPermissionCallback, which reaches the activity through it.
 */
package com.valrifen.cn.ui;

import permission.PermissionHelper;

import android.view.View;

public class SwitchCameraClickListener implements View.OnClickListener {
    public final ChooseActivity activity;

    public SwitchCameraClickListener(ChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PermissionHelper.applyCameraPermission(this.activity, new SwitchCameraPermissionCallback(this));
    }
}
