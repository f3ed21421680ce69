/*
 * Binds the photo-capture screen's layout, whose LinearLayout root contains a CameraX PreviewView.
 * `inflate` builds the tree from `R.layout.rf_activity_take_photo` and hands it to `bind`. `bind`
 * requires seven child ids and throws a NullPointerException naming the first one missing. The
 * root and five of the found views are kept as fields for the screen to use.
 */
package com.valrifen.cn.databinding;

import com.valrifen.cn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** 拍照采集页面关键控件绑定。 */
public final class RfActivityTakePhotoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * The `iv_return` image, the same id that the detect and privacy bindings look up.
     */
    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    /**
     * Comes from `edit2_pager` and must be a TextView.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView thirdImage;

    /**
     * The CameraX view found under `preview_view`, the surface on which a camera preview is shown.
     */
    @NonNull
    public final PreviewView previewView;

    /**
     * Arguments follow the lookup order in `bind`. Here `view` is the `header_layout`
     * RelativeLayout, not the root, and `textView5` is `take_text5`; only the root and five views
     * become fields.
     */
    private RfActivityTakePhotoBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ImageView firstImage,
            @NonNull ImageView secondImage,
            @NonNull TextView titleText,
            @NonNull ImageView thirdImage,
            @NonNull RelativeLayout view,
            @NonNull TextView textView5,
            @NonNull PreviewView previewView
    ) {
        this.rootLayout = rootLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.titleText = titleText;
        this.thirdImage = thirdImage;
        this.previewView = previewView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the object `bind` received, so it is the view `inflate` produced.
        return rootLayout;
    }

    @NonNull
    public static RfActivityTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RfActivityTakePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with `attachToRoot` false, so `bind` receives the layout root and
        // `parent` may only supply layout params.
        View view = inflater.inflate(R.layout.rf_activity_take_photo, parent, false);
        // A true flag needs a non-null `parent` because `addView` is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RfActivityTakePhotoBinding bind(@NonNull View view) {
        ImageView firstImage = ViewBindings.findChildViewById(view, R.id.iv_return);
        if (firstImage == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_return));
        }
        ImageView secondImage = ViewBindings.findChildViewById(view, R.id.take_second_image);
        if (secondImage == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.take_second_image));
        }
        TextView titleText = ViewBindings.findChildViewById(view, R.id.edit2_pager);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.edit2_pager));
        }
        ImageView thirdImage = ViewBindings.findChildViewById(view, R.id.take_third_image);
        if (thirdImage == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.take_third_image));
        }
        RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, R.id.header_layout);
        if (relativeLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.header_layout));
        }
        TextView textView5 = ViewBindings.findChildViewById(view, R.id.take_text5);
        if (textView5 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.take_text5));
        }
        // `PreviewView` comes from the CameraX view library, so that library must be on the
        // classpath for this lookup to compile.
        PreviewView previewView = ViewBindings.findChildViewById(view, R.id.preview_view);
        if (previewView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.preview_view));
        }
        // Expects the layout's root element to be a LinearLayout; the cast throws otherwise.
        return new RfActivityTakePhotoBinding((LinearLayout) view, firstImage, secondImage, titleText, thirdImage, relativeLayout, textView5, previewView);
    }
}
