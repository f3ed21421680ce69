package com.valrifen.cn.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valrifen.cn.R;
import com.valrifen.cn.base.AppApplication;
import com.valrifen.cn.bean.RFDetection;

import razerdp.basepopup.BasePopupWindow;

public class RFUpdatePop extends BasePopupWindow {
  public RFDetection.VersionInfo versionInfo;
  public RFUpdatePop(Context context, RFDetection.VersionInfo vinfo) {
    super(context);
    this.versionInfo = vinfo;
    setContentView(createPopupById(R.layout.rf_pop_update));
    setBlurBackgroundEnable(true);
    setOutSideDismiss(false);
    setOutSideTouchable(false);
    setBackPressEnable(false);
  }

  /**
   * Returns this so the call can be chained straight after the constructor.
   */
  public RFUpdatePop DataInit(){
    View popupView = getContentView();
    TextView tv_msg_body = popupView.findViewById(R.id.tv_msg_body);
    tv_msg_body.setText(this.versionInfo.vintroduce);
    ProgressBar progressBar = popupView.findViewById(R.id.progressBar);
    progressBar.setVisibility(View.GONE);
    Button btnUpdate = popupView.findViewById(R.id.btn_update);

    btnUpdate.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        try {
          Uri uri = Uri.parse("market://details?id=" + AppApplication.instance.getPackageName());
          Intent intent = new Intent(Intent.ACTION_VIEW, uri);
          // This flag is needed because the activity is started from the application context
          // rather than from an activity.
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          AppApplication.instance.startActivity(intent);
        } catch (Exception e){
          e.printStackTrace();
        }
        // A cif of 1 keeps the dialog open after the store is launched; any other value closes it.
        if(versionInfo.cif != 1)
        {
          dismiss();
        }
      }
    });

    ImageView close_btn = popupView.findViewById(R.id.close_btn);
    if(this.versionInfo.cif == 1){
      close_btn.setVisibility(View.GONE);
    }else{
      close_btn.setVisibility(View.VISIBLE);
    }

    close_btn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        getPopupWindow().dismiss();
      }
    });
    return this;
  }
}
