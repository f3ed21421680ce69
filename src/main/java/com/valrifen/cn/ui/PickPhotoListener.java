/*
 * Forwards the choice made in PhotoPickDialog to ChooseActivity, reached through the callback's
 * click listener. The camera option starts the system camera; the gallery option opens the image
 * picker.
 */
package com.valrifen.cn.ui;

import app.dialog.PhotoPickDialog;

public class PickPhotoListener implements PhotoPickDialog.PickListener {
    public final PickPhotoPermissionCallback permissionCallback;

    public PickPhotoListener(PickPhotoPermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    @Override
    public void onCamera() {
        ChooseActivity.callTakeCamera(this.permissionCallback.clickListener.activity);
    }

    @Override
    public void onGalary() {
        ChooseActivity.callPickImage(this.permissionCallback.clickListener.activity);
    }
}
