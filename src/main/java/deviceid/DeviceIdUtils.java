package deviceid;

import android.content.Context;
import android.provider.Settings;

/**
 * Device identifiers sent with reports and orders.
 */
public class DeviceIdUtils {

    public static String getAndroidID(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }

    /**
     * The OAID comes from the phone maker's identifier service (MSA), which this build does not
     * include, so it is always empty; the callers then go on without it (RFStartActivity stops
     * waiting after its second try).
     */
    public static String getOAID(Context context) {
        return "";
    }
}
