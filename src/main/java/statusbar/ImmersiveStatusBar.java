package statusbar;

import android.app.Activity;
import android.view.View;

public class ImmersiveStatusBar {

    /**
     * darkFont true gives dark status bar icons and text (for light backgrounds), false light ones.
     */
    public static void setImmersiveStatusBar(Activity activity, boolean darkFont) {
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (darkFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
