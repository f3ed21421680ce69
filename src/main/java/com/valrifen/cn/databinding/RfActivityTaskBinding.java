/*
 * Binds the task screen's layout, whose root is a ScrollView. `inflate` builds the tree from
 * `R.layout.rf_activity_task`, and `bind` looks up fifteen required ids in a fixed order, throwing
 * a NullPointerException that names the first one missing. The constructor renames the views it
 * receives: `task_ll1` to `task_ll7` become `task1Indicator` to `task7Indicator`, and `task_rl1`
 * to `task_rl3` become `changeMemberButton`, `videoButton` and `inviteButton`. The image, two of
 * the text views and the frame become `closeButton`, `integralText`, `signButton` and
 * `adContainer`. Parameters are named by type and index, so the id-to-field mapping shows only
 * when `bind` and the constructor are read together.
 */
package com.valrifen.cn.databinding;

import com.valrifen.cn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** 任务页面控件绑定。 */
public final class RfActivityTaskBinding implements ViewBinding {
    /**
     * The root ScrollView, followed by the views of the fifteen that bind() requires which the task
     * screen reads; textView11 is reachable only through the root.
     */
    @NonNull
    public final ScrollView rootScrollView;

    /**
     * The `task_image4` view, received as `imageView4`.
     */
    @NonNull
    public final ImageView closeButton;

    /**
     * The `task_ll1` layout. Each indicator number matches the `ll` suffix of its id, so
     * `task7Indicator` is `task_ll7` even though it is looked up after `task_rl1`.
     */
    @NonNull
    public final LinearLayout task1Indicator;

    @NonNull
    public final LinearLayout task2Indicator;

    @NonNull
    public final LinearLayout task3Indicator;

    @NonNull
    public final LinearLayout task4Indicator;

    @NonNull
    public final LinearLayout task5Indicator;

    @NonNull
    public final LinearLayout task6Indicator;

    /**
     * The `task_rl1` layout, passed between `linearLayout6` and `linearLayout7`.
     */
    @NonNull
    public final RelativeLayout changeMemberButton;

    @NonNull
    public final LinearLayout task7Indicator;

    /**
     * The `task_rl2` layout.
     */
    @NonNull
    public final RelativeLayout videoButton;

    /**
     * The `task_rl3` layout.
     */
    @NonNull
    public final RelativeLayout inviteButton;

    /**
     * The `task_text5` TextView.
     */
    @NonNull
    public final TextView integralText;

    /**
     * The `task_text8` view. It is a TextView, so it handles clicks through the ordinary View
     * listener.
     */
    @NonNull
    public final TextView signButton;

    /**
     * The `task_frame` FrameLayout, received through the parameter named `view`.
     */
    @NonNull
    public final FrameLayout adContainer;

    /**
     * Order mirrors the lookups in `bind`, with `relativeLayout` between `linearLayout6` and
     * `linearLayout7`. Seven parameters share the LinearLayout type and three share
     * RelativeLayout, so a swapped argument still compiles and silently attaches the wrong view to
     * a field.
     */
    private RfActivityTaskBinding(
            @NonNull ScrollView rootScrollView,
            @NonNull ImageView imageView4,
            @NonNull LinearLayout linearLayout,
            @NonNull LinearLayout linearLayout2,
            @NonNull LinearLayout linearLayout3,
            @NonNull LinearLayout linearLayout4,
            @NonNull LinearLayout linearLayout5,
            @NonNull LinearLayout linearLayout6,
            @NonNull RelativeLayout relativeLayout,
            @NonNull LinearLayout linearLayout7,
            @NonNull RelativeLayout relativeLayout2,
            @NonNull RelativeLayout relativeLayout3,
            @NonNull TextView textView5,
            @NonNull TextView textView8,
            @NonNull TextView textView11,
            @NonNull FrameLayout view
    ) {
        this.rootScrollView = rootScrollView;
        this.closeButton = imageView4;
        this.task1Indicator = linearLayout;
        this.task2Indicator = linearLayout2;
        this.task3Indicator = linearLayout3;
        this.task4Indicator = linearLayout4;
        this.task5Indicator = linearLayout5;
        this.task6Indicator = linearLayout6;
        // `task_rl1` lands here, not in the indicator series, so an edit to the `linearLayout`
        // assignments must skip this line.
        this.changeMemberButton = relativeLayout;
        this.task7Indicator = linearLayout7;
        this.videoButton = relativeLayout2;
        this.inviteButton = relativeLayout3;
        this.integralText = textView5;
        this.signButton = textView8;
        this.adContainer = view;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Returns the object `bind` received, so it is the inflated view itself.
        return rootScrollView;
    }

    @NonNull
    public static RfActivityTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is neither given layout params from a
        // container nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RfActivityTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with `attachToRoot` false, so `bind` receives the ScrollView root and
        // `parent` may only supply layout params.
        View view = inflater.inflate(R.layout.rf_activity_task, parent, false);
        // A true flag requires a non-null `parent`, since `addView` is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        // `bind` runs after `addView`, so a missing id throws after the view has already been
        // added to `parent`.
        return bind(view);
    }

    @NonNull
    public static RfActivityTaskBinding bind(@NonNull View view) {
        ImageView imageView4 = ViewBindings.findChildViewById(view, R.id.task_image4);
        if (imageView4 == null) {
            // `getResourceName` turns the integer id into its full name for the message. Only the
            // first missing id is reported, because the checks stop there.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.task_image4));
        }
        LinearLayout linearLayout = ViewBindings.findChildViewById(view, R.id.task_ll1);
        if (linearLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.task_ll1));
        }
        LinearLayout linearLayout2 = ViewBindings.findChildViewById(view, R.id.task_ll2);
        if (linearLayout2 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.task_ll2));
        }
        LinearLayout linearLayout3 = ViewBindings.findChildViewById(view, R.id.task_ll3);
        if (linearLayout3 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.task_ll3));
        }
        LinearLayout linearLayout4 = ViewBindings.findChildViewById(view, R.id.task_ll4);
        if (linearLayout4 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.task_ll4));
        }
        LinearLayout linearLayout5 = ViewBindings.findChildViewById(view, R.id.task_ll5);
        if (linearLayout5 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.task_ll5));
        }
        LinearLayout linearLayout6 = ViewBindings.findChildViewById(view, R.id.task_ll6);
        if (linearLayout6 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.task_ll6));
        }
        RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, R.id.task_rl1);
        if (relativeLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.task_rl1));
        }
        LinearLayout linearLayout7 = ViewBindings.findChildViewById(view, R.id.task_ll7);
        if (linearLayout7 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.task_ll7));
        }
        RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(view, R.id.task_rl2);
        if (relativeLayout2 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.task_rl2));
        }
        RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(view, R.id.task_rl3);
        if (relativeLayout3 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.task_rl3));
        }
        TextView textView5 = ViewBindings.findChildViewById(view, R.id.task_text5);
        if (textView5 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.task_text5));
        }
        TextView textView8 = ViewBindings.findChildViewById(view, R.id.task_text8);
        if (textView8 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.task_text8));
        }
        // `task_text11` is required here even though the binding keeps no field for it; a layout
        // without it fails at this check.
        TextView textView11 = ViewBindings.findChildViewById(view, R.id.task_text11);
        if (textView11 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.task_text11));
        }
        // `findChildViewById` is generic, so a `task_frame` view of another type fails at this
        // assignment with ClassCastException.
        FrameLayout frameLayout = ViewBindings.findChildViewById(view, R.id.task_frame);
        if (frameLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.task_frame));
        }
        // Expects the layout's root element to be a ScrollView; any other root type throws
        // ClassCastException here.
        return new RfActivityTaskBinding((ScrollView) view, imageView4, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, relativeLayout, linearLayout7, relativeLayout2, relativeLayout3, textView5, textView8, textView11, frameLayout);
    }
}
