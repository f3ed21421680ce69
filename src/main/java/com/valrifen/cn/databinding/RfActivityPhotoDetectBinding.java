/*
 * Binds the photo-detect screen's layout to typed fields. `inflate` builds the view tree from
 * `R.layout.rf_activity_photo_detect` and hands the root to `bind`. `bind` looks up thirteen
 * required child ids in a fixed order and passes the results, with the root, to the private
 * constructor. The constructor keeps ten of those views as public final fields. Both `inflate`
 * overloads end in `bind`, so every path runs the same checks. A layout that lacks any of the ids
 * stops with a NullPointerException naming that id before a binding object exists.
 */
package com.valrifen.cn.databinding;

import com.valrifen.cn.R;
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
     * The inflated root itself, cast to LinearLayout in `bind`; `getRoot` returns this same
     * object.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * The view with id `iv_return`, which is the same id the privacy and take-photo bindings look
     * up.
     */
    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    /**
     * Holds the `detect_image` view, which reaches the constructor through the parameter named
     * `imageView`.
     */
    @NonNull
    public final ImageView failView;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final LinearLayout secondLayout;

    /**
     * Holds `detect_progress`; the separate `detect_progress6` ProgressBar is also required by
     * `bind` but is not this field.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout thirdLayout;

    /**
     * Comes from `detect_title`, not from the `tv_message` or `detect_text5` text views that
     * `bind` also requires.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Parameters come in the same order as the lookups in `bind`. Several share a type, so
     * swapping two arguments at the call in `bind` would still compile and silently put the wrong
     * view in a field.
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
        // `failView` takes the `detect_image` view, so code that shows or hides the failure image
        // acts on that id.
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
        // Returns the object `bind` received as its argument, so it equals the view `inflate`
        // produced.
        return rootLayout;
    }

    @NonNull
    public static RfActivityPhotoDetectBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no layout params from a container and
        // is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RfActivityPhotoDetectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false, so the inflater returns the layout root itself and
        // may use `parent` only to build its layout params; any attachment happens through the
        // `addView` call below.
        View view = inflater.inflate(R.layout.rf_activity_photo_detect, parent, false);
        // A true `attachToParent` needs a non-null `parent`, since `addView` is called on it
        // directly.
        if (attachToParent) {
            parent.addView(view);
        }
        // `bind` runs after `addView`, so if an id is missing, the exception is thrown with the
        // view already added to `parent`.
        return bind(view);
    }

    @NonNull
    public static RfActivityPhotoDetectBinding bind(@NonNull View view) {
        ImageView firstImage = ViewBindings.findChildViewById(view, R.id.iv_return);
        if (firstImage == null) {
            // `getResourceName` turns the integer id into its full resource name for the message.
            // The checks stop at the first missing id, so only one id is ever reported per
            // failure.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_return));
        }
        ImageView imageView = ViewBindings.findChildViewById(view, R.id.detect_image);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.detect_image));
        }
        ImageView secondImage = ViewBindings.findChildViewById(view, R.id.detect_second_image);
        if (secondImage == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.detect_second_image));
        }
        ImageView thirdImage = ViewBindings.findChildViewById(view, R.id.detect_third_image);
        if (thirdImage == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.detect_third_image));
        }
        LinearLayout firstLayout = ViewBindings.findChildViewById(view, R.id.detect_first_layout);
        if (firstLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.detect_first_layout));
        }
        LinearLayout secondLayout = ViewBindings.findChildViewById(view, R.id.detect_second_layout);
        if (secondLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.detect_second_layout));
        }
        // Despite its name this is a ProgressBar, found under `detect_progress6`.
        ProgressBar imageView6 = ViewBindings.findChildViewById(view, R.id.detect_progress6);
        if (imageView6 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.detect_progress6));
        }
        ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.detect_progress);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.detect_progress));
        }
        RelativeLayout thirdLayout = ViewBindings.findChildViewById(view, R.id.detect_third_layout);
        if (thirdLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.detect_third_layout));
        }
        TextView textView3 = ViewBindings.findChildViewById(view, R.id.tv_message);
        if (textView3 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_message));
        }
        RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, R.id.header_layout);
        if (relativeLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.header_layout));
        }
        TextView titleText = ViewBindings.findChildViewById(view, R.id.detect_title);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.detect_title));
        }
        TextView textView5 = ViewBindings.findChildViewById(view, R.id.detect_text5);
        if (textView5 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.detect_text5));
        }
        // The cast expects the layout's root element to be a LinearLayout; any other root type
        // throws ClassCastException here.
        return new RfActivityPhotoDetectBinding((LinearLayout) view, firstImage, imageView, secondImage, thirdImage, firstLayout, secondLayout, imageView6, progressBar, thirdLayout, textView3, relativeLayout, titleText, textView5);
    }
}
