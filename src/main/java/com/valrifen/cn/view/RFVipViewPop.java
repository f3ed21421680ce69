/*
 * Blurred popup that can only be closed with its close button, because outside taps and the back
 * key are turned off. The constructor also fills the text and wires the button, so the popup is
 * ready to show once built.
 */
package com.valrifen.cn.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import android.support.v4.media.StringBuilders;

import com.valrifen.cn.R;

import app.common.PreferenceHelper2;

import razerdp.basepopup.BasePopupWindow;

public class RFVipViewPop extends BasePopupWindow {
  public RFVipViewPop(Context context) {
    super(context);
    setContentView(createPopupById(R.layout.rf_pop_vip));
    setBlurBackgroundEnable(true);
    setOutSideDismiss(false);
    setOutSideTouchable(false);
    setBackPressEnable(false);

    View popupView = getContentView();
    TextView tv_wxs =  popupView.findViewById(R.id.tv_wxs);

    // Fixed text followed by the value stored under the "WXS" preference, with "" passed as its
    // default.
    tv_wxs.setText(StringBuilders.of("您可以自己提供视频\n照片更换属于自己的素材\n专属客服微信: ")
            .append(PreferenceHelper2.getPreferences("WXS","")).toString());
    popupView.findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });
  }
}
