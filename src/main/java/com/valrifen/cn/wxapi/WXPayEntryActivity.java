package com.valrifen.cn.wxapi;

import app.wxshare.WxShareHelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valrifen.cn.uitls.LiveDataBus;

/**
 * WeChat's reply to a payment, posted on the "we_chat_pay" bus that VipActivity, PointActivity and
 * RFMemberActivity observe. Only "we_chat_pay_successful" makes them ask the server about the order;
 * whether it is paid is still the server's answer.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, WxShareHelper.appId).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        WXAPIFactory.createWXAPI(this, WxShareHelper.appId).handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            LiveDataBus.get().with("we_chat_pay", String.class)
                    .postValue(resp.errCode == BaseResp.ErrCode.ERR_OK ? "we_chat_pay_successful" : "we_chat_pay_fail");
        }
    }
}
