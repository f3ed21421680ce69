/*
 * A blurred, modal popup hosts a native express ad with three buttons: ad, VIP and close. Each
 * button reports to the listener and then dismisses the popup. Outside taps and back press are
 * disabled, so these buttons are the only way to close it. The ad's view is placed and rendered
 * inside the constructor.
 */
package com.valrifen.cn.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.valrifen.cn.R;

import razerdp.basepopup.BasePopupWindow;

public class RFAdViewPop extends BasePopupWindow {

    public interface AdPopListener {
        void onAdClick();
        void onVipClick();
        void onClose();
    }

    public RFAdViewPop(Context context,AdPopListener listener,TTNativeExpressAd ad) {
        super(context);
        setContentView(createPopupById(R.layout.rf_ad_pop_view));

        setBlurBackgroundEnable(true);
        setOutSideDismiss(false);
        setOutSideTouchable(false);

        setBackPressEnable(false);

        View view = getContentView();

        FrameLayout layout=view.findViewById(R.id.ad1);

        // The container is cleared first, so it holds only this ad's view.
        layout.removeAllViews();
        layout.addView(ad.getExpressAdView());
        // render is called after the view has been attached to the container.
        ad.render();

        view.findViewById(R.id.ad_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called without a null check, so the constructor needs a non-null
                // listener. It is called before dismiss.
                listener.onAdClick();
                dismiss();
            }
        });

        view.findViewById(R.id.vip_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onVipClick();
                dismiss();
            }
        });

        view.findViewById(R.id.close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClose();
                dismiss();
            }
        });
    }
}
