/*
 * Handles taps on the third image button by requesting camera permission. It passes itself to a
 * TakePhotoPermissionCallback, which reaches the activity through it.
 */
package com.valrifen.cn.ui;

import permission.PermissionHelper;

import android.view.View;

public class TakePhotoClickListener implements View.OnClickListener {
    public final ChooseActivity activity;

    public TakePhotoClickListener(ChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PermissionHelper.applyCameraPermission(this.activity, new TakePhotoPermissionCallback(this));
    }
}
