package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 页面跳转
 */
public class ActivityNavigator {

    public static void intentActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /**
     * Transition for the activity just started; type 1 fades the new screen in over the old one.
     */
    public static void ActivityAnimator(Activity activity, int type) {
        if (type == 1) {
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}
