/*
 * Forwards an activity result to ChooseActivity's gallery or camera handler. The integer fixed at
 * construction picks the handler, so one class type can back two separate result callbacks.
 */
package app.listeners;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.valrifen.cn.ui.ChooseActivity;

public final class ChooseResultCallback implements ActivityResultCallback {
    public final int classId;
    public final ChooseActivity activity;

    public ChooseResultCallback(ChooseActivity chooseActivity, int switchingClassId) {
        this.classId = switchingClassId;
        this.activity = chooseActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Zero goes to handleGalleryResult and any other value to handleCameraResult. The raw
        // Object is cast to ActivityResult, so a result of another type throws ClassCastException.
        switch (this.classId) {
            case 0:
                this.activity.handleGalleryResult((ActivityResult) obj);
                return;
            default:
                this.activity.handleCameraResult((ActivityResult) obj);
                return;
        }
    }
}
