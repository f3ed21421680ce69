package sdk;

import android.content.Context;

/**
 * Holds the application context for the SDK parts; set once through init.
 */
public class SdkContext {
    private static final SdkContext INSTANCE = new SdkContext();

    private Context context;

    public static SdkContext getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
