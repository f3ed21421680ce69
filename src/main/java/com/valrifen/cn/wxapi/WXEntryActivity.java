package com.valrifen.cn.wxapi;

import app.wxshare.WxShareHelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat's reply to a sign-in or a share. The answer goes to the callback waiting in WxShareHelper:
 * a sign-in passes WeChat's code on (RFSignInActivity logs in with it), a share reports success,
 * cancel or failure.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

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
        if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            WxShareHelper.shareCancel();
        } else if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            WxShareHelper.shareFail(resp.errStr == null ? "微信返回错误" : resp.errStr);
        } else if (resp instanceof SendAuth.Resp) {
            WxShareHelper.loginCallBack(((SendAuth.Resp) resp).code, resp.openId, "", "");
        } else {
            WxShareHelper.shareSuccess("分享成功");
        }
    }
}
