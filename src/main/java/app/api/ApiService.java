/*
 * Declares the backend endpoints as a Retrofit interface: login, products and payment orders,
 * face-fusion templates and jobs with their result queries, photo processing, points and invites,
 * albums, and account settings. Every method is a POST, and all but makeAlbum and albumResult
 * return LiveData, which needs a LiveData call adapter on the Retrofit instance that creates this
 * interface. Paths beginning with a slash replace any path in the base URL, while user/... and
 * capi/... paths are appended to it; with a host-only base both resolve to the same place. Bodies
 * are serialized objects or maps via @Body, or form fields via @FieldMap.
 */
package app.api;

import androidx.lifecycle.LiveData;

import com.valrifen.cn.bean.AlbumDetail;
import com.valrifen.cn.bean.AlbumHomeInfo;
import com.valrifen.cn.bean.AlbumInfo;
import com.valrifen.cn.bean.AlbumResult;
import com.valrifen.cn.bean.AliPayOrd;
import com.valrifen.cn.bean.AppConfig;
import com.valrifen.cn.bean.ImageResultInfo;
import com.valrifen.cn.bean.MoreResultInfo;
import com.valrifen.cn.bean.PointRecord;
import com.valrifen.cn.bean.PreOrderResp;
import com.valrifen.cn.bean.Product;
import com.valrifen.cn.bean.ProductType;
import com.valrifen.cn.bean.QueryOrder;
import com.valrifen.cn.bean.RFIntegralBean;
import com.valrifen.cn.bean.RFIntegralRuleBean;
import com.valrifen.cn.bean.RFInviteUrlBean;
import com.valrifen.cn.bean.RFUserIntegral;
import com.valrifen.cn.bean.SignVIPInfo;
import com.valrifen.cn.bean.TempInfo;
import com.valrifen.cn.bean.UploadInfo;
import com.valrifen.cn.bean.UserSwitchInfo;
import com.valrifen.cn.bean.Usern;
import com.valrifen.cn.bean.VideoResultInfo;
import com.valrifen.cn.bean.WxOrder;
import com.valrifen.cn.bean.req.LoginReq;
import com.valrifen.cn.bean.req.PreOrderReq;
import com.valrifen.cn.bean.req.ProductReq;
import com.valrifen.cn.bean.req.UploadReq;
import com.valrifen.cn.bean.req.WxOrdPay;
import com.valrifen.cn.http.livedata.ApiResponse;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Retrofit generates the implementation from these annotations, so a method's name and Javadoc
 * never reach the server; only the path, HTTP method, headers and parameters shape the request.
 */
public interface ApiService {
    /**
     * 微信登录
     */
    @POST("/user/public/loginByWechat")
    LiveData<ApiResponse<Usern>> loginViaWeChat(@Body LoginReq loginReq);

    /**
     * 华为登录
     */
    @POST("user/public/loginByHuawei")
    LiveData<ApiResponse<Usern>> loginHw(@Body LoginReq loginReq);

    /**
     * Uses the raw ApiResponse type, so its payload has no compile-time type and callers that read
     * it must cast; teToFaceDetect, checkIdCard, bindingInviteCode and others below do the same.
     */
    @POST("/public/addUserFeedback")
    LiveData<ApiResponse> feedBack(@Body Map<String, String> map);

    /**
     * Sends the string map as the request body and types the response payload as a plain String
     * rather than a bean.
     */
    @POST("/promote/douyin/public/reportActivate")
    LiveData<ApiResponse<String>> dataReport(@Body Map<String, String> map);

    /**
     * Request and response are dedicated bean classes, so the fields sent are fixed by UploadReq
     * rather than by whatever keys a caller puts in a map.
     */
    @POST("/public/getUploadTempKey")
    LiveData<ApiResponse<UploadInfo>> getUploadTempKey(@Body UploadReq uploadReq);

    /**
     * Takes the same ProductReq as getAndroidProduct below, but this V5 path yields a list of
     * ProductType while the V4 path yields a list of Product, so callers cannot swap one for the
     * other.
     */
    @POST("/public/getAppProductListV5")
    LiveData<ApiResponse<List<ProductType>>> getProduct(@Body ProductReq productReq);


    /**
     * Compared with getProduct, only the path version and the element type of the returned list
     * differ.
     */
    @POST("/public/getAppProductListV4")
    LiveData<ApiResponse<List<Product>>> getAndroidProduct(@Body ProductReq productReq);

    /**
     * 微信下单
     */
    @POST("/order/wechat/payOrder")
    LiveData<ApiResponse<WxOrder>> wxPlaceAnOrder(@Body WxOrdPay wxOrdPay);

    /**
     * 支付宝下单
     */
    @POST("/order/alipay/payOrder")
    LiveData<ApiResponse<AliPayOrd>> alipayPlaceAnOrder(@Body WxOrdPay wxOrdPay);

    /**
     * Same request and response types as alipayPlaceAnOrder, differing only by the /order/v2 path;
     * both Alipay calls reuse the WxOrdPay body class.
     */
    @POST("/order/v2/alipay/payOrder")
    LiveData<ApiResponse<AliPayOrd>> alipayV2PlaceAnOrder(@Body WxOrdPay wxOrdPay);

    /**
     * 查询订单结果
     */
    @POST("/order/{orderNo}/result")
    LiveData<ApiResponse<QueryOrder>> autoQueryOrder(@Path("orderNo") String orderNo);

    /**
     * 获取用户信息
     */
    @POST("/user/getUserInfo")
    LiveData<ApiResponse<Usern.UserInfoDTO>> getUserInfo();

    /**
     * 获取AI视频模板列表
     */
    @POST("/apps/faceFusion/public/videoMaterial/list")
    LiveData<ApiResponse<List<TempInfo.TemplateListBean>>> getVideoTeTemplateList(@Body Map<String, String> map);

    /**
     * 获取AI图片模板列表
     */
    @POST("/apps/faceFusion/public/imageMaterial/list")
    LiveData<ApiResponse<List<TempInfo.TemplateListBean>>> getPhotoTeTemplateList(@Body Map<String, String> map);

    /**
     * 获取AI视频推荐模板
     */
    @POST("/apps/faceFusion/public/videoMaterial/recommends")
    LiveData<ApiResponse<List<TempInfo.TemplateListBean>>> getVideoRecommends();

    /**
     * 获取AI图片推荐模板
     */
    @POST("/apps/faceFusion/public/imageMaterial/recommends")
    LiveData<ApiResponse<List<TempInfo.TemplateListBean>>> getPhotoRecommends();

    /**
     * AI换脸
     */
    @POST("/apps/faceFusion/make/v3/faceFusionImage")
    LiveData<ApiResponse<ImageResultInfo>> teToFaceFusion(@Body Map<String, String> map);

    /**
     * AI换脸查询
     */
    @POST("/apps/faceFusion/query/v2/make/faceFusionImage/result")
    LiveData<ApiResponse<ImageResultInfo>> photoInTheFaceResult(@Body Map<String, String> map);

    /**
     * 用户的自定义素材换脸
     */
    @POST("/apps/faceFusion/make/notConsume/custom/faceFusionImage")
    LiveData<ApiResponse<ImageResultInfo>> cusTeToFaceFusion(@Body Map<String, String> map);

    /**
     * 用户的自定义素材图片换脸查询
     */
    @POST("/apps/faceFusion/query/make/custom/faceFusion/result")
    LiveData<ApiResponse<ImageResultInfo>> cusPhotoInTheFaceResult(@Body Map<String, String> map);

    /**
     * 用户的自定义素材换脸
     */
    @POST("/apps/faceFusion/make/notConsume/custom/faceFusionVideo")
    LiveData<ApiResponse<VideoResultInfo>> cusVideoInTheFace(@Body Map<String, String> map);

    /**
     * 用户的自定义素材换脸查询
     */
    @POST("/apps/faceFusion/query/make/custom/faceFusion/result")
    LiveData<ApiResponse<VideoResultInfo>> cusVideoInTheFaceResult(@Body Map<String, String> map);

    /**
     * AI人脸检测
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("capi/faceIdentify")
    LiveData<ApiResponse> teToFaceDetect(@FieldMap Map<String, String> params);

    /**
     * 人脸比对
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("capi/compareFace")
    LiveData<ApiResponse<String>> compareFace(@FieldMap Map<String, String> params);

    /**
     * 身份证识别
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("capi/checkIdCard")
    LiveData<ApiResponse> checkIdCard(@FieldMap Map<String, String> params);

    /**
     * 图片处理
     */
    @FormUrlEncoded
    @POST("capi/imageProcessing")
    LiveData<ApiResponse<String>> imageProcessing(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("capi/integral")
    LiveData<ApiResponse<String>> integral(@FieldMap Map<String, String> params);

    /**
     * AI视频换脸
     */
    @POST("/apps/faceFusion/make/v3/faceFusionVideo")
    LiveData<ApiResponse<VideoResultInfo>> videoInTheFace(@Body Map<String, String> map);

    /**
     * AI视频换脸查询
     */
    @POST("/apps/faceFusion/query/make/faceFusionVideo/result")
    LiveData<ApiResponse<VideoResultInfo>> videoInTheFaceResult(@Body Map<String, String> map);

    /**
     * AI相册
     */
    @POST("/apps/faceFusion/make/v3/ai/album")
    Call<ApiResponse<AlbumResult>> makeAlbum(@Body Map<String, String> map);

    /**
     * Returns a Call instead of LiveData, so nothing is sent until the caller runs execute or
     * enqueue, and a Call runs only once; repeated result polling needs a new call or a clone.
     */
    @POST("/apps/faceFusion/query/make/ai/album/result")
    Call<ApiResponse<AlbumResult>> albumResult(@Body Map<String, String> map);

    /**
     * 获取邀请链接
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("capi/getPromoteUrl")
    LiveData<ApiResponse<RFInviteUrlBean>> getPromoteUrl(@FieldMap Map<String, String> params);

    /**
     * 邀请码绑定
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("capi/bindingInviteCode")
    LiveData<ApiResponse> bindingInviteCode(@FieldMap Map<String, String> params);

    /**
     * 用户积分信息接口
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("capi/getUserInfo2")
    LiveData<ApiResponse<RFUserIntegral>> getUserIntegral(@FieldMap Map<String, String> params);

    /**
     * 积分转换规则
     */
    @FormUrlEncoded
    @POST("capi/getConvertRule")
    LiveData<ApiResponse<List<RFIntegralRuleBean>>> getConvertRule(@FieldMap Map<String, String> params);

    /**
     * 用户积分记录接口
     */
    @FormUrlEncoded
    @POST("capi/getIntegralRecords")
    LiveData<ApiResponse<List<RFIntegralBean>>> getIntegralRecords(@FieldMap Map<String, String> params);

    /**
     * AI老照片修复
     */
    @POST("/apps/faceFusion/image/process/repair")
    LiveData<ApiResponse<MoreResultInfo>> oldRepair(@Body Map<String, Object> map);

    /**
     * 照片高清
     */
    @POST("/apps/faceFusion/image/process/enhance")
    LiveData<ApiResponse<MoreResultInfo>> enhance(@Body Map<String, Object> map);

    /**
     * AI照片着色
     */
    @POST("/apps/faceFusion/image/process/colorize")
    LiveData<ApiResponse<MoreResultInfo>> colorize(@Body Map<String, Object> map);

    /**
     * 照片变年龄
     */
    @POST("/apps/faceFusion/image/process/changeAgeOfPhoto")
    LiveData<ApiResponse<MoreResultInfo>> changeAge(@Body Map<String, Object> map);

    /**
     * 短视频提取
     */
    @POST("/apps/faceFusion/shortVideo/extract")
    LiveData<ApiResponse<String>> extract(@Body Map<String, String> map);

    /**
     * 上传自定义素材
     */
    @POST("/public/uploadCustomMaterial")
    LiveData<ApiResponse> userUploadFaceMaterial(@Body Map<String, String> map);

    /**
     * 华为支付下单
     */
    @POST("/order/huawei/payOrder")
    LiveData<ApiResponse<QueryOrder>> hwPayOrder(@Body Map<String, String> map);

    /**
     * 获取AI相册列表
     */
    @POST("/apps/faceFusion/public/ai/album/list")
    LiveData<ApiResponse<List<AlbumInfo>>> getAlbumList(@Body Map<String, String> map);

    /**
     * 获取AI相册详情
     */
    @POST("/apps/faceFusion/public/ai/album/detail")
    LiveData<ApiResponse<AlbumDetail>> getAlbumDetail(@Body Map<String, String> map);

    /**
     * 获取相册记录
     */
    @POST("/apps/faceFusion/ai/album/records")
    LiveData<ApiResponse<List<AlbumResult>>> getAlbumResultList(@Body Map<String, String> map);

    /**
     * 删除相册记录
     */
    @POST("/apps/faceFusion/ai/album/records/remove")
    LiveData<ApiResponse<Object>> removeRecords(@Body Map<String, String> map);

    /**
     * Relative path with no body: it is appended to the base URL's path, which for a host-only
     * base gives the same URL as /user/cancelAccount.
     */
    @POST("user/cancelAccount")
    LiveData<ApiResponse> delAccount();


    /**
     * Body values are Object rather than String, so callers can put non-string values; the
     * photo-processing calls above take the same map shape.
     */
    @POST("/user/modifyUserAppSwitch")
    LiveData<ApiResponse<Object>> modifyUserAppSwitch(@Body Map<String, Object> body);

    /**
     * Sends an empty POST and decodes the payload as UserSwitchInfo.
     */
    @POST("/user/userAppSwitch")
    LiveData<ApiResponse<UserSwitchInfo>> userAppSwitch();

    /**
     * 查询积分消费记录
     */
    @POST("/user/credit/consume/record/list")
    LiveData<ApiResponse<List<PointRecord>>> getPointList(@Body Map<String, String> map);

    /**
     * 查询渠道开关
     */
    @POST("/public/getAppInitialData")
    LiveData<ApiResponse<AppConfig>> queryChannelSwitch(@Body Map<String, String> map);

    /**
     * Like userAppSwitch, a bodyless POST; the payload decodes as SignVIPInfo.
     */
    @POST("/order/sign/detail")
    LiveData<ApiResponse<SignVIPInfo>> getSignDetail();

    /**
     * The payload is typed as Object, so no bean class describes what a successful cancel returns.
     */
    @POST("/order/sign/cancel")
    LiveData<ApiResponse<Object>> cancelSign();

    /**
     * Takes the typed PreOrderReq and returns PreOrderResp, unlike the payment order calls above,
     * which send WxOrdPay or a string map.
     */
    @POST("/order/createPreOrder")
    LiveData<ApiResponse<PreOrderResp>> preOrderCreate(@Body PreOrderReq preOrderReq);

    /**
     * The trailing slash in the path is kept in the request URL, so removing it would change the
     * endpoint called.
     */
    @POST("/apps/faceFusion/public/index/swapFace/ai/album/")
    LiveData<ApiResponse<List<AlbumHomeInfo>>> getAlbumHomeList();

}
