package utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ActivityUtils {

    /**
     * prefix + the current time in dateFormat + suffix, e.g. ".../IMG-20240101120000.jpg".
     */
    public static String buildFilePath(SimpleDateFormat dateFormat, StringBuilder prefix, String suffix) {
        return prefix.append(dateFormat.format(new Date())).append(suffix).toString();
    }
}
