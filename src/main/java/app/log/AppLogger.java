/*
 * Static logging front end that prefixes each message with the caller's class name and line number
 * and hands it to LogUploader.w, with level codes 1 for debug, 2 info, 3 warn and 4 error.
 */
package app.log;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import logging.LogUploader;

@SuppressLint("DefaultLocale")
public class AppLogger {

    public static void debug(String message) {
        String formatMessage = getEnhancedMessage(Thread.currentThread().getStackTrace(), message);
        LogUploader.w(formatMessage, 1);
    }

    public static void info(String message) {
        String formatMessage = getEnhancedMessage(Thread.currentThread().getStackTrace(), message);
        LogUploader.w(formatMessage, 2);
    }

    public static void warn(String message) {
        String formatMessage = getEnhancedMessage(Thread.currentThread().getStackTrace(), message);
        LogUploader.w(formatMessage, 3);
    }

    public static void error(String message) {
        String formatMessage = getEnhancedMessage(Thread.currentThread().getStackTrace(), message);
        LogUploader.w(formatMessage, 4);
    }

    @NonNull
    private static String getEnhancedMessage(StackTraceElement[] stackTrace, String message) {
        // Index 3 skips getStackTrace, getEnhancedMessage and the logging method itself
        StackTraceElement callerStack = stackTrace[3];
        // The array is captured inside the public level method, so its frames lead to that
        // method's caller; calling these through another helper makes the prefix name the helper,
        // e.g. "[com.x.Helper:12] text".
        return String.format("[%s:%d] %s", callerStack.getClassName(), callerStack.getLineNumber(), message);
    }


}
