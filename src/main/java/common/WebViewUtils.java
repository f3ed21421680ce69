package common;

import android.content.Context;
import android.webkit.WebSettings;

public class WebViewUtils {

    /**
     * The system WebView's default user agent.
     */
    public static String getWebViewUA(Context context) {
        return WebSettings.getDefaultUserAgent(context);
    }
}
