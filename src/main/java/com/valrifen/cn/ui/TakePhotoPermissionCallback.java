/*
 * Handles the permission result for the capture button. On failure it shows PermissionDialog,
 * which leads to permission settings; on success it captures a photo from the in-app preview.
 */
package com.valrifen.cn.ui;

import app.dialog.PermissionDialog;

import helper.SettingsHelper;

import permission.PermissionHelper;

import java.util.Map;

public class TakePhotoPermissionCallback implements PermissionHelper.PermissionCallback {
    public final TakePhotoClickListener clickListener;

    public TakePhotoPermissionCallback(TakePhotoClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void requestPermissionFail(Map<String, Boolean> blockedPermissions) {
        new PermissionDialog(this.clickListener.activity, () -> {
            SettingsHelper.gotoPermission(TakePhotoPermissionCallback.this.clickListener.activity);
        });
    }

    @Override
    public void requestPermissionSuccess() {
        ChooseActivity activity = this.clickListener.activity;
        // takePhoto calls cameraHelper directly. When permission was not granted at startup, init
        // must create and open the helper first.
        if (activity.cameraHelper == null) {
            ChooseActivity.callInit(activity);
        }

        ChooseActivity.callTakePhoto(this.clickListener.activity);
    }
}
