/*
 * Reads a context's display metrics to get the screen width in pixels and to convert dp or dimen
 * resources to pixels.
 */
package app.common;

import android.content.Context;

/**
 * 屏幕尺寸与单位换算
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel; for example, 10 dp at density
        // 2.75 is 27.5 + 0.5, which gives 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Pixel size of a dimen resource.
     */
    public static int getDimePx(Context context, int dimenId) {
        return context.getResources().getDimensionPixelSize(dimenId);
    }
}
