/*
 * Static string helpers: a blank check, Base64 encoding and capture of a stack trace as text.
 */
package util;

import android.util.Base64;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;

public class CommonUtils {

    /**
     * Null, empty or only whitespace.
     */
    public static boolean isBlank(String str) {
        // trim strips leading and trailing characters up to the space code, so a string of only
        // tabs counts as blank, and null is caught before trim is reached.
        return str == null || str.trim().length() == 0;
    }

    /**
     * Base64 of the UTF-8 bytes, on one line.
     */
    public static String encode(String str) {
        return Base64.encodeToString(str.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * Prints the full trace, with its causes, into an in-memory writer and returns the collected
     * text.
     */
    public static String getStackTraceString(Throwable e) {
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
