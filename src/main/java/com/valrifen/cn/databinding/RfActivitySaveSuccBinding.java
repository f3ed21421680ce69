/*
 * Binds the save-success screen's layout. `inflate` builds the tree from
 * `R.layout.rf_activity_save_succ`, and `bind` looks up fourteen required ids in order, throwing a
 * NullPointerException on the first one missing. The found views go to the constructor, which
 * stores each under one name and several under a second name: `succ_image` is both
 * `waterMarkSwitch` and `imageView`, and `left_image` is `thirdImage`, `closeButton` and
 * `backButton`. Likewise `succ_first_image` is also `shareMoreButton`, and `save_rl1`, `save_text`
 * and `save_rl2` become `shareButton`, `shareChannelButton` and `drawingView`. Fields that share a
 * view share its state, so changing one changes every alias.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

/** 保存成功页面关键控件绑定。 */
public final class RfActivitySaveSuccBinding implements ViewBinding {
    /**
     * The inflated root, cast to LinearLayout in `bind` and returned by `getRoot`.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView firstImage;

    /**
     * The `succ_image` view, which is the same object as the `imageView` field.
     */
    @NonNull
    public final ImageView waterMarkSwitch;

    @NonNull
    public final ImageView secondImage;

    /**
     * Comes from `save_ll1` and must be a TextView.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final RelativeLayout footerLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The `left_image` view; `closeButton` and `backButton` point at this same object.
     */
    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final ImageView fourthImage;

    /**
     * The media player view found under `succ_player`.
     */
    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final ImageView imageView;

    /**
     * The `save_rl1` layout.
     */
    @NonNull
    public final RelativeLayout shareButton;

    /**
     * The `save_text` TextView.
     */
    @NonNull
    public final TextView shareChannelButton;

    /**
     * The same object as `firstImage`, so hiding it or giving it a listener also affects
     * `firstImage`.
     */
    @NonNull
    public final ImageView shareMoreButton;

    /**
     * Shares a single View with `backButton` and `thirdImage`. A click listener set through any of
     * the three replaces one set through another, since a View holds one OnClickListener.
     */
    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView backButton;

    /**
     * The `save_rl2` layout, which reaches the constructor through the parameter named `view`.
     */
    @NonNull
    public final RelativeLayout drawingView;

    /**
     * Parameters follow the lookup order in `bind`; here `view` is `save_rl2`, not the root, and
     * `relativeLayout` is `save_rl1`.
     */
    private RfActivitySaveSuccBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ImageView firstImage,
            @NonNull ImageView imageView,
            @NonNull ImageView secondImage,
            @NonNull TextView titleText,
            @NonNull LinearLayout contentLayout,
            @NonNull RelativeLayout headerLayout,
            @NonNull RelativeLayout footerLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull ImageView thirdImage,
            @NonNull ImageView fourthImage,
            @NonNull RelativeLayout relativeLayout,
            @NonNull TextView textView6,
            @NonNull RelativeLayout view,
            @NonNull PlayerView playerView
    ) {
        this.rootLayout = rootLayout;
        this.firstImage = firstImage;
        // The `imageView` parameter is the `succ_image` view, stored here and again below under
        // its own name.
        this.waterMarkSwitch = imageView;
        this.secondImage = secondImage;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.recyclerView = recyclerView;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.playerView = playerView;
        // The names RFKeepActivity reads: close and back both finish, as thirdImage does in KeepActivity.
        this.imageView = imageView;
        this.shareButton = relativeLayout;
        this.shareChannelButton = textView6;
        this.shareMoreButton = firstImage;
        this.closeButton = thirdImage;
        this.backButton = thirdImage;
        this.drawingView = view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RfActivitySaveSuccBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RfActivitySaveSuccBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // `attachToRoot` is always false, so the inflater returns the layout root and `parent` may
        // only supply layout params.
        View view = inflater.inflate(R.layout.rf_activity_save_succ, parent, false);
        // When true, `parent` must be non-null, since `addView` is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RfActivitySaveSuccBinding bind(@NonNull View view) {
        ImageView firstImage = ViewBindings.findChildViewById(view, R.id.succ_first_image);
        if (firstImage == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.succ_first_image));
        }
        ImageView imageView = ViewBindings.findChildViewById(view, R.id.succ_image);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.succ_image));
        }
        ImageView secondImage = ViewBindings.findChildViewById(view, R.id.succ_second_image);
        if (secondImage == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.succ_second_image));
        }
        // `findChildViewById` is generic, so a `save_ll1` view that is not a TextView fails at
        // this assignment with ClassCastException rather than at the null check.
        TextView titleText = ViewBindings.findChildViewById(view, R.id.save_ll1);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.save_ll1));
        }
        LinearLayout contentLayout = ViewBindings.findChildViewById(view, R.id.succ_content_layout);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.succ_content_layout));
        }
        RelativeLayout headerLayout = ViewBindings.findChildViewById(view, R.id.succ_header);
        if (headerLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.succ_header));
        }
        RelativeLayout footerLayout = ViewBindings.findChildViewById(view, R.id.succ_footer);
        if (footerLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.succ_footer));
        }
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recycler_view);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.recycler_view));
        }
        ImageView thirdImage = ViewBindings.findChildViewById(view, R.id.left_image);
        if (thirdImage == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.left_image));
        }
        ImageView fourthImage = ViewBindings.findChildViewById(view, R.id.image_two);
        if (fourthImage == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.image_two));
        }
        // `save_rl1` and `save_rl2` are both RelativeLayouts. Swapping `relativeLayout` and
        // `relativeLayout2` in the constructor call below would compile and exchange `shareButton`
        // and `drawingView`.
        RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, R.id.save_rl1);
        if (relativeLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.save_rl1));
        }
        TextView textView6 = ViewBindings.findChildViewById(view, R.id.save_text);
        if (textView6 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.save_text));
        }
        RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(view, R.id.save_rl2);
        if (relativeLayout2 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.save_rl2));
        }
        PlayerView playerView = ViewBindings.findChildViewById(view, R.id.succ_player);
        if (playerView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.succ_player));
        }
        // Expects the layout's root element to be a LinearLayout; the cast throws otherwise.
        return new RfActivitySaveSuccBinding((LinearLayout) view, firstImage, imageView, secondImage, titleText, contentLayout, headerLayout, footerLayout, recyclerView, thirdImage, fourthImage, relativeLayout, textView6, relativeLayout2, playerView);
    }
}
