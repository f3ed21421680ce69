// Stand-in for the Xiaomi game payment SDK (not served here): its dp-to-pixel helper.
package com.xiaomi.hy.dj.utils;

import android.content.Context;

public class DensityUtils {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
