/*
 * Wraps the WeChat Open SDK with static state for login and for sharing web pages, videos and
 * local images. init must run first, because it creates and registers the single IWXAPI that every
 * other method uses. Each login or share call stores its SocialCallback in the one static field,
 * replacing any earlier one. loginCallBack, shareSuccess, shareFail or shareCancel later deliver a
 * single result to that callback and clear it. Only one callback is held at a time, so overlapping
 * requests report to whichever callback was stored last.
 */
package app.wxshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.media.StringBuilders;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import social.SocialCallback;
import com.valrifen.cn.uitls.ImageUtils;
import com.valrifen.cn.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;

public class WxShareHelper {
    public static String appId="";
    public static SocialCallback callback;

    // IWXAPI 是第三方app和微信通信的openapi接口
    public static IWXAPI api;

    /**
     * With a null type, the id is just the current time in milliseconds. Otherwise it is the
     * result of StringBuilders.of(type) with that time appended, for example "webpage" followed by
     * the millis.
     */
    public static String buildTransaction(String type){
        return type==null? String.valueOf(System.currentTimeMillis()):StringBuilders.of(type).append(System.currentTimeMillis()).toString();
    }

    /**
     * Calling this again replaces both appId and api.
     */
    public static void init(Context context,String appId1){
        appId=appId1;
        api= WXAPIFactory.createWXAPI(context,appId,true);
        api.registerApp(appId);
    }

    public static void login(FragmentActivity activity,SocialCallback callback1){
        callback=callback1;
        // When WeChat is missing, only a toast appears: the callback stays stored but no request
        // is sent.
        if (!api.isWXAppInstalled()){
            Toast.makeText(activity,activity.getString(R.string.wx_not_installed),Toast.LENGTH_SHORT).show();
        }else {
            SendAuth.Req req=new SendAuth.Req();
            // The scope snsapi_userinfo requests access to the user's profile, and the state value
            // comes back unchanged in the auth response.
            req.scope="snsapi_userinfo";
            req.state="ai";
            api.sendReq(req);
        }
    }

    public static void loginCallBack(String accessToken,String openId,String nickName,String imgUrl){
        // One-shot: the callback is cleared after it fires, so a repeated result for the same
        // request is ignored.
        if (callback!=null) {
            callback.loginSuccess(accessToken,openId,nickName,imgUrl);
            callback=null;
        }
    }

    public static void shareSuccess(String message){
        if (callback!=null) {
            callback.shareSuccess(message);
            callback=null;
        }
    }

    public static void shareFail(String message){
        if (callback!=null) {
            callback.Fail(message);
            callback=null;
        }
    }

    public static void shareCancel(){
        if (callback!=null) {
            callback.Cancel();
            callback=null;
        }
    }



    public static void shareWeb(FragmentActivity activity,int scene,String webpageUrl,
                                       String title,String description,SocialCallback callback1){
        // There is no check here that WeChat is installed; the request goes straight to sendReq.
        callback=callback1;
        WXWebpageObject webpageObject=new WXWebpageObject();
        webpageObject.webpageUrl=webpageUrl;

        WXMediaMessage message=new WXMediaMessage(webpageObject);
        // The thumbnail is the bundled wx_share_thumb image, converted to bytes by ImageUtils.
        message.thumbData=ImageUtils.bitmapToBytes(BitmapFactory.decodeResource(activity.getResources(),R.mipmap.wx_share_thumb));
        message.title=title;
        message.description=description;

        SendMessageToWX.Req req=new SendMessageToWX.Req();
        req.transaction= buildTransaction("webpage");
        req.message=message;
        // scene picks the destination, for example SendMessageToWX.Req.WXSceneSession for a chat
        // or WXSceneTimeline for Moments.
        req.scene=scene;
        api.sendReq(req);
    }


    public static void shareVideo(FragmentActivity activity, int scene, String videoUrl,
                                  String title, String description,SocialCallback callback1){
        WxShareHelper.callback=callback1;
        if (!api.isWXAppInstalled()){
            Toast.makeText(activity,activity.getString(R.string.wx_not_installed),Toast.LENGTH_SHORT).show();
        }else {
            WXVideoObject videoObject=new WXVideoObject();
            videoObject.videoUrl=videoUrl;

            WXMediaMessage message=new WXMediaMessage(videoObject);
            message.title=title;
            message.description=description;

            SendMessageToWX.Req req=new SendMessageToWX.Req();
            req.transaction= buildTransaction("video");
            req.message=message;
            req.scene=scene;
            api.sendReq(req);
        }
    }

    /**
     * Returns null when the file cannot be opened, because FileNotFoundException is an
     * IOException, or when BitmapFactory cannot decode it.
     */
    public static Bitmap openImage(String fileName){
        Bitmap bitmap=null;
        BufferedInputStream inputStream=null;
        try {
            inputStream=new BufferedInputStream(new FileInputStream(fileName));
            bitmap=BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static void shareImg(FragmentActivity activity, int scene, String imgUri,SocialCallback callback1){
        callback=callback1;
        if (!api.isWXAppInstalled()){
            Toast.makeText(activity,activity.getString(R.string.wx_not_installed),Toast.LENGTH_SHORT).show();
        }else{
            // If the file cannot be decoded, nothing is sent and the stored callback is not
            // invoked.
            if (openImage(imgUri)!=null) {
                WXImageObject imageObject = new WXImageObject(openImage(imgUri));
                WXMediaMessage message = new WXMediaMessage();
                message.mediaObject = imageObject;

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("img");
                req.message = message;
                req.scene = scene;
                api.sendReq(req);
            }
        }
    }





}
