/*
 * Binds the views of the rf_activity_edit_photo2 layout to typed fields in the shape ViewBinding
 * expects. Control enters through inflate, which builds the view tree and passes its root to bind.
 * bind looks up 27 child views in a fixed order, each only after the one before was found, and
 * calls the private constructor only when all of them exist. The first missing view ends the
 * chain, and its resource name is reported in a NullPointerException. Callers that already hold a
 * view tree can call bind directly.
 */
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
 * Holds strong references to the bound views for as long as the binding lives, so keeping it past
 * the lifetime of its view tree keeps the whole tree reachable.
 */
public final class RfActivityEditPhoto2Binding implements ViewBinding {
    /**
     * Every field is final and set once by the constructor from a view that bind has already
     * checked for null, which is what makes the NonNull annotations hold.
     */
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView btnFillet;
    /**
     * Typed as ShapeableImageView, so the view with ID edit2_photo must be that class or a
     * subclass; otherwise the cast in bind throws ClassCastException.
     */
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
    /**
     * btnBorder, btnRatio, btnRotate and btnSticker are RelativeLayouts, not ImageViews like
     * btnFillet, btnFlip and btnCrop, matching the casts in bind.
     */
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
    /**
     * Found under ID edit2_pager, which is the last lookup in bind.
     */
    @NonNull
    public final ViewPager2 viewPager;
    /**
     * The root passed to bind, cast to RelativeLayout; getRoot returns it.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Receives the root and all 27 looked-up views in lookup order, and keeps the root and 18 of
     * them in fields. The other nine, such as cardView, progressBar and titleText, only have to
     * exist for bind to get this far. The constructor is private, so every instance comes from
     * bind.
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
     * Returns the root this binding was built from, typed as RelativeLayout rather than View.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Same as the three-argument inflate with no parent and attachToParent false, so the caller
     * must add the returned root to a view tree itself.
     */
    @NonNull
    public static RfActivityEditPhoto2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true and a null parent, addView
     * throws NullPointerException.
     */
    @NonNull
    public static RfActivityEditPhoto2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the parent is used only to
        // build layout params for the root. The add is then done by hand, which lets bind receive
        // the layout root rather than the parent that inflate would otherwise return.
        View root = inflater.inflate(R.layout.rf_activity_edit_photo2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Takes any inflated copy of this layout. rootView must be the layout root, because each ID is
     * searched below it and the root itself is cast to RelativeLayout. Each call returns a new
     * binding, and nothing is cached.
     */
    @NonNull
    public static RfActivityEditPhoto2Binding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup being tried, so when a lookup returns null and
        // control drops out of the nested ifs, the throw names exactly that view.
        int id = R.id.edit_bottom_layout;
        // Each result is cast to the type the field or parameter expects. A view whose ID matches
        // but whose class does not throws ClassCastException here instead of the
        // NullPointerException below.
        LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.edit_bottom_layout);
        if (bottomLayout != null) {
            id = R.id.edit2_back;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.edit2_back);
            if (backButton != null) {
                id = R.id.edit2_card;
                // Required even though no field keeps it: a layout missing edit2_card still fails
                // bind, with id set to R.id.edit2_card.
                CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, R.id.edit2_card);
                if (cardView != null) {
                    id = R.id.edit2_content;
                    FrameLayout contentView = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.edit2_content);
                    if (contentView != null) {
                        id = R.id.btn_fillet;
                        ImageView btnFillet = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btn_fillet);
                        if (btnFillet != null) {
                            id = R.id.edit2_icon;
                            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.edit2_icon);
                            if (iconView != null) {
                                id = R.id.edit2_photo;
                                ShapeableImageView photoImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.edit2_photo);
                                if (photoImage != null) {
                                    id = R.id.btn_flip;
                                    ImageView btnFlip = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btn_flip);
                                    if (btnFlip != null) {
                                        id = R.id.edit2_share;
                                        ImageView shareButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.edit2_share);
                                        if (shareButton != null) {
                                            id = R.id.btn_crop;
                                            ImageView btnCrop = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btn_crop);
                                            if (btnCrop != null) {
                                                id = R.id.edit2_frame;
                                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.edit2_frame);
                                                if (frameLayout != null) {
                                                    id = R.id.edit2_linear;
                                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.edit2_linear);
                                                    if (linearLayout != null) {
                                                        id = R.id.edit2_container2;
                                                        LinearLayout container2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.edit2_container2);
                                                        if (container2 != null) {
                                                            id = R.id.edit2_container;
                                                            // container is a RelativeLayout while container2 is
                                                            // a LinearLayout, so changing either view's type in
                                                            // the layout breaks its cast here.
                                                            RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.edit2_container);
                                                            if (container != null) {
                                                                id = R.id.tv_address_title;
                                                                TextView tvAddressTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_address_title);
                                                                if (tvAddressTitle != null) {
                                                                    id = R.id.edit2_progress;
                                                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.edit2_progress);
                                                                    if (progressBar != null) {
                                                                        id = R.id.btn_border;
                                                                        RelativeLayout btnBorder = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.btn_border);
                                                                        if (btnBorder != null) {
                                                                            // Lookup order, not ID order, decides which missing
                                                                            // view is reported. For example, btnBorder with
                                                                            // R.id.btn_border is checked before btnRatio with
                                                                            // R.id.btn_ratio.
                                                                            id = R.id.btn_ratio;
                                                                            RelativeLayout btnRatio = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.btn_ratio);
                                                                            if (btnRatio != null) {
                                                                                id = R.id.btn_rotate;
                                                                                RelativeLayout btnRotate = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.btn_rotate);
                                                                                if (btnRotate != null) {
                                                                                    id = R.id.btn_sticker;
                                                                                    RelativeLayout btnSticker = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.btn_sticker);
                                                                                    if (btnSticker != null) {
                                                                                        id = R.id.filter_layout;
                                                                                        RelativeLayout filterLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.filter_layout);
                                                                                        if (filterLayout != null) {
                                                                                            id = R.id.edit2_header;
                                                                                            // edit2_header and preview_layout are further
                                                                                            // required views with no field. They sit between
                                                                                            // filterLayout and hintText in lookup order, so a
                                                                                            // layout missing both reports edit2_header.
                                                                                            RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.edit2_header);
                                                                                            if (headerLayout != null) {
                                                                                                id = R.id.hint_text;
                                                                                                TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, R.id.hint_text);
                                                                                                if (hintText != null) {
                                                                                                    id = R.id.preview_layout;
                                                                                                    RelativeLayout previewLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.preview_layout);
                                                                                                    if (previewLayout != null) {
                                                                                                        id = R.id.tv_agreement;
                                                                                                        // The view passed on as titleText is found by
                                                                                                        // R.id.tv_agreement, so changing that ID in the
                                                                                                        // layout means changing it here too.
                                                                                                        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_agreement);
                                                                                                        if (titleText != null) {
                                                                                                            id = R.id.tv_right_text;
                                                                                                            TextView tvRightText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_right_text);
                                                                                                            if (tvRightText != null) {
                                                                                                                id = R.id.edit2_pager;
                                                                                                                // Last lookup. Only when it succeeds do all 27
                                                                                                                // locals exist, so reaching the constructor call
                                                                                                                // shows that none of them is null.
                                                                                                                ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.edit2_pager);
                                                                                                                if (viewPager != null) {
                                                                                                                    // Casts rootView to RelativeLayout, so any other
                                                                                                                    // root type throws ClassCastException even though
                                                                                                                    // every child was found. The arguments follow the
                                                                                                                    // constructor's parameter order, which matches
                                                                                                                    // lookup order.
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
        // Reached only after some lookup returned null. For example, if edit2_back is missing:
        // bottomLayout is found, id is last set to R.id.edit2_back, and the second if fails. The
        // message then ends with that ID's full resource name as getResourceName returns it,
        // giving package, type and entry.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
