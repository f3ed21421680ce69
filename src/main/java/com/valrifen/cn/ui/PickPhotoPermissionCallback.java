/*
 * Handles the permission result for the title-text tap. On success it shows PhotoPickDialog, whose
 * choice PickPhotoListener routes back to the activity. On failure it shows PermissionDialog,
 * whose action opens permission settings. The activity is always reached through the stored click
 * listener.
 */
package com.valrifen.cn.ui;

import app.dialog.PermissionDialog;
import app.dialog.PhotoPickDialog;

import helper.SettingsHelper;

import permission.PermissionHelper;

import java.util.Map;

public class PickPhotoPermissionCallback implements PermissionHelper.PermissionCallback {
    public final PickPhotoClickListener clickListener;

    public PickPhotoPermissionCallback(PickPhotoClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void requestPermissionFail(Map<String, Boolean> blockedPermissions) {
        new PermissionDialog(this.clickListener.activity, () -> {
            SettingsHelper.gotoPermission(PickPhotoPermissionCallback.this.clickListener.activity);
        });
    }

    @Override
    public void requestPermissionSuccess() {
        new PhotoPickDialog(this.clickListener.activity, new PickPhotoListener(this));
    }
}
