/*
 * Handles the result of the camera permission request made when ChooseActivity is created. On
 * success it runs the activity's init step; on failure it shows a PermissionDialog whose action
 * opens permission settings through SettingsHelper.
 */
package com.valrifen.cn.ui;

import app.dialog.PermissionDialog;

import helper.SettingsHelper;

import permission.PermissionHelper;

import java.util.Map;

public class CameraPermissionCallback implements PermissionHelper.PermissionCallback {
    public final ChooseActivity activity;

    public CameraPermissionCallback(ChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestPermissionFail(Map<String, Boolean> blockedPermissions) {
        new PermissionDialog(this.activity, () -> {
            SettingsHelper.gotoPermission(CameraPermissionCallback.this.activity);
        });
    }

    @Override
    public void requestPermissionSuccess() {
        ChooseActivity.callInit(this.activity);
    }
}
