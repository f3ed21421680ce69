/*
 * Formats and parses time strings with SimpleDateFormat in the device's default locale and time
 * zone.
 */
package com.valrifen.cn.uitls;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    public static String getNowTimeStr(String pattern) {
        // A new formatter is made on each call, so no SimpleDateFormat instance is shared between
        // threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    public static long getNowTimeLong() {
        return System.currentTimeMillis();
    }

    /**
     * Milliseconds of the time string read with pattern; 0 when it does not parse (e.g. "").
     */
    public static long getLongFromTimeStr(String pattern, String time) {
        try {
            // parse reads from the start of the string and ignores trailing text; for example, the
            // pattern "HH:mm" accepts "10:30 extra".
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
