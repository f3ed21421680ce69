/*
 * Wraps one of two static callbacks on the photo-show handler, together with its message, as a
 * Runnable; the case index passed to the constructor decides which one runs.
 */
package app.ui.handlers;

import com.valrifen.cn.ui.customize.CustomizePhotoShowActivity$14$1;

public final class CustomizePhotoShowRunnable implements Runnable {
    public final CustomizePhotoShowActivity$14$1 handler;
    public final String message;
    public final int caseIndex;

    public CustomizePhotoShowRunnable(CustomizePhotoShowActivity$14$1 handler, String message, int caseIndex) {
        this.caseIndex = caseIndex;
        this.handler = handler;
        this.message = message;
    }

    @Override
    public final void run() {
        // Unlike the choose and video-show runnables, index 0 here means success and every other
        // value means failure, so callers must pass indices that match this class.
        switch (caseIndex) {
            case 0 ->
                    CustomizePhotoShowActivity$14$1.handleSuccess(handler, message);
            default -> CustomizePhotoShowActivity$14$1.handleFail(handler, message);
        }
    }
}
