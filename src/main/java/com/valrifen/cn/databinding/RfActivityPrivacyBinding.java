/*
 * Binds the privacy screen's layout, whose root is a RelativeLayout. `inflate` builds the tree
 * from `R.layout.rf_activity_privacy` and passes it to `bind`. `bind` requires six child ids and
 * throws a NullPointerException naming the first one that is absent. The binding keeps the root,
 * the WebView, the back image and the title text as fields.
 */
package com.valrifen.cn.databinding;

import com.valrifen.cn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** 隐私页面控件绑定。 */
public final class RfActivityPrivacyBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * The `web_view` child, which renders the privacy content.
     */
    @NonNull
    public final WebView webView;

    /**
     * The `iv_return` image, the same id that the photo screens bind as `firstImage`.
     */
    @NonNull
    public final ImageView backButton;

    /**
     * Comes from `head_title`, not from `privacy_text`, which `bind` also requires.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Argument order matches the constructor call at the end of `bind`; only `rootLayout`,
     * `webView`, `backButton` and `titleText` are assigned to fields.
     */
    private RfActivityPrivacyBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull WebView webView,
            @NonNull ImageView backButton,
            @NonNull TextView textView5,
            @NonNull ScrollView scrollView,
            @NonNull TextView titleText,
            @NonNull RelativeLayout view
    ) {
        this.rootLayout = rootLayout;
        this.webView = webView;
        this.backButton = backButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RfActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RfActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with `attachToRoot` false, so the layout root is what reaches `bind`;
        // `parent` may only supply layout params.
        View view = inflater.inflate(R.layout.rf_activity_privacy, parent, false);
        // Needs a non-null `parent` when true, because `addView` is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RfActivityPrivacyBinding bind(@NonNull View view) {
        WebView webView = ViewBindings.findChildViewById(view, R.id.web_view);
        if (webView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.web_view));
        }
        ImageView backButton = ViewBindings.findChildViewById(view, R.id.iv_return);
        if (backButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_return));
        }
        TextView textView5 = ViewBindings.findChildViewById(view, R.id.privacy_text);
        if (textView5 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.privacy_text));
        }
        // Requires a ScrollView under `privacy_scroll`; a view of another type under that id fails
        // here with ClassCastException rather than NullPointerException.
        ScrollView scrollView = ViewBindings.findChildViewById(view, R.id.privacy_scroll);
        if (scrollView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.privacy_scroll));
        }
        TextView titleText = ViewBindings.findChildViewById(view, R.id.head_title);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.head_title));
        }
        RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, R.id.header_layout);
        if (relativeLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.header_layout));
        }
        // Expects the layout's root element to be a RelativeLayout; the cast throws otherwise.
        return new RfActivityPrivacyBinding((RelativeLayout) view, webView, backButton, textView5, scrollView, titleText, relativeLayout);
    }
}
