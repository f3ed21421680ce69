package events;

import android.app.Application;

import sdk.SdkContext;

public class EventRegistry {

    /**
     * Called from AppApplication.initSDK, once the privacy agreement is accepted.
     */
    public static void register(Application application) {
        SdkContext.getInstance().init(application);
    }
}
