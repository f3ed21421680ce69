/*
 * Wraps a result string so that a PhotoShowActivity$13$1 callback can be run later as a plain
 * Runnable; kind picks the success path when it is 0 and the fail path for any other value.
 */
package app.listeners;

import com.valrifen.cn.ui.PhotoShowActivity$13$1;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final PhotoShowActivity$13$1 callback;
    public final String text;

    public CallbackRunnable(PhotoShowActivity$13$1 callback, String text, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.text = text;
    }

    @Override
    public final void run() {
        // The same text is forwarded on both paths, so callers choose success or failure only
        // through kind.
        switch (this.kind) {
            case 0:
                PhotoShowActivity$13$1.invokeSuccessLambda(this.callback, this.text);
                break;
            default:
                PhotoShowActivity$13$1.invokeFailLambda(this.callback, this.text);
                break;
        }
    }
}
