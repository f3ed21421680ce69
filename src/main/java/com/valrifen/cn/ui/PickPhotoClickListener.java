/*
 * Handles taps on the title text by requesting camera permission. The outcome goes to a
 * PickPhotoPermissionCallback that holds this listener and, through it, the activity.
 */
package com.valrifen.cn.ui;

import permission.PermissionHelper;

import android.view.View;

public class PickPhotoClickListener implements View.OnClickListener {
    public final ChooseActivity activity;

    public PickPhotoClickListener(ChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PermissionHelper.applyCameraPermission(this.activity, new PickPhotoPermissionCallback(this));
    }
}
