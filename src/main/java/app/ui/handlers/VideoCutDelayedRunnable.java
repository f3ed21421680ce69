/*
 * Holds a message and one of two static callbacks on the video-cut handler, to be run later as a
 * Runnable; the case index chosen at construction selects failure or success.
 */
package app.ui.handlers;

import com.valrifen.cn.ui.customize.VideoCutActivity$2$1;

public final class VideoCutDelayedRunnable implements Runnable {
    public final VideoCutActivity$2$1 handler;
    public final String message;
    public final int caseIndex;

    public VideoCutDelayedRunnable(VideoCutActivity$2$1 handler, String message, int caseIndex) {
        this.caseIndex = caseIndex;
        this.handler = handler;
        this.message = message;
    }

    @Override
    public final void run() {
        // Index 0 means failure; all other values mean success.
        switch (caseIndex) {
            case 0 ->
                    VideoCutActivity$2$1.handleFail(handler, message);
            default -> VideoCutActivity$2$1.handleSuccess(handler, message);
        }
    }
}
