/*
 * Wraps the video-show handler's failure or success callback and its message as a Runnable,
 * selected by the case index given at construction.
 */
package app.ui.handlers;

import com.valrifen.cn.ui.customize.CustomizeVideoShowActivity$13$1;

public final class CustomizeVideoShowRunnable implements Runnable {
    public final CustomizeVideoShowActivity$13$1 handler;
    public final String message;
    public final int caseIndex;

    public CustomizeVideoShowRunnable(CustomizeVideoShowActivity$13$1 handler, String message, int caseIndex) {
        this.caseIndex = caseIndex;
        this.handler = handler;
        this.message = message;
    }

    @Override
    public final void run() {
        // Index 0 reports failure and any other index reports success, the reverse of the
        // photo-show runnable's mapping.
        switch (caseIndex) {
            case 0 ->
                    CustomizeVideoShowActivity$13$1.handleFail(handler, message);
            default -> CustomizeVideoShowActivity$13$1.handleSuccess(handler, message);
        }
    }
}
