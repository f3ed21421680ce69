/*
 * A coupon panel that inflates its layout into itself and pops the coupon area open with a
 * one-second scale-up from zero in animation1. Once that animation ends, a tap on the icon shrinks
 * the area back to zero toward a computed pivot point. The close button only hides the whole view,
 * while the end of the shrink notifies the optional OnEndListener. Callers set distance, if
 * needed, before the icon is tapped, because the pivot is read only when the shrink starts.
 */
package com.valrifen.cn.view;

import app.common.ScreenUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.valrifen.cn.R;
import com.xiaomi.hy.dj.utils.DensityUtils;

public class VoucherView extends LinearLayout {
    public View rootView;
    public Context context;
    public ImageView iconImage;
    // offset subtracted from the pivot Y of the shrink animation
    public int distance;

    public VoucherView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public VoucherView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public VoucherView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public RelativeLayout voucherLayout;

    private void initView() {
        // Inflating with this as root attaches the layout's children to this view and returns this
        // view, so rootView is this VoucherView itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_voucher_to_icon, this);
        voucherLayout = rootView.findViewById(R.id.rl_coupon);
        iconImage = rootView.findViewById(R.id.iv_icon);
        rootView.findViewById(R.id.ivClose).setOnClickListener(this::hideView);
        // An empty listener still makes the coupon area clickable, so taps on it are consumed
        // instead of passing to views behind it.
        voucherLayout.setOnClickListener((view)->{});
    }
    private void hideView(View view){
        this.setVisibility(GONE);
    }
    public void animation1(){
        voucherLayout.setScaleX(0f);
        voucherLayout.setScaleY(0f);
        ObjectAnimator animator_x = ObjectAnimator.ofFloat(voucherLayout,"scaleX",0f, 1f);
        ObjectAnimator animator_y = ObjectAnimator.ofFloat(voucherLayout,"scaleY",0f, 1f);
        animator_x.setDuration(1000);
        animator_y.setDuration(1000);
        AnimatorSet animator_set = new AnimatorSet();
        animator_set.play(animator_x).with(animator_y);
        animator_set.start();
        animator_set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The icon only responds once the grow animation has finished; calling animation1
                // again just replaces this same listener.
                iconImage.setOnClickListener(VoucherView.this::onIconClick);
            }
        });
    }

    private void onIconClick(View view) {
        this.animationSmall();
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    private void animationSmall(){
        voucherLayout.setScaleX(1f);
        voucherLayout.setScaleY(1f);

        ObjectAnimator animator_x = ObjectAnimator.ofFloat(voucherLayout,"scaleX",1f,0f);
        ObjectAnimator animator_y = ObjectAnimator.ofFloat(voucherLayout,"scaleY",1f, 0f);
        animator_x.setDuration(1000);
        animator_y.setDuration(1000);
        // Integer arithmetic: with a 1080 px screen and 50 dp equal to 150 px, screenW is
        // (1080-150)/3 = 310, and the pivot X below is 155 plus 15 dp in pixels.
        int screenW = (ScreenUtils.getScreenWidth(context)-DensityUtils.dip2px(context,50))/3;

        voucherLayout.setPivotX(screenW/2+DensityUtils.dip2px(context,15));
        voucherLayout.setPivotY(DensityUtils.dip2px(context,580)-distance);
        AnimatorSet animator_set = new AnimatorSet();
        animator_set.play(animator_x).with(animator_y);
        animator_set.start();
        animator_set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The listener is optional; closing through the close button hides the view
                // without calling it.
                if(null != endListener){
                    endListener.onEnd();
                }

            }
        });

    }
    public OnEndListener endListener;
    public void setOnEndListener(OnEndListener endListener){
        this.endListener = endListener;
    }

    public interface OnEndListener{
        void onEnd();
    }

}
