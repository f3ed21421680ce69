/*
 * Handles the permission result for the switch-camera button. On failure it shows
 * PermissionDialog, which leads to permission settings; on success it switches the preview between
 * cameras.
 */
package com.valrifen.cn.ui;

import app.dialog.PermissionDialog;

import helper.SettingsHelper;

import permission.PermissionHelper;

import java.util.Map;

public class SwitchCameraPermissionCallback implements PermissionHelper.PermissionCallback {
    public final SwitchCameraClickListener clickListener;

    public SwitchCameraPermissionCallback(SwitchCameraClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void requestPermissionFail(Map<String, Boolean> blockedPermissions) {
        new PermissionDialog(this.clickListener.activity, () -> {
            SettingsHelper.gotoPermission(SwitchCameraPermissionCallback.this.clickListener.activity);
        });
    }

    @Override
    public void requestPermissionSuccess() {
        ChooseActivity activity = this.clickListener.activity;
        // cameraHelper is created only by init. If permission was first granted here rather than
        // at startup, init runs first to create and open the preview before switchCamera uses it.
        if (activity.cameraHelper == null) {
            ChooseActivity.callInit(activity);
        }

        this.clickListener.activity.cameraHelper.switchCamera();
    }
}
