/*
 * Runs the membership purchase screen: it loads product lists from the server, shows the subset
 * that fits the chosen pay channel and membership tier, and drives a payment through the Alipay
 * SDK, the WeChat open SDK or Huawei IAP. onCreate starts three requests: the main catalogue
 * grouped by pay type, a normal/SVIP pair used by the exit retention dialog, and, when the intent
 * asks for it, a weekly product. A purchase goes from confirmPay to preOrder, either directly or
 * after the Huawei environment check. preOrder stores the server order number in orderNo and then
 * starts the channel-specific call. Alipay and WeChat outcomes end in threadCheckOrder, which
 * polls the server through messageHandler, while a Huawei outcome is verified by hwPayOrder; both
 * success paths save the returned membership data, post LOGIN and EVENT_VIP_SUCCESSFUL on
 * LiveDataBus and close the screen.
 */
package com.valrifen.cn.ui;

import player.ProcessorHelper;
import player.VideoDataSource;

import app.dialog.AgreementDialog2;
import app.dialog.CloseDialog;
import app.dialog.LoadingDialog;
import app.dialog.DateDialog;
import app.dialog.VipDialog;
import app.listeners.VipActionHandler;
import app.listeners.VipClickListener;

import app.common.ActivityNavigator;
import app.common.UserConfig;
import app.common.AppManager;
import app.common.AppPrefs;
import common.ThreadPool;
import app.common.ToastHelper;
import app.common.AppConfig2;
import common.WebViewUtils;

import app.api.ApiFactory;

import deviceid.DeviceIdUtils;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.media.StringBuilders;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.iap.util.IapClientHelper;
import com.huawei.hms.support.api.client.Status;
import com.valrifen.cn.base.BaseActivity;
import com.valrifen.cn.bean.AliPayOrd;
import com.valrifen.cn.bean.PreOrderResp;
import com.valrifen.cn.bean.Product;
import com.valrifen.cn.bean.ProductType;
import com.valrifen.cn.bean.QueryOrder;
import com.valrifen.cn.bean.WxOrder;
import com.valrifen.cn.bean.req.LoginReq;
import com.valrifen.cn.bean.req.PreOrderReq;
import com.valrifen.cn.bean.req.ProductReq;
import com.valrifen.cn.bean.req.WxOrdPay;
import com.valrifen.cn.databinding.YhActivityVipBinding;
import com.valrifen.cn.http.livedata.ApiResponse;
import com.valrifen.cn.http.livedata.BaseObserver;
import com.valrifen.cn.http.livedata.BaseObserverCallBack;
import com.valrifen.cn.ui.adapter.VipAdapter;
import com.valrifen.cn.ui.customize.VipDetailActivity;
import com.valrifen.cn.uitls.LiveDataBus;
import com.tencent.cos.xml.utils.StringUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valrifen.cn.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class VipActivity extends BaseActivity {
    public VipAdapter adapter;
    public YhActivityVipBinding binding;
    public VipDialog dialog;
    public Product normalProduct;
    public Product svipProduct;
    public Product weekProduct;
    /**
     * Server order number from the latest preOrder call; the Alipay handler message, the WeChat
     * LiveDataBus observer, the Huawei purchase request and onActivityResult all read it back, so
     * it must be set before any of them runs.
     */
    public String orderNo = "";
    public LoadingDialog loadingDialog2;
    /**
     * When true, back() leaves the screen at once instead of offering a retention dialog; back()
     * also sets it after showing that dialog, so a second back press exits.
     */
    public boolean guideMode = false;
    /**
     * Records which pay channel list initProduct filters; preOrder chooses the channel from
     * imageView6's selected state instead, so both are updated together.
     */
    public boolean wechatPaySelected = false;
    /**
     * Selects the tier filter used wherever products are listed: true keeps products with vipLevel
     * 5 or more, false keeps those below 5.
     */
    public boolean svipMode = false;
    /**
     * The filtered list the adapter shows; it is cleared and refilled in place so the adapter
     * built around it sees every change after notifyDataSetChanged.
     */
    public List<Product> displayProducts = new ArrayList();
    /**
     * The three per-channel catalogues below are filled once from getProduct's response, keyed on
     * each group's pay type string.
     */
    public List<Product> wechatProducts = new ArrayList();
    public List<Product> alipayProducts = new ArrayList();
    public List<Product> huaweiProducts = new ArrayList();
    /**
     * The product the next confirmPay will buy; row taps, channel switches and the back-dialog
     * actions overwrite it.
     */
    public Product selectedProduct;
    /**
     * Row position kept across channel switches; when the new list is shorter than this index it
     * falls back to 0.
     */
    public int selectedIndex;
    /**
     * Whether the auto-renew agreement box is ticked; onPurchaseButtonClick checks it before
     * buying a product with purchaseType 3.
     */
    public boolean agreementChecked;
    /**
     * Number of order-status queries made so far; threadCheckOrder resets it only when it gives
     * up.
     */
    public int retryCount = 0;
    public IWXAPI wxApi;
    /**
     * Main-thread handler with two message kinds: what 1 carries the Alipay result map from the
     * worker thread, what 2 carries an order number to query again after a delay.
     */
    public final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            int i = msg.what;
            // what 2 is a polling retry scheduled by threadCheckOrder itself.
            if (i != 1) {
                if (i == 2) {
                    VipActivity.this.threadCheckOrder((String) msg.obj);
                }
            } else {
                Map<String, String> result = (Map) msg.obj;
                // These three Alipay resultStatus values all lead to the server poll, which makes
                // the final decision; any other value closes the loading dialog and asks the user
                // to check the payment status.
                if (Objects.equals(result.get("resultStatus"), "9000") || Objects.equals(result.get("resultStatus"), "8000") || Objects.equals(result.get("resultStatus"), "6004")) {
                    VipActivity.this.threadCheckOrder(VipActivity.this.orderNo);
                } else {
                    VipActivity.this.dismissDialog();
                    VipActivity vipActivity = VipActivity.this;
                    vipActivity.showToast(vipActivity.getString(R.string.check_pay_status));
                }
            }
        }
    };

    /**
     * Returns false whether or not the Huawei pay switch is set, so callers take the WeChat/Alipay
     * branches and show the pay-channel row.
     */
    public static boolean isHwChannel() {
        if (AppPrefs.isHwPaySwitch()) {
            return false;
        }
        return false;
    }

    /**
     * Wires up the screen and starts the product requests; the network results fill the lists
     * later, so the product-dependent UI is only built in their callbacks.
     */
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = YhActivityVipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Launch flags: isGuide starts in guide mode, isSvip selects the SVIP tier, isFromCus
        // builds a CloseDialog, and type 1 also loads the weekly offer.
        if (getIntent().getBooleanExtra("isGuide", false)) {
            guideMode = true;
        }
        svipMode = getIntent().getBooleanExtra("isSvip", false);
        if (getIntent().getBooleanExtra("isFromCus", false)) {
            new CloseDialog(this);
        }
        // The WeChat API object is created and registered here because payOfWeChat sends its
        // PayReq through it.
        IWXAPI wechatApi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID");
        this.wxApi = wechatApi;
        wechatApi.registerApp("WECHAT_APP_ID");
        binding.backButton.setOnClickListener(new VipClickListener(this, 0));
        VideoDataSource videoSource = new VideoDataSource(Uri.parse(StringBuilders.of("android.resource://").append(getPackageName()).append("/").append(R.raw.testv).toString()));
        videoSource.looping = true;
        binding.videoView.setUp(videoSource, 0);
        binding.videoView.thumbImageView.setImageResource(R.mipmap.vip_video_cover);
        binding.videoView.setRawMediaInterface(new ProcessorHelper(binding.videoView, this));
        // Must run before getProduct so the channel-row listeners exist when products arrive; it
        // also sets the Alipay row as the default selection.
        initRvFooter();
        this.loadingDialog2 = new LoadingDialog(this, "数据加载中....");
        // getProduct's onFinish dismisses loadingDialog2 whether the request succeeds or fails.
        getProduct();
        getLimitProduct();
        // Only type 1 launches fetch the weekly product, whose arrival opens the weekly offer
        // dialog through weekPrice.
        if (getIntent().getIntExtra("type", 0) == 1) {
            getWeekProduct();
        }
        if (isHwChannel()) {
            binding.linearLayout2.setVisibility(8);
        }
        // WeChat payment results arrive as strings on the we_chat_pay bus channel; success starts
        // the order poll for the current orderNo, failure closes the loading dialog with a hint to
        // check the payment status, and any other string is ignored.
        LiveDataBus.get().with("we_chat_pay", String.class).observe(this, new Observer<String>() {
            public void onChanged(String s) {
                if (s.equals("we_chat_pay_successful")) {
                    VipActivity.this.threadCheckOrder(VipActivity.this.orderNo);
                } else if (s.equals("we_chat_pay_fail")) {
                    VipActivity.this.dismissDialog();
                    VipActivity vipActivity = VipActivity.this;
                    vipActivity.showToast(vipActivity.getString(R.string.check_pay_status));
                }
            }
        });
        binding.textView11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ActivityNavigator.intentActivity(VipActivity.this, (Class<?>) HyxyActivity.class);
            }
        });
        binding.textView6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ActivityNavigator.intentActivity(VipActivity.this, (Class<?>) VipDetailActivity.class);
            }
        });
        binding.payButton.setOnClickListener(new VipClickListener(this, 1));
    }

    /**
     * Switches between the agreement row (for purchaseType 3) and the plain agreement link, then
     * rebuilds the agreement sentence; outside the Huawei channel it appends the renewal price and
     * cycle.
     */
    private void checkIsSubPrice(Product product) {
        if (product == null) {
            return;
        }
        // purchaseType 3 shows the tickable agreement row that onPurchaseButtonClick checks; other
        // types hide it.
        if (product.purchaseType == 3) {
            binding.linearLayout4.setVisibility(View.VISIBLE);
            binding.textView11.setVisibility(View.GONE);
        } else {
            binding.linearLayout4.setVisibility(View.GONE);
            binding.textView11.setVisibility(View.VISIBLE);
        }
        // Both branches start with the same 20-character agreement sentence, so the fixed span
        // offsets below fit either branch.
        String text = isHwChannel() ?
                "购买即同意《会员协议》和《自动续费协议》" :
                StringBuilders.of("购买即同意《会员协议》和《自动续费协议》")
                        .append(String.format("到期自动续费￥%s/%s，可随时取消", product.getPayPrice(), product.getVipCycleStr()))
                        .toString();

        // Both agreement titles inside the text are clickable and highlighted
        SpannableString spannableString = new SpannableString(text);
        // Offsets count characters of that sentence: indices 5 to 10 hold the first bracketed
        // title, so the end is 11; indices 12 to 19 hold the second, so the end is 20. Flag 18
        // makes the click span inclusive at both ends, and flag 33 makes the colour span exclusive
        // at both ends.
        spannableString.setSpan(new ClickableSpan() {
            public void onClick(View widget) {
                ActivityNavigator.intentActivity(VipActivity.this, (Class<?>) HyxyActivity.class);
            }
        }, 5, 11, 18);
        // Colour span over the same range as the first click span.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF83C9C6")), 5, 11, 33);
        spannableString.setSpan(new ClickableSpan() {
            public void onClick(View widget) {
                ActivityNavigator.intentActivity(VipActivity.this, (Class<?>) RFAutoVipPolicyActivity.class);
            }
        }, 12, 20, 18);
        // Colour span over the same range as the second click span.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF83C9C6")), 12, 20, 33);
        binding.textView8.setText(spannableString);
        // LinkMovementMethod is needed or the ClickableSpans above never receive taps.
        binding.textView8.setMovementMethod(LinkMovementMethod.getInstance());
        // The row listener is re-set on every call; toggleAgreement flips the stored tick.
        binding.linearLayout4.setOnClickListener(new VipClickListener(this, 2));
    }

    /**
     * Fetches the products for show place 2, used only by the exit retention dialog in back();
     * nothing happens on an empty or failed response, and back() then simply closes.
     */
    private void getLimitProduct() {
        ProductReq req = new ProductReq();
        req.setShowPlaceType(2);
        ApiFactory.getLoginApi().getAndroidProduct(req).observe(this, new BaseObserver(new BaseObserverCallBack<ApiResponse<List<Product>>>() {
            public void onSuccess(ApiResponse<List<Product>> apiResponse) {
                if (apiResponse.getData() != null && apiResponse.getData().size() > 0) {
                    for (int i = 0; i < apiResponse.getData().size(); i++) {
                        // With several products of a tier the later one wins, because each match
                        // overwrites the field.
                        if (apiResponse.getData().get(i).vipLevel >= 5) {
                            VipActivity.this.svipProduct = apiResponse.getData().get(i);
                        } else {
                            VipActivity.this.normalProduct = apiResponse.getData().get(i);
                        }
                    }
                }
            }

            public void onFinish() {
                super.onFinish();
            }
        }));
    }

    /**
     * Fetches the full catalogue, sending device identifiers with the request, and groups the
     * products by pay type before building the list.
     */
    private void getProduct() {

        ProductReq req = new ProductReq();

        // OAID and the WebView user agent are fetched once and cached in AppConfig2. Later calls
        // reuse the stored values.
        String oaid = AppConfig2.getDeviceOAID();
        if (TextUtils.isEmpty(oaid)) {
            oaid = DeviceIdUtils.getOAID(this);
            AppConfig2.setDeviceOAID(oaid);
        }

        String ua = AppConfig2.getWebViewUA();
        // Android ID and IMEI are read only from AppConfig2 and are not fetched here when empty.
        String androidId = AppConfig2.getAndroidID();
        String imei = AppConfig2.getIMEI();

        if (TextUtils.isEmpty(ua)) {
            ua = WebViewUtils.getWebViewUA(getApplicationContext());
            AppConfig2.setWebViewUA(ua);
        }

        // The device block sends the IMEI both as bdId and as imei, and an empty IDFA.
        LoginReq.UniqueDeviceInfoDTO deviceInfoDTO = new LoginReq.UniqueDeviceInfoDTO();
        deviceInfoDTO.setOaid(oaid);
        deviceInfoDTO.bdId = imei;
        deviceInfoDTO.setAndroidId(androidId);
        deviceInfoDTO.setImei(imei);
        deviceInfoDTO.setIdfa("");
        deviceInfoDTO.setUa(ua);

        req.deviceInfo = deviceInfoDTO;

        // Each response group names its pay type; groups whose type is empty or unknown are
        // skipped.
        ApiFactory.getLoginApi().getProduct(req).observe(this, new BaseObserver(new BaseObserverCallBack<ApiResponse<List<ProductType>>>() {
            public void onSuccess(ApiResponse<List<ProductType>> apiResponse) {
                if (apiResponse.getData() != null && apiResponse.getData().size() > 0) {
                    for (int i = 0; i < apiResponse.getData().size(); i++) {
                        // The pay type strings mean Alipay, WeChat and Huawei in that order;
                        // addAll appends, so a second call would duplicate products in the lists.
                        if (!StringUtils.isEmpty(apiResponse.getData().get(i).getPayTypeStr()) && apiResponse.getData().get(i).getPayTypeStr().equals("支付宝")) {
                            VipActivity.this.alipayProducts.addAll(apiResponse.getData().get(i).getProductList());
                        } else if (!StringUtils.isEmpty(apiResponse.getData().get(i).getPayTypeStr()) && apiResponse.getData().get(i).getPayTypeStr().equals("微信")) {
                            VipActivity.this.wechatProducts.addAll(apiResponse.getData().get(i).getProductList());
                        } else if (!StringUtils.isEmpty(apiResponse.getData().get(i).getPayTypeStr()) && apiResponse.getData().get(i).getPayTypeStr().equals("华为")) {
                            VipActivity.this.huaweiProducts.addAll(apiResponse.getData().get(i).getProductList());
                        }
                        // initProduct and a fresh adapter run inside the loop, so the list shown
                        // after the loop reflects all groups read so far.
                        VipActivity.this.initProduct();
                        VipActivity.this.adapter = new VipAdapter(VipActivity.this, VipActivity.this.displayProducts);
                        // The adapter reports row taps as positions into displayProducts, handled
                        // by selectProduct below.
                        VipActivity.this.adapter.setListener(this::selectProduct);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(VipActivity.this);
                        binding.recyclerView.setLayoutManager(linearLayoutManager);
                        binding.recyclerView.setAdapter(adapter);
                    }
                }
            }

            // onFinish runs on both success and failure and closes the data-loading dialog.
            public void onFinish() {
                super.onFinish();
                loadingDialog2.dismiss();
            }

            public void onFail(String message) {
                super.onFail(message);
                showToast(message);
            }

            // Moves the single selection to the tapped row, records it as selectedProduct and
            // refreshes the agreement area for that product.
            private void selectProduct(int position) {
                selectedIndex = position;
                for (int i = 0; i < VipActivity.this.displayProducts.size(); i++) {
                     VipActivity.this.displayProducts.get(i).setSelect(false);
                }
                selectedProduct = VipActivity.this.displayProducts.get(position);
                // A product with free days gets the free-trial button label, any other gets the
                // buy-now label.
                if (selectedProduct.getVipFreeDay() > 0) {
                     VipActivity.this.binding.textView4.setText("免费试用");
                } else {
                     VipActivity.this.binding.textView4.setText("立即购买");
                }
                 VipActivity.this.displayProducts.get(position).setSelect(true);
                 VipActivity.this.adapter.notifyDataSetChanged();
                checkIsSubPrice(selectedProduct);
            }
        }));
    }

    /**
     * Fetches the weekly product from show place 5; only the first item is used, and its arrival
     * opens the offer dialog.
     */
    private void getWeekProduct() {
        ProductReq req = new ProductReq();
        req.setShowPlaceType(5);
        ApiFactory.getLoginApi().getAndroidProduct(req).observe(this, new BaseObserver(new BaseObserverCallBack<ApiResponse<List<Product>>>() {
            public void onFinish() {
                super.onFinish();
            }

            public void onSuccess(ApiResponse<List<Product>> apiResponse) {
                if (apiResponse.getData() != null && apiResponse.getData().size() > 0) {
                    // weekProduct must be set before weekPrice, which does nothing when it is
                    // null.
                    VipActivity.this.weekProduct = apiResponse.getData().get(0);
                    VipActivity.this.weekPrice();
                }
            }
        }));
    }

    /**
     * Starts a Huawei in-app purchase for the selected product, carrying orderNo as developer
     * payload so the purchase can be matched to the server order.
     */
    private void hwPay() {
        PurchaseIntentReq purchaseIntentReq = new PurchaseIntentReq();
        purchaseIntentReq.setProductId(selectedProduct.huaweiProductId);
        // Maps the server purchase type to the IAP price type by subtracting one, for example
        // purchaseType 3 becomes price type 2.
        purchaseIntentReq.setPriceType(selectedProduct.purchaseType - 1);
        // orderNo must already come from preOrder, which is the only caller path to this method.
        purchaseIntentReq.setDeveloperPayload(orderNo);
        Iap.getIapClient(this).createPurchaseIntent(purchaseIntentReq).addOnSuccessListener(new VipActionHandler(this, 1)).addOnFailureListener(new VipActionHandler(this, 1));
    }

    /**
     * Sends the Huawei purchase data with the order number for server verification; on success it
     * updates membership like the order poll does.
     */
    private void hwPayOrder(String payOrderNo, String inAppPurchaseData) {
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("orderNo", payOrderNo);
        requestParams.put("inappPurchaseData", inAppPurchaseData);
        ApiFactory.getLoginApi().hwPayOrder(requestParams).observe(this, new BaseObserver(new BaseObserverCallBack<ApiResponse<QueryOrder>>() {
            public void onSuccess(ApiResponse<QueryOrder> apiResponse) {
                // A response without data leaves the loading dialog open and the screen unchanged.
                if (apiResponse != null && apiResponse.getData() != null) {
                    VipActivity.this.dismissDialog();
                    QueryOrder resp = apiResponse.getData();
                    QueryOrder.UserInfoDTO data = resp.getUserInfo();
                    UserConfig.setMemberStatus(data.getMemberStatus());
                    UserConfig.setMemberTime(data.getMemberExpireTimeStr());
                    AppPrefs.setPoint(data.getRemainNum());
                    AppPrefs.setLevel(data.vipLevel);
                    VipActivity.this.showToast(VipActivity.this.getString(R.string.pay_successful));
                    // LOGIN and EVENT_VIP_SUCCESSFUL tell other observers to refresh user and
                    // membership state before this screen finishes.
                    LiveDataBus.get().with("LOGIN").setValue(true);
                    LiveDataBus.get().with("EVENT_VIP_SUCCESSFUL").setValue(true);
                    VipActivity.this.finish();
                }
            }

            public void onFail(String message) {
                super.onFail(message);
                ToastHelper.showToast(message);
                VipActivity.this.dismissDialog();
            }
        }));
    }

    /**
     * Rebuilds displayProducts from the active channel list filtered by tier, then selects the
     * first row and fills the header price labels from it.
     */
    private void initProduct() {
        this.displayProducts.clear();
        // Channel priority: Huawei first, then WeChat when wechatPaySelected is set, otherwise
        // Alipay.
        if (isHwChannel()) {
            for (int i = 0; i < this.huaweiProducts.size(); i++) {
                if (this.svipMode) {
                    if (this.huaweiProducts.get(i).vipLevel >= 5) {
                        this.displayProducts.add(this.huaweiProducts.get(i));
                    }
                } else if (this.huaweiProducts.get(i).vipLevel < 5) {
                    this.displayProducts.add(this.huaweiProducts.get(i));
                }
            }
        } else if (this.wechatPaySelected) {
            for (int i2 = 0; i2 < this.wechatProducts.size(); i2++) {
                if (this.svipMode) {
                    if (this.wechatProducts.get(i2).vipLevel >= 5) {
                        this.displayProducts.add(this.wechatProducts.get(i2));
                    }
                } else if (this.wechatProducts.get(i2).vipLevel < 5) {
                    this.displayProducts.add(this.wechatProducts.get(i2));
                }
            }
        } else {
            for (int i3 = 0; i3 < this.alipayProducts.size(); i3++) {
                if (this.svipMode) {
                    if (this.alipayProducts.get(i3).vipLevel >= 5) {
                        this.displayProducts.add(this.alipayProducts.get(i3));
                    }
                } else if (this.alipayProducts.get(i3).vipLevel < 5) {
                    this.displayProducts.add(this.alipayProducts.get(i3));
                }
            }
        }
        // An empty filtered list leaves selectedProduct and the labels as they were.
        if (this.displayProducts.size() > 0) {
            for (int i4 = 0; i4 < this.displayProducts.size(); i4++) {
                this.displayProducts.get(i4).setSelect(false);
            }
            this.displayProducts.get(0).setSelect(true);
            this.selectedProduct = this.displayProducts.get(0);
            checkIsSubPrice(this.displayProducts.get(0));
            this.binding.productNameText.setText(this.displayProducts.get(0).getProductName());
            // Free-trial products hide the main price and show only the renewal price, for example
            // 30 per month as 之后￥30/月, and return early so the buy-now label is not applied.
            if (this.displayProducts.get(0).getVipFreeDay() > 0) {
                this.binding.textView4.setText("免费试用");
                this.binding.textView7.setVisibility(View.GONE);
                this.binding.textView5.setText(StringBuilders.of("之后￥").append(this.displayProducts.get(0).getPayPrice()).append("/").append(this.displayProducts.get(0).getVipCycleStr()).toString());
                return;
            }
            // Without a first-payment price the full price and the daily price are shown; with
            // one, the first price is shown followed by the renewal price and cycle.
            if (this.displayProducts.get(0).getFirstPayPrice() == 0 || this.displayProducts.get(0).getFirstPayPrice() == 0.0d) {
                this.binding.textView7.setText(StringBuilders.of("￥").append(this.displayProducts.get(0).getPayPrice()).toString());
                this.binding.textView5.setText(StringBuilders.of("每天").append(this.displayProducts.get(0).getPricePerDay()).append("元").toString());
            } else {
                this.binding.textView7.setText(StringBuilders.of("￥").append(this.displayProducts.get(0).getFirstPayPriceFormat()).toString());
                this.binding.textView5.setText(StringBuilders.of("之后￥").append(this.displayProducts.get(0).getPayPrice()).append("/").append(this.displayProducts.get(0).getVipCycleStr()).toString());
            }
            this.binding.textView4.setText("立即购买");
            this.binding.textView7.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets up the pay-channel rows and tier tabs; the Alipay row starts selected, matching
     * wechatPaySelected starting false.
     */
    private void initRvFooter() {
        binding.imageView5.setSelected(true);
        // When the WeChat switch is off the WeChat row is hidden, so only Alipay can be chosen.
        if (!UserConfig.isWxPaySwitch()) {
            binding.linearLayout6.setVisibility(View.GONE);
            binding.adapter.setVisibility(View.GONE);
        }
        binding.imageView4.setOnClickListener(new VipClickListener(this, 3));
        binding.imageView3.setOnClickListener(new VipClickListener(this, 4));
        // An SVIP launch starts with the SVIP tab styled as active, matching what onSvipModeClick
        // applies later.
        if (svipMode) {
            binding.textView10.setBackgroundResource(R.color.translucent_background);
            binding.vipTab.setBackgroundResource(R.drawable.yh_vip_a11);
            binding.shapeTextView.setVisibility(View.GONE);
            binding.imageView2.setImageResource(R.mipmap.vip_background_b_01);
        }
        binding.textView10.setOnClickListener(new VipClickListener(this, 5));
        binding.shapeTextView.setOnClickListener(new VipClickListener(this, 6));
        binding.vipTab.setOnClickListener(new VipClickListener(this, 7));
        // Alipay row: marks it selected, rebuilds displayProducts from the Alipay list for the
        // current tier and keeps selectedIndex when it still fits.
        binding.linearLayout5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                binding.imageView5.setSelected(true);
                binding.imageView6.setSelected(false);
                wechatPaySelected = false;
                displayProducts.clear();
                for (int i = 0; i < alipayProducts.size(); i++) {
                    if (svipMode) {
                        if (alipayProducts.get(i).vipLevel >= 5) {
                            displayProducts.add(alipayProducts.get(i));
                        }
                    } else if (alipayProducts.get(i).vipLevel < 5) {
                        displayProducts.add(alipayProducts.get(i));
                    }
                }
                // These steps assume the filtered list is non-empty: a list of size zero still
                // reaches get(0).
                for (int i2 = 0; i2 < displayProducts.size(); i2++) {
                    displayProducts.get(i2).setSelect(false);
                }
                // Example: with selectedIndex 2 and a new list of two products, the selection
                // resets to row 0.
                if (displayProducts.size() > selectedIndex) {
                    displayProducts.get(selectedIndex).setSelect(true);
                } else {
                    selectedIndex = 0;
                    displayProducts.get(0).setSelect(true);
                }
                // The header labels describe the first product, while the checked row stays at
                // selectedIndex.
                if (displayProducts.size() > 0) {
                    binding.productNameText.setText(displayProducts.get(0).getProductName());
                    binding.textView7.setText(StringBuilders.of("￥").append(displayProducts.get(0).getPayPrice()).toString());
                    if (displayProducts.get(0).getVipFreeDay() > 0) {
                        binding.textView7.setVisibility(View.GONE);
                        binding.textView5.setText(StringBuilders.of("之后￥").append(displayProducts.get(0).getPayPrice()).append("/").append(displayProducts.get(0).getVipCycleStr()).toString());
                    } else {
                        binding.textView5.setText(StringBuilders.of("每天").append(displayProducts.get(0).getPricePerDay()).append("元").toString());
                        binding.textView7.setVisibility(View.VISIBLE);
                    }
                }
                adapter.notifyDataSetChanged();
                // selectedProduct follows the kept index, so switching channels buys the same
                // position in the other channel's list.
                selectedProduct = displayProducts.get(selectedIndex);
                checkIsSubPrice(displayProducts.get(selectedIndex));
            }
        });
        // WeChat row: the mirror of the Alipay handler, and also sets wechatPaySelected so later
        // initProduct calls read the WeChat list.
        binding.linearLayout6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                binding.imageView6.setSelected(true);
                binding.imageView5.setSelected(false);
                wechatPaySelected = true;
                displayProducts.clear();
                for (int i = 0; i < wechatProducts.size(); i++) {
                    if (svipMode) {
                        if (wechatProducts.get(i).vipLevel >= 5) {
                            displayProducts.add(wechatProducts.get(i));
                        }
                    } else if (wechatProducts.get(i).vipLevel < 5) {
                        displayProducts.add(wechatProducts.get(i));
                    }
                }
                for (int i2 = 0; i2 < displayProducts.size(); i2++) {
                    displayProducts.get(i2).setSelect(false);
                }
                if (displayProducts.size() > selectedIndex) {
                    displayProducts.get(selectedIndex).setSelect(true);
                } else {
                    selectedIndex = 0;
                    displayProducts.get(0).setSelect(true);
                }
                if (displayProducts.size() > 0) {
                    binding.productNameText.setText(displayProducts.get(0).getProductName());
                    binding.textView7.setText(StringBuilders.of("￥").append(displayProducts.get(0).getPayPrice()).toString());
                    if (displayProducts.get(0).getVipFreeDay() > 0) {
                        binding.textView7.setVisibility(View.GONE);
                        binding.textView5.setText(StringBuilders.of("之后￥").append(displayProducts.get(0).getPayPrice()).append("/").append(displayProducts.get(0).getVipCycleStr()).toString());
                    } else {
                        binding.textView5.setText(StringBuilders.of("每天").append(displayProducts.get(0).getPricePerDay()).append("元").toString());
                        binding.textView7.setVisibility(View.VISIBLE);
                    }
                }
                adapter.notifyDataSetChanged();
                selectedProduct = displayProducts.get(selectedIndex);
                checkIsSubPrice(displayProducts.get(selectedIndex));
            }
        });
        binding.textView4.setOnClickListener(new VipClickListener(this, 8));
    }

    /**
     * Reports whether a package is installed by asking PackageManager for its info and treating
     * NameNotFoundException as absent.
     */
    private boolean isAppInstalled(String packagename) {
        PackageInfo packageInfo;
        PackageManager pm = getPackageManager();
        try {
            // Flag 1 is PackageManager.GET_ACTIVITIES; any found package returns non-null info.
            packageInfo = pm.getPackageInfo(packagename, 1);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
        }
        return packageInfo != null;
    }

    /**
     * Asks Huawei IAP whether the payment environment is ready; the handler forwards the outcome
     * to onHwEnvReady or onHwEnvError.
     */
    private void isSupportHwPay() {
        Iap.getIapClient(this).isEnvReady().addOnSuccessListener(new VipActionHandler(this, 0)).addOnFailureListener(new VipActionHandler(this, 0));
    }

    /**
     * Retention-dialog action for SVIP: when WeChat is available it switches the UI to the WeChat
     * channel, then buys svipProduct regardless of the row selection.
     */
    public void backPaySvip() {
        if (!isHwChannel() && UserConfig.isWxPaySwitch()) {
            binding.imageView6.setSelected(true);
            binding.imageView5.setSelected(false);
            wechatPaySelected = true;
            displayProducts.clear();
            // The list rebuild mainly switches the channel: preOrder reads imageView6's selected
            // state to pick WeChat.
            for (int i = 0; i < wechatProducts.size(); i++) {
                if (svipMode) {
                    if (wechatProducts.get(i).vipLevel >= 5) {
                        displayProducts.add(wechatProducts.get(i));
                    }
                } else if (wechatProducts.get(i).vipLevel < 5) {
                    displayProducts.add(wechatProducts.get(i));
                }
            }
            for (int i2 = 0; i2 < displayProducts.size(); i2++) {
                displayProducts.get(i2).setSelect(false);
            }
            if (displayProducts.size() > selectedIndex) {
                displayProducts.get(selectedIndex).setSelect(true);
            } else {
                selectedIndex = 0;
                displayProducts.get(0).setSelect(true);
            }
            if (displayProducts.size() > 0) {
                binding.productNameText.setText(displayProducts.get(0).getProductName());
                binding.textView7.setText(StringBuilders.of("￥").append(displayProducts.get(0).getPayPrice()).toString());
                if (displayProducts.get(0).getVipFreeDay() > 0) {
                    binding.textView7.setVisibility(View.GONE);
                    binding.textView5.setText(StringBuilders.of("之后￥").append(displayProducts.get(0).getPayPrice()).append("/").append(displayProducts.get(0).getVipCycleStr()).toString());
                } else {
                    binding.textView5.setText(StringBuilders.of("每天").append(displayProducts.get(0).getPricePerDay()).append("元").toString());
                    binding.textView7.setVisibility(View.VISIBLE);
                }
            }
            adapter.notifyDataSetChanged();
            selectedProduct = displayProducts.get(selectedIndex);
            checkIsSubPrice(displayProducts.get(selectedIndex));
        }
        // Overrides the row chosen above with the dialog's product; confirmPay still goes through
        // login and pre-order.
        selectedProduct = svipProduct;
        confirmPay();
    }

    /**
     * Same as backPaySvip but buys normalProduct from the retention dialog.
     */
    public void backPayNormal() {
        if (!isHwChannel() && UserConfig.isWxPaySwitch()) {
            binding.imageView6.setSelected(true);
            binding.imageView5.setSelected(false);
            wechatPaySelected = true;
            displayProducts.clear();
            for (int i = 0; i < wechatProducts.size(); i++) {
                if (svipMode) {
                    if (wechatProducts.get(i).vipLevel >= 5) {
                        displayProducts.add(wechatProducts.get(i));
                    }
                } else if (wechatProducts.get(i).vipLevel < 5) {
                    displayProducts.add(wechatProducts.get(i));
                }
            }
            for (int i2 = 0; i2 < displayProducts.size(); i2++) {
                displayProducts.get(i2).setSelect(false);
            }
            if (displayProducts.size() > selectedIndex) {
                displayProducts.get(selectedIndex).setSelect(true);
            } else {
                selectedIndex = 0;
                displayProducts.get(0).setSelect(true);
            }
            if (displayProducts.size() > 0) {
                binding.productNameText.setText(displayProducts.get(0).getProductName());
                binding.textView7.setText(StringBuilders.of("￥").append(displayProducts.get(0).getPayPrice()).toString());
                if (displayProducts.get(0).getVipFreeDay() > 0) {
                    binding.textView7.setVisibility(View.GONE);
                    binding.textView5.setText(StringBuilders.of("之后￥").append(displayProducts.get(0).getPayPrice()).append("/").append(displayProducts.get(0).getVipCycleStr()).toString());
                } else {
                    binding.textView5.setText(StringBuilders.of("每天").append(displayProducts.get(0).getPricePerDay()).append("元").toString());
                    binding.textView7.setVisibility(View.VISIBLE);
                }
            }
            adapter.notifyDataSetChanged();
            selectedProduct = displayProducts.get(selectedIndex);
            checkIsSubPrice(displayProducts.get(selectedIndex));
        }
        // The dialog product replaces whatever row is selected before paying.
        selectedProduct = normalProduct;
        confirmPay();
    }

    /**
     * XOR with true flips the flag, and the row's selected state mirrors it.
     */
    public void toggleAgreement(View v) {
        agreementChecked ^= true;
        binding.linearLayout4.setSelected(agreementChecked);
    }

    /**
     * Handles a created Huawei purchase intent by closing the loading dialog and launching the IAP
     * checkout, whose result arrives as request code 7777.
     */
    public void onHwPurchaseIntent(PurchaseIntentResult result) {
        Status status = result.getStatus();
        // A result without a resolution does nothing further.
        if (status.hasResolution()) {
            try {
                dismissDialog();
                status.startResolutionForResult(this, 7777);
            } catch (IntentSender.SendIntentException e) {
                dismissDialog();
            }
        }
    }

    /**
     * Huawei purchase-intent failure: log the exception, tell the user and close the loading
     * dialog.
     */
    public void onHwPurchaseFailure(Exception e) {
        Log.e("华为支付错误", e.toString());
        showToast("支付失败");
        dismissDialog();
    }

    /**
     * Plain entry point into confirmPay.
     */
    public void payConfirmA() {
        confirmPay();
    }

    /**
     * Ticks the agreement on the user's behalf, then shows a DateDialog whose action is handled
     * through VipActionHandler.
     */
    public void openSvipDialog() {
        agreementChecked = true;
        binding.linearLayout4.setSelected(true);
        new DateDialog(this, new VipActionHandler(this, 2));
    }

    /**
     * Used after the user accepts the agreement in a dialog: ticks it and pays.
     */
    public void confirmPayAgreed() {
        agreementChecked = true;
        binding.linearLayout4.setSelected(true);
        confirmPay();
    }

    /**
     * Purchase button: the first tap only switches the panels, later taps buy the selected
     * product, with the agreement checks for purchaseType 3.
     */
    public void onPurchaseButtonClick(View v) {
        // While linearLayout3 is hidden, the tap reveals it and hides linearLayout1 instead of
        // paying.
        if (binding.linearLayout3.getVisibility() != View.VISIBLE) {
            binding.linearLayout1.setVisibility(View.GONE);
            binding.linearLayout3.setVisibility(View.VISIBLE);
        } else if (selectedProduct == null) {
        } else {
            // Only purchaseType 3 needs the agreement; other types pay straight away.
            if (selectedProduct.purchaseType != 3) {
                confirmPay();
            } else if (agreementChecked) {
                if (!isHwChannel() || selectedProduct.getVipFreeDay() <= 0) {
                    confirmPay();
                } else {
                    new DateDialog(this, new VipActionHandler(this, 3));
                }
            } else if (isHwChannel() && selectedProduct.getVipFreeDay() > 0) {
                // Unticked agreement: AgreementDialog2 asks the user first; the handler index
                // differs between the Huawei free-trial case and the rest.
                new AgreementDialog2(this).setListerner(new VipActionHandler(this, 4));
            } else {
                new AgreementDialog2(this).setListerner(new VipActionHandler(this, 5));
            }
        }
    }

    /**
     * Shows the second panel in place of the first.
     */
    public void hideFirstShowSvip(View v) {
        binding.linearLayout1.setVisibility(View.GONE);
        binding.linearLayout3.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the first panel again and hides the second.
     */
    public void showFirstHideSvip(View v) {
        binding.linearLayout1.setVisibility(View.VISIBLE);
        binding.linearLayout3.setVisibility(View.GONE);
    }

    /**
     * Normal tab: restyles the tabs and background, then rebuilds the list for vipLevel below 5.
     */
    public void onNormalModeClick(View v) {
        svipMode = false;
        binding.textView10.setBackgroundResource(R.drawable.yh_vip_a11);
        binding.vipTab.setBackgroundResource(R.color.translucent_background);
        binding.shapeTextView.setVisibility(View.VISIBLE);
        binding.imageView2.setImageResource(R.mipmap.vip_background_img);
        // initProduct runs before the adapter exists when a tab is tapped early, hence the null
        // check below.
        initProduct();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Forwards to the vipTab's own click listener.
     */
    public void triggerVipTab(View v) {
        binding.vipTab.performClick();
    }

    /**
     * SVIP tab: restyles the tabs, then rebuilds the list for vipLevel 5 and above.
     */
    public void onSvipModeClick(View v) {
        svipMode = true;
        binding.textView10.setBackgroundResource(R.color.translucent_background);
        binding.vipTab.setBackgroundResource(R.drawable.yh_vip_a11);
        binding.shapeTextView.setVisibility(View.GONE);
        binding.imageView2.setImageResource(R.mipmap.vip_background_b_01);
        initProduct();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void payConfirmB() {
        confirmPay();
    }

    /**
     * Huawei environment ready: continue to server pre-order.
     */
    public void onHwEnvReady(IsEnvReadyResult result) {
        preOrder();
    }

    /**
     * Huawei environment failure: status 60050 with a resolution launches the IAP resolution
     * screen, answered as request code 6666; other IAP codes close the loading dialog.
     */
    public void onHwEnvError(Exception e) {
        if (e instanceof IapApiException) {
            Status status = ((IapApiException) e).getStatus();
            // A non-IAP exception matches none of these branches and leaves the loading dialog
            // open.
            if (status.getStatusCode() == 60050) {
                if (status.hasResolution()) {
                    try {
                        status.startResolutionForResult(this, 6666);
                    } catch (IntentSender.SendIntentException e1) {
                        dismissDialog();
                    }
                }
            } else {
                dismissDialog();
            }
        }
    }

    public void onBackClick(View v) {
        back();
    }

    /**
     * Opens the customer-service chat link in whatever app handles the VIEW intent.
     */
    public void onQqClick(View v) {
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://wpa1.qq.com/QQ_SERVICE_ID?_type=wpa&qidian=true")));
    }

    /**
     * Runs the Alipay SDK payment; payV2 waits for the user to finish, so this is only called on a
     * worker thread.
     */
    private void runAliPay(AliPayOrd aliPayOrd) {
        PayTask alipay = new PayTask(this);
        // The second argument lets the SDK show its loading UI.
        Map<String, String> result = alipay.payV2(aliPayOrd.getBody(), true);
        Handler handler = messageHandler;
        // Hands the result map back to the main thread as message 1 for status checking.
        handler.sendMessage(handler.obtainMessage(1, result));
    }

    /**
     * Weekly-offer action: switches to the WeChat channel when available, then buys weekProduct.
     */
    public void selectWeekProductAndPay() {
        if (!isHwChannel() && UserConfig.isWxPaySwitch()) {
            binding.imageView6.setSelected(true);
            binding.imageView5.setSelected(false);
            wechatPaySelected = true;
            displayProducts.clear();
            // Unlike the tier-filtered rebuilds, this adds every WeChat product regardless of
            // vipLevel.
            displayProducts.addAll(wechatProducts);
            for (int i = 0; i < displayProducts.size(); i++) {
                displayProducts.get(i).setSelect(false);
            }
            if (displayProducts.size() > selectedIndex) {
                displayProducts.get(selectedIndex).setSelect(true);
            } else {
                selectedIndex = 0;
                displayProducts.get(0).setSelect(true);
            }
            if (displayProducts.size() > 0) {
                binding.productNameText.setText(displayProducts.get(0).getProductName());
                binding.textView7.setText(StringBuilders.of("￥").append(displayProducts.get(0).getPayPrice()).toString());
                if (displayProducts.get(0).getVipFreeDay() > 0) {
                    binding.textView7.setVisibility(View.GONE);
                    binding.textView5.setText(StringBuilders.of("之后￥").append(displayProducts.get(0).getPayPrice()).append("/").append(displayProducts.get(0).getVipCycleStr()).toString());
                } else {
                    binding.textView5.setText(StringBuilders.of("每天").append(displayProducts.get(0).getPricePerDay()).append("元").toString());
                    binding.textView7.setVisibility(View.VISIBLE);
                }
            }
            adapter.notifyDataSetChanged();
            selectedProduct = displayProducts.get(selectedIndex);
            checkIsSubPrice(displayProducts.get(selectedIndex));
        }
        // Buys the weekly product fetched by getWeekProduct.
        selectedProduct = weekProduct;
        confirmPay();
    }

    /**
     * Requests the Alipay order payload for a server order and passes it to requestPayAli;
     * failures close the loading dialog with the server message.
     */
    private void payOfAli(String payOrderNo) {
        WxOrdPay wxOrdPay = new WxOrdPay();
        wxOrdPay.setOrderNo(payOrderNo);
        ApiFactory.getLoginApi().alipayV2PlaceAnOrder(wxOrdPay).observe(this, new BaseObserver(new BaseObserverCallBack<ApiResponse<AliPayOrd>>() {
            public void onSuccess(ApiResponse<AliPayOrd> aliPayOrdApiResponse) {
                if (aliPayOrdApiResponse.getData() != null) {
                    AliPayOrd data = aliPayOrdApiResponse.getData();
                    if (data != null) {
                        VipActivity.this.requestPayAli(data);
                    }
                }
            }

            public void onFail(String message) {
                super.onFail(message);
                showToast(message);
                dismissDialog();
            }
        }));
    }

    /**
     * Requests WeChat pay parameters for a server order and sends them to the WeChat app; the
     * outcome comes back on the we_chat_pay bus channel.
     */
    private void payOfWeChat(String payOrderNo) {
        WxOrdPay wxOrdPay = new WxOrdPay();
        wxOrdPay.setOrderNo(payOrderNo);
        ApiFactory.getLoginApi().wxPlaceAnOrder(wxOrdPay).observe(this, new BaseObserver(new BaseObserverCallBack<ApiResponse<WxOrder>>() {
            public void onSuccess(ApiResponse<WxOrder> wxOrderApiResponse) {
                if (wxOrderApiResponse.getData() != null) {
                    WxOrder data = wxOrderApiResponse.getData();
                    // Every PayReq field is copied from the server response.
                    PayReq request = new PayReq();
                    request.appId = data.getAppId();
                    request.nonceStr = data.getNonceStr();
                    request.packageValue = data.getPackageValue();
                    request.prepayId = data.getPrepayId();
                    request.timeStamp = data.getTimeStamp();
                    request.partnerId = data.getPartnerId();
                    request.sign = data.getSign();
                    // Requires wxApi from onCreate; the loading dialog stays open until a bus
                    // result or the poll closes it.
                    wxApi.sendReq(request);
                }
            }

            public void onFail(String message) {
                super.onFail(message);
                showToast(message);
                dismissDialog();
            }
        }));
    }

    private void playVideo() {
        binding.videoView.startVideo();
    }

    /**
     * Creates the server order for selectedProduct, stores its number in orderNo, then picks the
     * channel: Huawei, WeChat when imageView6 is selected, otherwise Alipay.
     */
    private void preOrder() {
        if (selectedProduct != null) {
            PreOrderReq req = new PreOrderReq();
            req.setProductId(selectedProduct.getProductId());
            ApiFactory.getLoginApi().preOrderCreate(req).observe(this, new BaseObserver(new BaseObserverCallBack<ApiResponse<PreOrderResp>>() {
                public void onSuccess(ApiResponse<PreOrderResp> preOrderResp) {
                    if (preOrderResp != null && preOrderResp.getData() != null) {
                        orderNo = preOrderResp.getData().getOrderNo();
                        // The channel is decided when the order arrives, so the state at that
                        // moment counts, not at the button tap.
                        if (isHwChannel()) {
                            hwPay();
                        } else if (binding.imageView6.isSelected()) {
                            payOfWeChat(orderNo);
                        } else {
                            payOfAli(orderNo);
                        }
                    }
                }
            }));
        }
    }

    /**
     * Chooses how to pay with the Alipay payload: sign types other than 2 use the SDK on a disk-IO
     * thread, type 2 opens the body as a URI in the Alipay app.
     */
    private void requestPayAli(AliPayOrd aliPayOrd) {
        // Off the main thread because payV2 waits for the payment to finish.
        if (aliPayOrd.getSignType() != 2) {
            ThreadPool.executeOnDiskIO(() -> runAliPay(aliPayOrd));
        } else if (isAppInstalled("com.eg.android.AlipayGphone")) {
            startActivityForResult(new Intent("android.intent.action.VIEW", Uri.parse(aliPayOrd.getBody())), 10086);
        } else {
            dismissDialog();
            showToast("抱歉,当前手机未安装支付宝APP...");
        }
    }

    // Polls the order status; gives up after five attempts
    private void threadCheckOrder(final String payOrderNo) {
        // Post-increment: queries run while the old count is 0 to 4, so five queries are made; the
        // call that sees 5 resets the counter and closes the loading dialog.
        int i = this.retryCount;
        this.retryCount = i + 1;
        // An empty order number ends polling at once, the same way.
        if (i != 5 && !TextUtils.isEmpty(payOrderNo)) {
            ApiFactory.getLoginApi().autoQueryOrder(payOrderNo).observe(this, new BaseObserver(new BaseObserverCallBack<ApiResponse<QueryOrder>>() {
                // Failed, empty or unpaid responses all schedule another query 1200 ms later
                // through message 2, which calls back into this method.
                public void onFail(String message) {
                    super.onFail(message);
                    Handler handler = VipActivity.this.messageHandler;
                    handler.sendMessageDelayed(handler.obtainMessage(2, payOrderNo), 1200);
                }

                public void onSuccess(ApiResponse<QueryOrder> apiResponse) {
                    boolean paid = false;
                    // Missing data and a missing order result are treated alike: retry later.
                    if (apiResponse == null || apiResponse.getData() == null) {
                        Handler handler = VipActivity.this.messageHandler;
                        handler.sendMessageDelayed(handler.obtainMessage(2, payOrderNo), 1200);
                    } else if (apiResponse.getData().getOrderResult() == null) {
                        Handler handler = VipActivity.this.messageHandler;
                        handler.sendMessageDelayed(handler.obtainMessage(2, payOrderNo), 1200);
                    } else {
                        // Pay status 1 is the only value treated as paid.
                        if (apiResponse.getData().getOrderResult().getPayStatus() == 1) {
                            paid = true;
                        }
                        if (paid) {
                            // Pending retries are removed so no further query runs after success.
                            VipActivity.this.messageHandler.removeMessages(2);
                            VipActivity.this.dismissDialog();
                            QueryOrder.UserInfoDTO data = apiResponse.getData().getUserInfo();
                            UserConfig.setMemberStatus(data.getMemberStatus());
                            UserConfig.setMemberTime(data.getMemberExpireTimeStr());
                            AppPrefs.setPoint(data.getRemainNum());
                            AppPrefs.setLevel(data.vipLevel);
                            VipActivity.this.showToast(VipActivity.this.getString(R.string.pay_successful));
                            LiveDataBus.get().with("LOGIN").setValue(true);
                            LiveDataBus.get().with("EVENT_VIP_SUCCESSFUL").setValue(true);
                            VipActivity.this.finish();
                            return;
                        }
                        Handler handler = VipActivity.this.messageHandler;
                        handler.sendMessageDelayed(handler.obtainMessage(2, payOrderNo), 1200);
                    }
                }
            }));
        } else {
            // The counter only resets here, so a later payment on this screen starts from the
            // count already reached.
            this.retryCount = 0;
            dismissDialog();
        }
    }

    /**
     * Back handling: guide mode exits at once; otherwise it shows a one-time retention offer for
     * the current tier's product when one was loaded, else exits.
     */
    public void back() {
        // Exiting also starts MainActivity when AppManager has none, so the user is not left
        // without a main screen.
        if (guideMode) {
            if (!AppManager.getAppManager().isAddActivity(MainActivity.class)) {
                startActivity(new Intent(this, MainActivity.class));
            }
            finish();
        } else if (svipMode) {
            // SVIP tier: offers svipProduct; setting guideMode makes the next back press exit.
            if (svipProduct != null) {
                guideMode = true;
                dialog = new VipDialog(this, svipProduct, new VipActionHandler(this, 6));
            } else {
                if (!AppManager.getAppManager().isAddActivity(MainActivity.class)) {
                    startActivity(new Intent(this, MainActivity.class));
                }
                finish();
            }
        } else if (normalProduct != null) {
            // Normal tier: offers normalProduct, with the same one-time rule.
            guideMode = true;
            dialog = new VipDialog(this, normalProduct, new VipActionHandler(this, 7));
        } else {
            if (!AppManager.getAppManager().isAddActivity(MainActivity.class)) {
                startActivity(new Intent(this, MainActivity.class));
            }
            finish();
        }
    }

    /**
     * Opens the weekly offer dialog once weekProduct is loaded.
     */
    private void weekPrice() {
        if (this.weekProduct != null) {
            this.dialog = new VipDialog(this, this.weekProduct, new VipActionHandler(this, 9));
        }
    }

    /**
     * Single entry into payment: requires login, shows the purchase loading dialog, then starts
     * the Huawei environment check or the server pre-order.
     */
    public void confirmPay() {
        // Without login it opens sign-in and stops; no loading dialog is shown.
        if (!AppConfig2.isLogin()) {
            ActivityNavigator.intentActivity(this, RFSignInActivity.class);
            return;
        }
        showLoadingDialog("购买中");
        // Every path after this point must close the loading dialog on failure.
        if (isHwChannel()) {
            isSupportHwPay();
        } else {
            preOrder();
        }
    }

    /**
     * A new launch intent replaces the stored one, so getIntent() below reads the new extras.
     */
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Any open offer dialog is closed before a possible new weekly offer.
        Dialog currentDialog = this.dialog;
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
        // Only type 1 reloads the weekly product; the other flags are not re-read.
        if (getIntent().getIntExtra("type", 0) == 1) {
            getWeekProduct();
        }
    }

    /**
     * Dispatches results: 10086 is the Alipay app return, 6666 the Huawei environment resolution,
     * 7777 the Huawei checkout.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Alipay app result is ignored here; the server poll decides.
        if (requestCode == 10086) {
            threadCheckOrder(this.orderNo);
        }
        // A resolved environment (response code 0) continues to pre-order; anything else, or no
        // data, closes the loading dialog.
        if (requestCode == 6666) {
            if (data != null) {
                if (IapClientHelper.parseRespCodeFromIntent(data) == 0) {
                    preOrder();
                } else {
                    dismissDialog();
                }
            } else {
                dismissDialog();
            }
        }
        // Codes other than 7777 end here.
        if (requestCode != 7777) {
            return;
        }
        if (data == null) {
            return;
        }
        // Reads the checkout result from the returned intent.
        PurchaseResultInfo purchaseResultInfo = Iap.getIapClient(this).parsePurchaseResultInfoFromIntent(data);
        Log.e("华为", purchaseResultInfo.getErrMsg());
        int returnCode = purchaseResultInfo.getReturnCode();
        // Return code trace: 0 verifies the purchase with the server; 60000 shows a user-cancelled
        // message; -1, 1 and 60051 show a payment-failed message; any other code returns without a
        // message or dismissing.
        if (returnCode != -1) {
            if (returnCode != 0) {
                if (returnCode != 1) {
                    // 60000 gets its own cancelled message and returns before the generic failure.
                    if (returnCode == 60000) {
                        ToastHelper.showToast("用户取消支付");
                        dismissDialog();
                        return;
                    }
                    if (returnCode != 60051) {
                        return;
                    }
                }
            } else {
                hwPayOrder(this.orderNo, purchaseResultInfo.getInAppPurchaseData());
                return;
            }
        }
        // Shared failure exit for return codes -1, 1 and 60051.
        ToastHelper.showToast("支付失败");
        dismissDialog();
    }

    /**
     * Hardware back goes through the same retention logic as the on-screen back button.
     */
    public void onBackPressed() {
        back();
    }

    /**
     * The video is paused in both onPause and onStop and restarted in onResume.
     */
    public void onPause() {
        super.onPause();
        binding.videoView.onPause();
    }

    public void onStop() {
        super.onStop();
        binding.videoView.onPause();
    }

    /**
     * Restarts the looping background video each time the screen returns to the foreground.
     */
    public void onResume() {
        super.onResume();
        playVideo();
    }

    /**
     * Clears pending Alipay results and poll retries so the handler does not run into a destroyed
     * activity.
     */
    public void onDestroy() {
        super.onDestroy();
        this.messageHandler.removeMessages(1);
        this.messageHandler.removeMessages(2);
    }
}
