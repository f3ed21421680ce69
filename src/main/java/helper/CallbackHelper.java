package helper;

import app.common.Listener;

/**
 * Carries an int result, posted as a Runnable, back to its listener.
 */
public class CallbackHelper {

    public final Listener<Integer> listener;

    public CallbackHelper(Listener<Integer> listener) {
        this.listener = listener;
    }

    public static void handleResult(CallbackHelper helper, int result) {
        helper.listener.onListen(result);
    }
}
