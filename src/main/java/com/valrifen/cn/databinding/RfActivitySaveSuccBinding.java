package com.valrifen.cn.databinding;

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
     * Every field is assigned from a view that bind() has already checked, so none is null once
     * the binding exists.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView waterMarkSwitch;

    @NonNull
    public final ImageView secondImage;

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

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final ImageView fourthImage;

    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RelativeLayout shareButton;

    @NonNull
    public final TextView shareChannelButton;

    @NonNull
    public final ImageView shareMoreButton;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final RelativeLayout drawingView;

    /**
     * The argument order must match the call at the end of bind(). Several parameters share a
     * type, so a swapped argument still compiles but lands in the wrong field.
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
        // No parent is given, so the root's layout_* attributes are not applied at inflation time.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RfActivitySaveSuccBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so bind() gets its root. parent is used only for
        // LayoutParams and, when attachToParent is true, for addView, which throws if parent is
        // null.
        View view = inflater.inflate(2131558648, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RfActivitySaveSuccBinding bind(@NonNull View view) {
        // Each lookup must succeed, in this order. The first null stops binding with a
        // NullPointerException that carries the resource name.
        ImageView firstImage = ViewBindings.findChildViewById(view, 2131362235);
        if (firstImage == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362235));
        }
        ImageView imageView = ViewBindings.findChildViewById(view, 2131362278);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362278));
        }
        ImageView secondImage = ViewBindings.findChildViewById(view, 2131362279);
        if (secondImage == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362279));
        }
        TextView titleText = ViewBindings.findChildViewById(view, 2131362323);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362323));
        }
        LinearLayout contentLayout = ViewBindings.findChildViewById(view, 2131362326);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362326));
        }
        RelativeLayout headerLayout = ViewBindings.findChildViewById(view, 2131362730);
        if (headerLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362730));
        }
        RelativeLayout footerLayout = ViewBindings.findChildViewById(view, 2131362732);
        if (footerLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362732));
        }
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, 2131362741);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362741));
        }
        ImageView thirdImage = ViewBindings.findChildViewById(view, 2131363102);
        if (thirdImage == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131363102));
        }
        ImageView fourthImage = ViewBindings.findChildViewById(view, 2131363111);
        if (fourthImage == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131363111));
        }
        RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, 2131363121);
        if (relativeLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131363121));
        }
        TextView textView6 = ViewBindings.findChildViewById(view, 2131363134);
        if (textView6 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131363134));
        }
        RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(view, 2131363135);
        if (relativeLayout2 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131363135));
        }
        // findChildViewById is generic, so the view found at this ID must really be a PlayerView.
        // Any other type throws ClassCastException on this assignment instead of yielding null.
        PlayerView playerView = ViewBindings.findChildViewById(view, 2131363139);
        if (playerView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131363139));
        }
        // The root must be a LinearLayout. The cast is checked only after all fourteen lookups
        // have passed.
        return new RfActivitySaveSuccBinding((LinearLayout) view, firstImage, imageView, secondImage, titleText, contentLayout, headerLayout, footerLayout, recyclerView, thirdImage, fourthImage, relativeLayout, textView6, relativeLayout2, playerView);
    }
}
