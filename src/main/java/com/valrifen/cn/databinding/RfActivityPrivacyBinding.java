package com.valrifen.cn.databinding;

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
    /**
     * bind() throws if any looked-up view is missing, so every field here is non-null.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final WebView webView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView titleText;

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
        // attachToRoot stays false so that bind() receives the inflated root. Passing a null
        // parent with attachToParent true throws at addView.
        View view = inflater.inflate(2131558647, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RfActivityPrivacyBinding bind(@NonNull View view) {
        // Only descendants of view are searched, so the root RelativeLayout is never matched here.
        // The first missing ID ends binding with a NullPointerException naming that resource.
        WebView webView = ViewBindings.findChildViewById(view, 2131362569);
        if (webView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362569));
        }
        // The photo-detect and take-photo bindings look up this same ID. A successful lookup
        // therefore does not show which layout view was inflated from.
        ImageView backButton = ViewBindings.findChildViewById(view, 2131362570);
        if (backButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362570));
        }
        TextView textView5 = ViewBindings.findChildViewById(view, 2131362640);
        if (textView5 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362640));
        }
        ScrollView scrollView = ViewBindings.findChildViewById(view, 2131362656);
        if (scrollView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362656));
        }
        TextView titleText = ViewBindings.findChildViewById(view, 2131362664);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362664));
        }
        RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, 2131362666);
        if (relativeLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362666));
        }
        // The cast requires the root to be a RelativeLayout, or it throws ClassCastException.
        return new RfActivityPrivacyBinding((RelativeLayout) view, webView, backButton, textView5, scrollView, titleText, relativeLayout);
    }
}
