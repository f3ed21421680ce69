package com.valrifen.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.valrifen.cn.R;

/**
 * Typed references to views of the rf_activity_edit_photo2 layout. The constructor is private, so
 * instances come only from bind, and every field is non-null because bind throws before building
 * one otherwise.
 */
public final class RfActivityEditPhoto2Binding implements ViewBinding {
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView btnFillet;
    @NonNull
    public final ShapeableImageView photoImage;
    @NonNull
    public final ImageView btnFlip;
    @NonNull
    public final ImageView shareButton;
    @NonNull
    public final ImageView btnCrop;
    @NonNull
    public final LinearLayout container2;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView tvAddressTitle;
    @NonNull
    public final RelativeLayout btnBorder;
    @NonNull
    public final RelativeLayout btnRatio;
    @NonNull
    public final RelativeLayout btnRotate;
    @NonNull
    public final RelativeLayout btnSticker;
    @NonNull
    public final RelativeLayout filterLayout;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView tvRightText;
    @NonNull
    public final ViewPager2 viewPager;
    /**
     * This is the inflated root itself, not a child found by a lookup.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Takes the root first and then every looked-up view in lookup order. Arguments are matched by
     * position, and several share a type, so a swapped argument in bind's call still compiles.
     */
    private RfActivityEditPhoto2Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomLayout, @NonNull ImageView backButton, @NonNull CardView cardView, @NonNull FrameLayout contentView, @NonNull ImageView btnFillet, @NonNull ImageView iconView, @NonNull ShapeableImageView photoImage, @NonNull ImageView btnFlip, @NonNull ImageView shareButton, @NonNull ImageView btnCrop, @NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout, @NonNull LinearLayout container2, @NonNull RelativeLayout container, @NonNull TextView tvAddressTitle, @NonNull ProgressBar progressBar, @NonNull RelativeLayout btnBorder, @NonNull RelativeLayout btnRatio, @NonNull RelativeLayout btnRotate, @NonNull RelativeLayout btnSticker, @NonNull RelativeLayout filterLayout, @NonNull RelativeLayout headerLayout, @NonNull TextView hintText, @NonNull RelativeLayout previewLayout, @NonNull TextView titleText, @NonNull TextView tvRightText, @NonNull ViewPager2 viewPager) {
        this.rootLayout = rootView;
        this.bottomLayout = bottomLayout;
        this.backButton = backButton;
        this.btnFillet = btnFillet;
        this.photoImage = photoImage;
        this.btnFlip = btnFlip;
        this.shareButton = shareButton;
        this.btnCrop = btnCrop;
        this.container2 = container2;
        this.container = container;
        this.tvAddressTitle = tvAddressTitle;
        this.btnBorder = btnBorder;
        this.btnRatio = btnRatio;
        this.btnRotate = btnRotate;
        this.btnSticker = btnSticker;
        this.filterLayout = filterLayout;
        this.hintText = hintText;
        this.tvRightText = tvRightText;
        this.viewPager = viewPager;
    }

    /**
     * Returns the inflated layout root, not the parent given to inflate, even when attachToParent
     * is true.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static RfActivityEditPhoto2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout_ attributes on the XML root are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RfActivityEditPhoto2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToRoot false and added by hand. This way inflate returns the
        // layout root, which bind needs, instead of the parent.
        View root = inflater.inflate(R.layout.rf_activity_edit_photo2, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end in bind, so they get the same required-view checks as callers
        // that already hold a view.
        return bind(root);
    }

    /**
     * Looks up every required view below rootView and throws NullPointerException naming the first
     * one that is absent. rootView must be a RelativeLayout.
     */
    @NonNull
    public static RfActivityEditPhoto2Binding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so a failed lookup leaves it naming
        // the missing view for the exception.
        int id = 2131362194;
        // findChildViewById searches only below rootView, not rootView itself. A null result ends
        // the chain and skips every later lookup. Each cast assumes the view with that ID has that
        // class, so a type mismatch in the layout throws ClassCastException here instead of the
        // missing-view exception.
        LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362194);
        if (bottomLayout != null) {
            id = 2131362394;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, 2131362394);
            if (backButton != null) {
                id = 2131362403;
                CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, 2131362403);
                if (cardView != null) {
                    id = 2131362406;
                    FrameLayout contentView = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131362406);
                    if (contentView != null) {
                        id = 2131362423;
                        ImageView btnFillet = (ImageView) ViewBindings.findChildViewById(rootView, 2131362423);
                        if (btnFillet != null) {
                            id = 2131362436;
                            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, 2131362436);
                            if (iconView != null) {
                                id = 2131362445;
                                ShapeableImageView photoImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, 2131362445);
                                if (photoImage != null) {
                                    id = 2131362446;
                                    ImageView btnFlip = (ImageView) ViewBindings.findChildViewById(rootView, 2131362446);
                                    if (btnFlip != null) {
                                        id = 2131362450;
                                        ImageView shareButton = (ImageView) ViewBindings.findChildViewById(rootView, 2131362450);
                                        if (shareButton != null) {
                                            id = 2131362451;
                                            ImageView btnCrop = (ImageView) ViewBindings.findChildViewById(rootView, 2131362451);
                                            if (btnCrop != null) {
                                                id = 2131362476;
                                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131362476);
                                                if (frameLayout != null) {
                                                    id = 2131362477;
                                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362477);
                                                    if (linearLayout != null) {
                                                        id = 2131362481;
                                                        LinearLayout container2 = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362481);
                                                        if (container2 != null) {
                                                            id = 2131362485;
                                                            RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131362485);
                                                            if (container != null) {
                                                                id = 2131362497;
                                                                TextView tvAddressTitle = (TextView) ViewBindings.findChildViewById(rootView, 2131362497);
                                                                if (tvAddressTitle != null) {
                                                                    id = 2131362507;
                                                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, 2131362507);
                                                                    if (progressBar != null) {
                                                                        id = 2131362520;
                                                                        RelativeLayout btnBorder = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131362520);
                                                                        if (btnBorder != null) {
                                                                            // Lookup order, not ID order, decides which missing
                                                                            // view is reported. For example, btnBorder with
                                                                            // 2131362520 is checked before btnRatio with
                                                                            // 2131362512.
                                                                            id = 2131362512;
                                                                            RelativeLayout btnRatio = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131362512);
                                                                            if (btnRatio != null) {
                                                                                id = 2131362525;
                                                                                RelativeLayout btnRotate = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131362525);
                                                                                if (btnRotate != null) {
                                                                                    id = 2131362527;
                                                                                    RelativeLayout btnSticker = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131362527);
                                                                                    if (btnSticker != null) {
                                                                                        id = 2131362528;
                                                                                        RelativeLayout filterLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131362528);
                                                                                        if (filterLayout != null) {
                                                                                            id = 2131362529;
                                                                                            RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131362529);
                                                                                            if (headerLayout != null) {
                                                                                                id = 2131362547;
                                                                                                TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, 2131362547);
                                                                                                if (hintText != null) {
                                                                                                    id = 2131362550;
                                                                                                    RelativeLayout previewLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131362550);
                                                                                                    if (previewLayout != null) {
                                                                                                        id = 2131362582;
                                                                                                        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131362582);
                                                                                                        if (titleText != null) {
                                                                                                            id = 2131362594;
                                                                                                            TextView tvRightText = (TextView) ViewBindings.findChildViewById(rootView, 2131362594);
                                                                                                            if (tvRightText != null) {
                                                                                                                id = 2131362602;
                                                                                                                ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, 2131362602);
                                                                                                                if (viewPager != null) {
                                                                                                                    // Reached only when all 27 lookups succeeded. The
                                                                                                                    // root cast requires the layout's top element to be
                                                                                                                    // a RelativeLayout.
                                                                                                                    return new RfActivityEditPhoto2Binding((RelativeLayout) rootView, bottomLayout, backButton, cardView, contentView, btnFillet, iconView, photoImage, btnFlip, shareButton, btnCrop, frameLayout, linearLayout, container2, container, tvAddressTitle, progressBar, btnBorder, btnRatio, btnRotate, btnSticker, filterLayout, headerLayout, hintText, previewLayout, titleText, tvRightText, viewPager);
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message resolves the name of the first
        // missing ID in lookup order, so when several views are missing only that one is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
