/*
 * Packages either the failure or the success callback of the given handler, together with its
 * message, so that it can be run later as a Runnable; the constructor's case index picks which
 * one.
 */
package app.ui.handlers;

import com.valrifen.cn.ui.customize.CustomizeChooseActivity$4$1;

public final class CustomizeChooseRunnable implements Runnable {
    public final CustomizeChooseActivity$4$1 handler;
    public final String message;
    public final int caseIndex;

    public CustomizeChooseRunnable(CustomizeChooseActivity$4$1 handler, String message, int caseIndex) {
        this.caseIndex = caseIndex;
        this.handler = handler;
        this.message = message;
    }

    @Override
    public final void run() {
        // Only index 0 reports failure; every other value reports success.
        switch (caseIndex) {
            case 0 ->
                    CustomizeChooseActivity$4$1.callFailHandler(handler, message);
            default -> CustomizeChooseActivity$4$1.callSuccessHandler(handler, message);
        }
    }
}
