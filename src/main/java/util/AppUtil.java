/*
 * Stores the application context from init in a static field; it is null until init runs.
 */
package util;

import android.content.Context;

public class AppUtil {

    public static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
