package imei;

import android.content.Context;
import android.telephony.TelephonyManager;

public class ImeiUtils {

    /**
     * Empty when there is no phone service or the READ_PHONE_STATE permission is missing (always
     * the case for ordinary apps from Android 10 on).
     */
    @SuppressWarnings("deprecation")
    public static String get(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = manager.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }
}
