/*
 * Shows centered toasts built from a custom multi-line TextView, either on a given context or on
 * the application instance held by AppApplication.
 */
package app.common;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.valrifen.cn.base.AppApplication;

public class ToastHelper {

    public static void Toast(Context context, CharSequence text, int duration) {
        Toast toast = new Toast(context);
        toast.setDuration(duration);
        TextView textView = new TextView(context);
        // ARGB colors: the 0x88 alpha gives roughly half-opaque black behind fully opaque white
        // text.
        textView.setBackgroundColor(0x88000000);
        textView.setTextColor(0xffffffff);
        textView.setText(text);
        textView.setSingleLine(false);
        // Padding values are raw pixels, not density-independent units.
        textView.setPadding(20, 10, 20, 10);
        textView.setGravity(Gravity.CENTER);
        toast.setView(textView);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showToast(CharSequence text) {
        Toast(AppApplication.instance, text, Toast.LENGTH_SHORT);
    }


    public static void showHandlerToast(final CharSequence text) {
        // Posting to the main handler lets background threads call this; the other methods build
        // the Toast on the calling thread. This variant uses LENGTH_LONG.
        AppApplication.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast(AppApplication.instance, text, Toast.LENGTH_LONG);
            }
        });
    }

    public static void showLongToast(CharSequence text) {
        Toast(AppApplication.instance, text, Toast.LENGTH_LONG);
    }

    public static void showToast(Context context, CharSequence text) {
        Toast(context, text, Toast.LENGTH_SHORT);
    }
}
