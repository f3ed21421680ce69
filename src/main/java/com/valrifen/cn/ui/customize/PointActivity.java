/*
 * Shows point-recharge products and takes payment through WeChat Pay, Alipay or Huawei IAP, then
 * confirms the payment with the server. getProduct fills one product list per pay type, and
 * initProduct or the pay-method toggles copy one of them into displayProducts, which the grid
 * adapter shows and selectedProduct points into. A pay click requires login and shows the loading
 * dialog; preOrder then creates a server order whose number is kept in orderNo, and every later
 * step reuses it. WeChat and Alipay results lead to threadCheckOrder, which polls through the
 * main-thread handler; Huawei results arrive in onActivityResult and are confirmed by hwPayOrder.
 * On success the new member state and points are stored, LOGIN is posted and the page closes.
 */
package com.valrifen.cn.ui.customize;

import app.dialog.LoadingDialog;

import app.common.AppConfig2;
import app.common.ActivityNavigator;
import app.common.AppPrefs;
import common.ThreadPool;
import app.common.ToastHelper;
import app.common.UserConfig;
import common.WebViewUtils;

import deviceid.DeviceIdUtils;

import app.api.ApiFactory;
import app.ui.handlers.PointActivityClickListener;
import app.ui.handlers.PointActivityPurchaseListener;

import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.iap.util.IapClientHelper;
import com.huawei.hms.support.api.client.Status;
import com.valrifen.cn.R;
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
import com.valrifen.cn.databinding.ActivityPointBinding;
import com.valrifen.cn.http.livedata.ApiResponse;
import com.valrifen.cn.http.livedata.BaseObserver;
import com.valrifen.cn.http.livedata.BaseObserverCallBack;
import com.valrifen.cn.ui.RFSignInActivity;
import com.valrifen.cn.uitls.LiveDataBus;
import com.tencent.cos.xml.utils.StringUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class PointActivity extends BaseActivity {
    public IWXAPI wxApi;
    public PointAdapter adapter;
    /**
     * The product that preOrder buys; it stays null while no product list has loaded, and then
     * preOrder does nothing.
     */
    public Product selectedProduct;
    /**
     * Position kept across pay-method switches, so the same slot stays chosen if the new list is
     * long enough.
     */
    public int selectedIndex;
    /**
     * True makes initProduct show the WeChat list; initRvFooter sets it false when the WeChat pay
     * switch is off.
     */
    public boolean wechatSelected = true;
    public List<Product> wechatProducts = new ArrayList<>();
    public List<Product> aliPayProducts = new ArrayList<>();
    public List<Product> huaweiProducts = new ArrayList<>();
    public List<Product> displayProducts = new ArrayList<>();

    public LoadingDialog loadingDialog4;
    /**
     * Set from preOrder's response and read by the Alipay result, the WeChat bus event, the 10086
     * result and the Huawei payload; while empty, threadCheckOrder stops at once.
     */
    public String orderNo = "";
    /**
     * Number of order queries made in the current polling run; threadCheckOrder resets it when it
     * stops.
     */
    public int checkCount=0;
    private static final int SDK_PAY_FLAG = 1;
    private static final int CHECK_PAY_FLAG = 2;


    /**
     * Bound to the main looper so the Alipay result from the worker thread and the delayed
     * re-polls run on the UI thread, where LiveData observers and dialogs must be used.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The map returned by PayTask.payV2 in requestPayAli.
                    @SuppressWarnings("unchecked") Map<String, String> result = (Map<String, String>) msg.obj;

                    if (Objects.equals(result.get("resultStatus"), "9000") || Objects.equals(result.get("resultStatus"), "8000")
                            || Objects.equals(result.get("resultStatus"), "6004")) {
                        // resultStatus 为9000、8000或6004时向服务端查询订单结果
                        threadCheckOrder(orderNo);
                    } else {
                        // 其余resultStatus视为支付失败
                        dismissDialog();
                        // "支付失败"
                        showToast(getString(R.string.pay_fail));
                    }
                    break;
                }
                case CHECK_PAY_FLAG:
                    // The order number travels in msg.obj, so a retry queries the same order that
                    // was first checked.
                    threadCheckOrder((String) msg.obj);
                    break;
            }
        }
    };

    public ActivityPointBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPointBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Shows the stored point balance at once; onLoginChanged refreshes it later.
        binding.textView2.setText(AppPrefs.getPoint() + "");
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        binding.imageView1.setOnClickListener(new PointActivityClickListener(this, 0));
        // Sets the initial pay-method selection and wechatSelected, which initProduct reads when
        // the products arrive.
        initRvFooter();
        // Dismissed in getProduct's onFinish.
        loadingDialog4 = new LoadingDialog(this, "数据加载中....");
        getProduct();
        if (isHwChannel()) {
            binding.huaweiLayout.setVisibility(View.GONE);
        }
        // Refreshes the points label whenever LOGIN is posted; the Boolean value itself is not
        // used.
        LiveDataBus.get().with("LOGIN", Boolean.class).observe(this, this::onLoginChanged);
        // WeChat results come back as strings on the bus rather than through onActivityResult;
        // success starts polling for the saved orderNo, and other strings are ignored.
        LiveDataBus.get().with("we_chat_pay", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String event) {

                if (event.equals("we_chat_pay_successful")) {
                    threadCheckOrder(orderNo);//验证支付结果
                } else if (event.equals("we_chat_pay_fail")) {
                    dismissDialog();
                    // "支付失败"
                    showToast(getString(R.string.pay_fail));

                }
            }
        });
    }

    public void onBackClick(View view) {
        finish();
    }

    public void onLoginChanged(Boolean loggedIn) {
        binding.textView2.setText("" + AppPrefs.getPoint());
    }


    private void getProduct() {

        ProductReq productReq = new ProductReq();
        productReq.productType = 2;
        // The OAID and the WebView user agent are cached in AppConfig2 after the first lookup, so
        // later calls skip DeviceIdUtils and WebViewUtils.
        String oaid = AppConfig2.getDeviceOAID();
        if (TextUtils.isEmpty(oaid)) {
            oaid = DeviceIdUtils.getOAID(this);
            AppConfig2.setDeviceOAID(oaid);
        }
        String web = AppConfig2.getWebViewUA();
        String ad = AppConfig2.getAndroidID();
        String imei = AppConfig2.getIMEI();
        if (TextUtils.isEmpty(web)) {
            web = WebViewUtils.getWebViewUA(getApplicationContext());
            AppConfig2.setWebViewUA(web);
        }

        LoginReq.UniqueDeviceInfoDTO device = new LoginReq.UniqueDeviceInfoDTO();
        device.setOaid(oaid);
        // bdId receives the same IMEI value that setImei stores.
        device.bdId = imei;
        device.setAndroidId(ad);
        device.setImei(imei);
        device.setIdfa("");
        device.setUa(web);
        productReq.deviceInfo = device;//设备传输对象
        // The observer is tied to this activity's lifecycle, so results arriving after it is
        // destroyed are not delivered.
        ApiFactory.getLoginApi().getProduct(productReq).observe(PointActivity.this, new BaseObserver<ApiResponse<List<ProductType>>>(new BaseObserverCallBack<ApiResponse<List<ProductType>>>() {
            @Override
            public void onFinish() {
                super.onFinish();
                loadingDialog4.dismiss();
            }

            @Override
            public void onSuccess(ApiResponse<List<ProductType>> response) {
                // Groups are matched by their exact pay-type label, and groups with an empty or
                // other label are skipped. The lists are appended to, not replaced, so a second
                // load would duplicate entries.
                if (response.getData() != null && response.getData().size() > 0) {
                    for (int i = 0; i < response.getData().size(); i++) {
                        if (!StringUtils.isEmpty(response.getData().get(i).getPayTypeStr()) && response.getData().get(i).getPayTypeStr().equals("支付宝")) {
                            aliPayProducts.addAll(response.getData().get(i).getProductList());
                        } else if (!StringUtils.isEmpty(response.getData().get(i).getPayTypeStr()) && response.getData().get(i).getPayTypeStr().equals("微信")) {
                            wechatProducts.addAll(response.getData().get(i).getProductList());
                        } else if (!StringUtils.isEmpty(response.getData().get(i).getPayTypeStr()) && response.getData().get(i).getPayTypeStr().equals("华为")) {
                            huaweiProducts.addAll(response.getData().get(i).getProductList());
                        }

                        // Runs once per group and rebuilds the adapter each time; after the last
                        // group, the grid holds the full list for the current pay method.
                        initProduct();
                    }
                }
            }

        }));


    }


    /**
     * First Huawei step: checks that the IAP environment is ready, and one listener object
     * receives both the success and the failure of the task.
     */
    private void isSupportHwPay() {
        Task<IsEnvReadyResult> task = Iap.getIapClient(this).isEnvReady();
        task.addOnSuccessListener(new PointActivityPurchaseListener(this, 0))
                .addOnFailureListener(new PointActivityPurchaseListener(this, 0));
    }

    /**
     * Once the environment is ready, the server order is created; preOrder's response then calls
     * hwPay.
     */
    public void onEnvReady(IsEnvReadyResult result) {
        preOrder();
    }

    public void onEnvReadyFailed(Exception e) {
        if (e instanceof IapApiException) {
            Status status = ((IapApiException) e).getStatus();
            // 60050: 华为帐号未登录，需拉起登录页
            if (status.getStatusCode() == 60050) {
                if (status.hasResolution()) {
                    try {
                        status.startResolutionForResult(this, 6666);
                    } catch (IntentSender.SendIntentException ex) {
                        dismissDialog();
                    }
                }
            } else {
                dismissDialog();
            }
        }
    }

    private void hwPay() {
        PurchaseIntentReq req = new PurchaseIntentReq();
        // Uses the Huawei product id, a price type of purchaseType - 1 (purchaseType 1 gives 0),
        // and orderNo as the developer payload, which ties the store purchase to the server order.
        req.setProductId(selectedProduct.huaweiProductId);
        req.setPriceType(selectedProduct.purchaseType - 1);
        req.setDeveloperPayload(orderNo);
        Task<PurchaseIntentResult> task = Iap.getIapClient(this).createPurchaseIntent(req);
        task.addOnSuccessListener(new PointActivityPurchaseListener(this, 1))
                .addOnFailureListener(new PointActivityPurchaseListener(this, 1));
    }

    public void onPurchaseIntent(PurchaseIntentResult result) {
        Status status = result.getStatus();
        if (status.hasResolution()) {
            try {
                // The dialog is closed before the Huawei checkout page opens; the outcome arrives
                // in onActivityResult under request code 7777.
                dismissDialog();
                status.startResolutionForResult(this, 7777);
            } catch (IntentSender.SendIntentException e) {
                dismissDialog();
            }
        }
    }

    public void onPurchaseIntentFailed(Exception e) {
        Log.e("华为支付错误", e.toString());
        showToast("支付失败");
        dismissDialog();
    }

    /**
     * Sends the order number and the store's purchase data to the server for confirmation; on
     * success it applies the same account update that threadCheckOrder does.
     */
    private void hwPayOrder(String orderNo, String inappPurchaseData) {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);
        map.put("inappPurchaseData", inappPurchaseData);
        ApiFactory.getLoginApi().hwPayOrder(map).observe(PointActivity.this, new BaseObserver<>(new BaseObserverCallBack<ApiResponse<QueryOrder>>() {
            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                ToastHelper.showToast(msg);
                dismissDialog();
            }

            @Override
            public void onSuccess(ApiResponse<QueryOrder> response) {
                if (response != null && response.getData() != null) {
                    dismissDialog();
                    QueryOrder.UserInfoDTO userInfoDTO = response.getData().getUserInfo();
                    UserConfig.setMemberStatus(userInfoDTO.getMemberStatus());
                    UserConfig.setMemberTime(userInfoDTO.getMemberExpireTimeStr());
                    AppPrefs.setPoint(userInfoDTO.getRemainNum());
                    showToast("积分充值成功");
                    LiveDataBus.get().with("LOGIN").setValue(true);
                    finish();
                }
            }
        }));
    }

    private void initProduct() {
        // Rebuilds the shown list from the list for the current pay method, marks the first entry
        // and makes it selectedProduct; selectedIndex is left unchanged here.
        displayProducts.clear();
        if (isHwChannel()) {
            displayProducts.addAll(huaweiProducts);
        } else {
            if (wechatSelected) {
                displayProducts.addAll(wechatProducts);
            } else {
                displayProducts.addAll(aliPayProducts);
            }
        }
        if (displayProducts.size() > 0) {
            displayProducts.get(0).setSelect(true);
            selectedProduct = displayProducts.get(0);
        }
        // A new adapter is created on each call, so the grid always shows the current
        // displayProducts.
        adapter = new PointAdapter(PointActivity.this, displayProducts);
        adapter.setListener(new PointActivityPurchaseListener(this, 2));
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerView.setAdapter(adapter);
    }

    public void onProductClick(int position) {
        selectedIndex = position;
        // Clears every flag and then sets one, so exactly one item is marked; position is an index
        // into displayProducts.
        for (int i = 0; i < displayProducts.size(); i++) {
            displayProducts.get(i).setSelect(false);
        }
        selectedProduct = displayProducts.get(position);
        displayProducts.get(position).setSelect(true);
        adapter.notifyDataSetChanged();
    }


    public void confirmPay() {
        // When not logged in, the sign-in screen opens and no dialog is shown; otherwise the
        // loading dialog stays up until a failure or success path dismisses it.
        if (!AppConfig2.isLogin()) {
            ActivityNavigator.intentActivity(PointActivity.this, RFSignInActivity.class);
            return;
        }
        showLoadingDialog("购买中");
        if (isHwChannel()) {
            isSupportHwPay();
        } else {
            preOrder();
        }
    }

    public static boolean isHwChannel() {
        AppPrefs.isHwPaySwitch();
        return false;
    }


    private void preOrder() {
        if (selectedProduct != null) {
            PreOrderReq orderReq = new PreOrderReq();
            orderReq.setProductId(selectedProduct.getProductId());

            ApiFactory.getLoginApi().preOrderCreate(orderReq).observe(this, new BaseObserver<>(new BaseObserverCallBack<ApiResponse<PreOrderResp>>() {
                @Override
                public void onSuccess(ApiResponse<PreOrderResp> response) {
                    if (response != null && response.getData() != null) {
                        // Stored before branching, so the payment step and all later order queries
                        // use this order number.
                        orderNo = response.getData().getOrderNo();//订单号
                        if (isHwChannel()) {
                            hwPay();
                        } else {
                            // Chooses between WeChat and Alipay by imageView3's selected state,
                            // which the toggles in initRvFooter keep in step with wechatSelected.
                            if (binding.imageView3.isSelected()) {
                                payOfWeChat(orderNo);
                            } else {
                                payOfAli(orderNo);
                            }
                        }
                    }
                }
            }));
        }
    }

    private void payOfAli(String orderNo) {
        WxOrdPay wxOrdPay = new WxOrdPay();
        wxOrdPay.setOrderNo(orderNo);


        // The server returns Alipay order data whose signType and body requestPayAli uses.
        ApiFactory.getLoginApi().alipayV2PlaceAnOrder(wxOrdPay).observe(this, new BaseObserver<>(new BaseObserverCallBack<ApiResponse<AliPayOrd>>() {
            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                showToast(msg);
                dismissDialog();
            }

            @Override
            public void onSuccess(ApiResponse<AliPayOrd> response) {
                if (response.getData() != null) {
                    AliPayOrd aliPayOrd = response.getData();
                    if (aliPayOrd != null) {
                        requestPayAli(aliPayOrd);
                    }
                }
            }
        }));


    }

    private void payOfWeChat(String orderNo) {
        WxOrdPay wxOrdPay = new WxOrdPay();
        wxOrdPay.setOrderNo(orderNo);
        // The server returns signed WeChat parameters that are copied into PayReq; the result
        // comes back as a we_chat_pay bus event.
        ApiFactory.getLoginApi().wxPlaceAnOrder(wxOrdPay).observe(this, new BaseObserver<>(new BaseObserverCallBack<ApiResponse<WxOrder>>() {
            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                showToast(msg);
                dismissDialog();
            }

            @Override
            public void onSuccess(ApiResponse<WxOrder> response) {
                if (response.getData() != null) {
                    WxOrder wxOrder = response.getData();
                    //创建支付应用对象
                    PayReq req = new PayReq();//提交给微信处理
                    //设置参数

                    req.appId = wxOrder.getAppId();
                    req.nonceStr = wxOrder.getNonceStr();
                    req.packageValue = wxOrder.getPackageValue();
                    req.prepayId = wxOrder.getPrepayId();
                    req.timeStamp = wxOrder.getTimeStamp();
                    req.partnerId = wxOrder.getPartnerId();
                    req.sign = wxOrder.getSign();

                    //发送支付请求
                    wxApi.sendReq(req);
                }
            }
        }));
    }

    private boolean isAppInstalled(String uri) {
        PackageManager pm = this.getPackageManager();
        boolean installed;
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, which is how
            // false is reached.
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    private void requestPayAli(AliPayOrd aliPayOrd) {
        // signType 为2时跳转支付宝APP，否则在后台线程调用支付宝sdk支付
        if (aliPayOrd.getSignType() == 2) {
            // With signType 2, the body is opened as a URI in the Alipay app under request code
            // 10086, and any return from it starts polling whatever the result code is.
            boolean installed = isAppInstalled("com.eg.android.AlipayGphone");
            if (installed) {
                startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(aliPayOrd.getBody())), 10086);
            } else {
                dismissDialog();
                showToast("抱歉,当前手机未安装支付宝APP...");
            }
        } else {
            // payV2 blocks until payment ends, so it runs on the disk IO pool, and its result is
            // posted to the main-thread handler as SDK_PAY_FLAG.
            ThreadPool.executeOnDiskIO(() -> {
                Map<String, String> result = new PayTask(this).payV2(aliPayOrd.getBody(), true);
                handler.sendMessage(handler.obtainMessage(SDK_PAY_FLAG, result));
            });
        }


    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing pending messages ends the delayed re-poll chain and drops a queued Alipay
        // result once the page is gone.
        handler.removeMessages(SDK_PAY_FLAG);
        handler.removeMessages(CHECK_PAY_FLAG);
    }

    @Override
    public void onResume() {
        super.onResume();


    }



    private void threadCheckOrder(String orderNo) {
        // The post-increment compares the old count, so counts 0 to 4 send a query and the call at
        // count 5 stops and resets to 0: at most five queries per run, about 1200 ms apart, before
        // the dialog is dismissed. An empty orderNo also stops the run and resets the count.
        if (checkCount++== 5 || TextUtils.isEmpty(orderNo)) {
            checkCount=0;
            dismissDialog();
            return;
        }

        ApiFactory.getLoginApi().autoQueryOrder(orderNo).observe(this, new BaseObserver<>(new BaseObserverCallBack<ApiResponse<QueryOrder>>() {
            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                // A failed request retries after 1200 ms through CHECK_PAY_FLAG, and the retry
                // counts toward the five-query limit.
                Message message = handler.obtainMessage(CHECK_PAY_FLAG, orderNo);
                handler.sendMessageDelayed(message, 1200);
            }

            @Override
            public void onSuccess(ApiResponse<QueryOrder> response) {

                if (response != null && response.getData() != null) {
                    if (response.getData().getOrderResult() != null) {
                        // Only payStatus 1 counts as paid; any other status, a missing order
                        // result or missing data schedules another query.
                        boolean isSuccess = response.getData().getOrderResult().getPayStatus() == 1;

                        if (isSuccess) {
                            // Drops any queued retry so that no further query is sent after
                            // success.
                            handler.removeMessages(CHECK_PAY_FLAG);
                            dismissDialog();
                            QueryOrder.UserInfoDTO userInfoDTO = response.getData().getUserInfo();
                            UserConfig.setMemberStatus(userInfoDTO.getMemberStatus());
                            UserConfig.setMemberTime(userInfoDTO.getMemberExpireTimeStr());
                            AppPrefs.setPoint(userInfoDTO.getRemainNum());
                            showToast("积分充值成功");
                            // Posting LOGIN lets observers such as onLoginChanged refresh, and
                            // finish then closes the page.
                            LiveDataBus.get().with("LOGIN").setValue(true);
                            finish();
                        } else {
                            Message message = handler.obtainMessage(CHECK_PAY_FLAG, orderNo);
                            handler.sendMessageDelayed(message, 1200);
                        }

                    } else {
                        Message message = handler.obtainMessage(CHECK_PAY_FLAG, orderNo);
                        handler.sendMessageDelayed(message, 1200);
                    }
                } else {
                    Message message = handler.obtainMessage(CHECK_PAY_FLAG, orderNo);
                    handler.sendMessageDelayed(message, 1200);
                }
            }
        }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes: 10086 is the Alipay app, 6666 is Huawei sign-in and 7777 is Huawei
        // checkout.
        if (requestCode == 10086) {
            threadCheckOrder(orderNo);
        }
        if (requestCode == 6666) {
            // 处理华为IAP SDK的返回信息
            if (data != null) {
                int returnCode = IapClientHelper.parseRespCodeFromIntent(data);
                // Return code 0 means sign-in succeeded, so the flow resumes at preOrder; any
                // other code ends it.
                if (returnCode != 0) {
                    dismissDialog();
                } else {
                    preOrder();
                }
            } else {
                dismissDialog();
            }
        }
        if (requestCode == 7777) {
            // The loading dialog was already dismissed before the checkout page opened, so
            // returning here leaves nothing open.
            if (data == null) {
                // 没有数据
                return;
            }

            IapClient mClient = Iap.getIapClient(this);
            // 将data数据传入这个方法,可解析出支付信息
            PurchaseResultInfo purchaseResultInfo = mClient.parsePurchaseResultInfoFromIntent(data);
            Log.e("华为", purchaseResultInfo.getErrMsg());
            switch (purchaseResultInfo.getReturnCode()) {
                case 60000:
                    // 用户取消支付
                    ToastHelper.showToast("用户取消支付");
                    dismissDialog();
                    break;
                case -1:
                case 1:
                case 60051:
                    // 支付失败
                    ToastHelper.showToast("支付失败");
                    dismissDialog();
                    break;
                case 0:
                    // 支付成功
                    final String inAppPurchaseData = purchaseResultInfo.getInAppPurchaseData();
                    // orderNo is the number set in preOrder, so the server receives the order that
                    // matches the developer payload.
                    hwPayOrder(orderNo, inAppPurchaseData);
                    break;
                default:
                    break;
            }
        }
    }


    private void initRvFooter() {
        // With the WeChat switch off, the WeChat row and its divider are hidden and Alipay starts
        // selected; otherwise WeChat starts selected.
        if (!UserConfig.isWxPaySwitch()) {
            binding.linearLayout4.setVisibility(View.GONE);
            binding.view.setVisibility(View.GONE);
            wechatSelected = false;
            binding.imageView2.setSelected(true);
        } else {
            binding.imageView3.setSelected(true);
        }
        binding.alipayLayout.setOnClickListener(v -> {
            binding.imageView2.setSelected(true);//支付宝选中id
            binding.imageView3.setSelected(false);
            wechatSelected = false;
            displayProducts.clear();
            displayProducts.addAll(aliPayProducts);
            for (int i = 0; i < displayProducts.size(); i++) {
                displayProducts.get(i).setSelect(false);
            }
            // Keeps the previous index if it fits the new list; for example, selectedIndex 3 with
            // a 2-item Alipay list resets to 0.
            if (displayProducts.size() > selectedIndex) {
                displayProducts.get(selectedIndex).setSelect(true);
            } else {
                selectedIndex = 0;
                displayProducts.get(0).setSelect(true);
            }
            adapter.notifyDataSetChanged();
            // Read after the index is adjusted, so selectedProduct matches the highlighted item.
            selectedProduct = displayProducts.get(selectedIndex);
        });
        binding.linearLayout4.setOnClickListener(v -> {
            binding.imageView3.setSelected(true);//微信选中id
            binding.imageView2.setSelected(false);
            wechatSelected = true;
            displayProducts.clear();
            displayProducts.addAll(wechatProducts);
            for (int i = 0; i < displayProducts.size(); i++) {
                displayProducts.get(i).setSelect(false);
            }
            // Same index rule as the Alipay toggle, applied to the WeChat list.
            if (displayProducts.size() > selectedIndex) {
                displayProducts.get(selectedIndex).setSelect(true);
            } else {
                selectedIndex = 0;
                displayProducts.get(0).setSelect(true);
            }
            adapter.notifyDataSetChanged();
            selectedProduct = displayProducts.get(selectedIndex);
        });
        binding.payButton.setOnClickListener(new PointActivityClickListener(this, 1));
        binding.pointDetail.setOnClickListener(new PointActivityClickListener(this, 2));

    }

    public void onPayClick(View view) {
        // Clicks are ignored while the pay layout is not visible.
        if (binding.payLayout.getVisibility() != View.VISIBLE) {
            return;
        }
        confirmPay();
    }

    public void onDetailClick(View view) {
        // The point details page requires login, just as paying does.
        if (!AppConfig2.isLogin()) {
            ActivityNavigator.intentActivity(this, RFSignInActivity.class);
            return;
        }
        PointDetailActivity.start(this);
    }

    @Override
    public void onBackPressed() {
        // Finishes directly rather than through the default back handling.
        finish();
    }

}
