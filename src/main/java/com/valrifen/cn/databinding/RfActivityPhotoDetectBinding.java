package com.valrifen.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** 拍照查验页面关键控件绑定。 */
public final class RfActivityPhotoDetectBinding implements ViewBinding {
    /**
     * Each field is non-null because bind() throws before the constructor runs if any looked-up
     * view is absent. Callers reach the layout only through these fields and getRoot().
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView failView;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout thirdLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Only bind() calls this, after it has checked every argument for null. The parameters arrive
     * in the same order in which bind() looks them up.
     */
    private RfActivityPhotoDetectBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ImageView firstImage,
            @NonNull ImageView imageView,
            @NonNull ImageView secondImage,
            @NonNull ImageView thirdImage,
            @NonNull LinearLayout firstLayout,
            @NonNull LinearLayout secondLayout,
            @NonNull ProgressBar imageView6,
            @NonNull ProgressBar progressBar,
            @NonNull RelativeLayout thirdLayout,
            @NonNull TextView textView3,
            @NonNull RelativeLayout view,
            @NonNull TextView titleText,
            @NonNull TextView textView5
    ) {
        this.rootLayout = rootLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.failView = imageView;
        this.thirdImage = thirdImage;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.progressBar = progressBar;
        this.thirdLayout = thirdLayout;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RfActivityPhotoDetectBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes have nothing to build LayoutParams from,
        // so they are not applied. A later addView falls back to the container's default
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RfActivityPhotoDetectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the layout root and not parent. A
        // non-null parent is still used to build matching LayoutParams for that root.
        View view = inflater.inflate(2131558646, parent, false);
        // parent must be non-null when attachToParent is true. Otherwise addView is called on null
        // and throws NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RfActivityPhotoDetectBinding bind(@NonNull View view) {
        // findChildViewById searches the descendants of view, never view itself, and returns null
        // when view is not a ViewGroup. The checks run in this order, so the exception names the
        // first missing ID.
        ImageView firstImage = ViewBindings.findChildViewById(view, 2131362570);
        if (firstImage == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362570));
        }
        ImageView imageView = ViewBindings.findChildViewById(view, 2131362593);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362593));
        }
        ImageView secondImage = ViewBindings.findChildViewById(view, 2131362598);
        if (secondImage == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362598));
        }
        ImageView thirdImage = ViewBindings.findChildViewById(view, 2131362608);
        if (thirdImage == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362608));
        }
        LinearLayout firstLayout = ViewBindings.findChildViewById(view, 2131362633);
        if (firstLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362633));
        }
        LinearLayout secondLayout = ViewBindings.findChildViewById(view, 2131362635);
        if (secondLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362635));
        }
        ProgressBar imageView6 = ViewBindings.findChildViewById(view, 2131362644);
        if (imageView6 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362644));
        }
        ProgressBar progressBar = ViewBindings.findChildViewById(view, 2131362646);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362646));
        }
        RelativeLayout thirdLayout = ViewBindings.findChildViewById(view, 2131362652);
        if (thirdLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362652));
        }
        TextView textView3 = ViewBindings.findChildViewById(view, 2131362663);
        if (textView3 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362663));
        }
        RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, 2131362666);
        if (relativeLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362666));
        }
        TextView titleText = ViewBindings.findChildViewById(view, 2131362687);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362687));
        }
        TextView textView5 = ViewBindings.findChildViewById(view, 2131362688);
        if (textView5 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362688));
        }
        // The root must be a LinearLayout. A view from another layout that passes every lookup
        // still fails here with ClassCastException.
        return new RfActivityPhotoDetectBinding((LinearLayout) view, firstImage, imageView, secondImage, thirdImage, firstLayout, secondLayout, imageView6, progressBar, thirdLayout, textView3, relativeLayout, titleText, textView5);
    }
}
