/*
 * Runs the membership purchase screen. It shows the stored nickname, avatar and expiry, then loads
 * a product list from the server into plan cards. It keeps the chosen plan's position in
 * `selectedIndex`. Paying creates a server order, whose number is kept in `orderNo`, then hands it
 * to WeChat or Alipay depending on the selected footer icon. Either payment result leads into
 * `threadCheckOrder`, which polls the server through `handler` with delayed retries until the
 * order reports user data or the retry limit ends polling.
 */
package com.valrifen.cn.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.valrifen.cn.R;
import com.valrifen.cn.base.RFBaseActivity;
import com.valrifen.cn.bean.AliPayOrd;
import com.valrifen.cn.bean.PreOrderResp;
import com.valrifen.cn.bean.Product;
import com.valrifen.cn.bean.QueryOrder;
import com.valrifen.cn.bean.WxOrder;
import com.valrifen.cn.bean.req.PreOrderReq;
import com.valrifen.cn.bean.req.ProductReq;
import com.valrifen.cn.bean.req.WxOrdPay;
import com.valrifen.cn.databinding.RfActivityVipBinding;
import com.valrifen.cn.http.livedata.ApiResponse;
import com.valrifen.cn.http.livedata.BaseObserver;
import com.valrifen.cn.http.livedata.BaseObserverCallBack;
import com.valrifen.cn.uitls.LiveDataBus;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.api.ApiFactory;

import common.ThreadPool;
import app.common.AppManager;
import app.common.ActivityNavigator;
import app.common.UserConfig;
import app.common.AppPrefs;
import app.common.PreferenceHelper2;

import app.dialog.LoadingDialog;

/**
 * Acts as its own click listener for the plan tabs, the open button and the back button; the
 * payment footer views get separate listeners in `initRvFooter`.
 */
public class RFMemberActivity extends RFBaseActivity implements View.OnClickListener {

    /**
     * View binding for the activity layout, including the nested payment footer reached through
     * `includeVip`.
     */
    public RfActivityVipBinding binding;
    /**
     * WeChat API handle created and registered in `onCreate`; `payOfWeChat` sends the signed pay
     * request through it.
     */
    public IWXAPI wxApi;
    /**
     * Order number from the last successful `preOrder`; the WeChat bus observer and the handler's
     * retry messages both poll this field, not the message payload.
     */
    public String orderNo = "";
    /**
     * Products in server order; the plan tabs read fixed positions 0, 1, 2, 4 and 5 from this
     * list.
     */
    public List<Product> products = new ArrayList<>();
    /**
     * Position in `products` of the chosen plan; every price lookup and `preOrder` first check
     * that `products` is larger than this index.
     */
    public int selectedIndex = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RfActivityVipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The same app id is passed to both the factory and `registerApp`, so the later `sendReq`
        // goes to the registered app.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        wxApi.registerApp("YOUR_WX_APP_ID");
        initRvFooter();
        binding.aivBack.setOnClickListener(this);
        binding.tvCouponVip.setOnClickListener(this);
        binding.tvCouponVipOfYear.setOnClickListener(this);
        binding.tvCouponVipOfForYear.setOnClickListener(this);
        binding.ivOpenGood.setOnClickListener(this);
        // Falls back to an empty nickname, which still renders the greeting prefix.
        binding.tvNickName.setText(String.format("hi，%s", PreferenceHelper2.getPreferences("NICKNAME", "")));
        Glide.with(this)
                .load(PreferenceHelper2.getPreferences("headimgurl", ""))
                .skipMemoryCache(false)
                .transform(new CircleCrop())
                .placeholder(R.mipmap.more_color_after)
                .error(R.mipmap.more_color_after)
                .into(binding.ivHeader);
        // Only members see an expiry line; non-members have it hidden.
        if (PreferenceHelper2.getPreferences("memberStatus", 0) == 1) {
            // The stored expiry text loses its last 8 characters before the suffix is added, so a
            // 19-character value keeps its first 11. Values of 8 characters or fewer leave the
            // view untouched.
            if (PreferenceHelper2.getPreferences("expireTime", ""
            ).length() > 8) {
                binding.tvMemberExpire.setVisibility(View.VISIBLE);
                binding.tvMemberExpire.setText(PreferenceHelper2.getPreferences("expireTime", ""
                ).substring(0, PreferenceHelper2.getPreferences("expireTime", "").length() - 8) + "到期");
            }
        } else {
            binding.tvMemberExpire.setVisibility(View.GONE);
        }
        // Cleared before the request so a fresh load does not append to stale products.
        products.clear();
        LoadingDialog progressDialog = new LoadingDialog(this, "数据加载中....");
        // The loading dialog is dismissed in `onFinish`, which is separate from the success
        // callback, so it closes whatever the response was.
        ApiFactory.getLoginApi().getAndroidProduct(new ProductReq()).observe(this, new BaseObserver<>(new BaseObserverCallBack<ApiResponse<List<Product>>>() {
            @Override
            public void onFinish() {
                super.onFinish();
                progressDialog.dismiss();
            }

            @Override
            public void onSuccess(ApiResponse<List<Product>> listApiResponse) {


                if (listApiResponse.getData() != null && listApiResponse.getData().size() > 0) {
                    products.addAll(listApiResponse.getData());
                    // The three plan cards are filled only when at least 3 products arrive. With
                    // fewer, the cards keep their layout text, but the price line below still
                    // updates.
                    if (listApiResponse.getData().size() >= 3) {
                        binding.tvPriceOfVip.setText(listApiResponse.getData().get(0).getPayPrice() + "");
                        binding.tvTitleOfVip.setText(listApiResponse.getData().get(0).getProductName());
                        binding.tvTitleOfVipOfYear.setText(listApiResponse.getData().get(1).getProductName());
                        binding.tvPriceOfVipOfYear.setText(listApiResponse.getData().get(1).getPayPrice() + "");
                        binding.tvTitleOfForSevenYear.setText(listApiResponse.getData().get(2).getProductName());
                        binding.tvPriceOfForYear.setText(listApiResponse.getData().get(2).getPayPrice() + "");
                    }
                    // Shows the price for the current selection, which is 0 on first load. This
                    // covers a tab tapped before the list arrived.
                    if (products.size() > selectedIndex) {
                        binding.tvPrice.setText(products.get(selectedIndex).getPayPrice() + "元");
                        binding.includeVip.tvVipPrice.setText(products.get(selectedIndex).getPayPrice() + "元");
                    }
                }
            }
        }));

        // A value of `we_chat_pay_successful` starts polling with the stored order number. A value
        // of `we_chat_pay_fail` closes the dialog and shows a failure toast. Any other string is
        // ignored.
        LiveDataBus.get().with("we_chat_pay", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (s.equals("we_chat_pay_successful")) {
                    threadCheckOrder(orderNo);
                } else if (s.equals("we_chat_pay_fail")) {
                    dismissDialog();
                    showToast(getString(R.string.toast_pay_failed));
                }
            }
        });
        binding.ivAgree.setOnClickListener(v -> ActivityNavigator.intentActivity(this, HyxyActivity.class));
        binding.tvPayNow.setOnClickListener(this);
        binding.linkHelp.setOnClickListener(this);
    }

    /**
     * 初始化底部footer
     */
    private void initRvFooter() {
        // WeChat is preselected, so `preOrder` pays through WeChat unless the user taps the Alipay
        // row.
        binding.includeVip.ivWeChat.setSelected(true);
        // Each row click selects its own icon and clears the other, so exactly one payment icon
        // stays selected.
        binding.includeVip.layoutAliPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.includeVip.ivAliPay.setSelected(true);
                binding.includeVip.ivWeChat.setSelected(false);
            }
        });
        binding.includeVip.layoutWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.includeVip.ivWeChat.setSelected(true);
                binding.includeVip.ivAliPay.setSelected(false);
            }
        });
        // Logged-out users are sent to sign in and no order is created.
        binding.includeVip.tvConfirmPay.setOnClickListener(v -> {
            if (!UserConfig.isLogin()) {
                ActivityNavigator.intentActivity(RFMemberActivity.this, RFSignInActivity.class);
                return;
            }
            confirmPay();
        });
    }

    /**
     * 开通vip
     */
    public void confirmPay() {
        // The dialog stays up across order creation, payment and polling, and failure paths
        // dismiss it.
        showLoadingDialog("购买中");
        preOrder();
    }

    private void openVip() {
        // Shows the payment footer and refreshes its price, guarded against an unloaded or short
        // product list.
        binding.includeVip.layoutVipFooter.setVisibility(View.VISIBLE);
        if (products.size() > selectedIndex) {
            binding.includeVip.tvVipPrice.setText(products.get(selectedIndex).getPayPrice() + "元");
        }
    }

    @Override
    public void onBackPressed() {
        // Unlike the in-screen back button, the system back just closes this screen without
        // starting the main activity.
        finish();
    }

    @Override
    public void onClick(View v) {
        // Each plan tab shows only its own detail layout, sets `selectedIndex`, and refreshes both
        // price labels when that product exists.
        switch (v.getId()) {
            case R.id.tv_coupon_vip:
                binding.layoutProductVip.setVisibility(View.VISIBLE);
                binding.layoutProductVipOfYear.setVisibility(View.GONE);
                binding.layoutProductVipOfForYear.setVisibility(View.GONE);
                binding.layoutProductVipOfForYear800.setVisibility(View.GONE);
                binding.layoutProductVipOfForYear30.setVisibility(View.GONE);
                selectedIndex = 0;
                if (products.size() > selectedIndex) {
                    binding.tvPrice.setText(products.get(selectedIndex).getPayPrice() + "元");
                    binding.includeVip.tvVipPrice.setText(products.get(selectedIndex).getPayPrice() + "元");
                }
                break;
            case R.id.tv_coupon_vip_of_year:
                binding.layoutProductVip.setVisibility(View.GONE);
                binding.layoutProductVipOfYear.setVisibility(View.VISIBLE);
                binding.layoutProductVipOfForYear.setVisibility(View.GONE);
                binding.layoutProductVipOfForYear800.setVisibility(View.GONE);
                binding.layoutProductVipOfForYear30.setVisibility(View.GONE);
                selectedIndex = 1;
                if (products.size() > selectedIndex) {
                    binding.tvPrice.setText(products.get(selectedIndex).getPayPrice() + "元");
                    binding.includeVip.tvVipPrice.setText(products.get(selectedIndex).getPayPrice() + "元");
                }
                break;
            case R.id.tv_coupon_vip_of_for_year:
                binding.layoutProductVip.setVisibility(View.GONE);
                binding.layoutProductVipOfYear.setVisibility(View.GONE);
                binding.layoutProductVipOfForYear.setVisibility(View.VISIBLE);
                binding.layoutProductVipOfForYear800.setVisibility(View.GONE);
                binding.layoutProductVipOfForYear30.setVisibility(View.GONE);
                selectedIndex = 2;
                if (products.size() > selectedIndex) {
                    binding.tvPrice.setText(products.get(selectedIndex).getPayPrice() + "元");
                    binding.includeVip.tvVipPrice.setText(products.get(selectedIndex).getPayPrice() + "元");
                }
                break;
            case R.id.tv_coupon_vip_of_76800:
                // These two tabs use positions 4 and 5, skipping 3. They do nothing at all unless
                // the list holds at least 5 or 6 products, so the previous selection stays.
                if (products.size() >= 5) {
                    binding.layoutProductVip.setVisibility(View.GONE);
                    binding.layoutProductVipOfYear.setVisibility(View.GONE);
                    binding.layoutProductVipOfForYear.setVisibility(View.GONE);
                    binding.layoutProductVipOfForYear800.setVisibility(View.VISIBLE);
                    binding.layoutProductVipOfForYear30.setVisibility(View.GONE);
                    selectedIndex = 4;
                    if (products.size() > selectedIndex) {
                        binding.tvPrice.setText(products.get(selectedIndex).getPayPrice() + "元");
                        binding.includeVip.tvVipPrice.setText(products.get(selectedIndex).getPayPrice() + "元");
                    }
                }
                break;
            case R.id.tv_coupon_vip_of_10000:
                if (products.size() >= 6) {
                    binding.layoutProductVip.setVisibility(View.GONE);
                    binding.layoutProductVipOfYear.setVisibility(View.GONE);
                    binding.layoutProductVipOfForYear.setVisibility(View.GONE);
                    binding.layoutProductVipOfForYear800.setVisibility(View.GONE);
                    binding.layoutProductVipOfForYear30.setVisibility(View.VISIBLE);
                    selectedIndex = 5;
                    if (products.size() > selectedIndex) {
                        binding.tvPrice.setText(products.get(selectedIndex).getPayPrice() + "元");
                        binding.includeVip.tvVipPrice.setText(products.get(selectedIndex).getPayPrice() + "元");
                    }
                }
                break;
            case R.id.iv_open_good:
                openVip();
                break;
            case R.id.aiv_back:
                // Starts the main activity only when the app manager does not already hold one, so
                // leaving here never ends on an empty stack.
                if (!AppManager.getAppManager().isAddActivity(RFVideoMainActivity.class)){
                    startActivity(new Intent(this,RFVideoMainActivity.class));
                }
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending Alipay results and delayed poll retries, so no retry runs after the screen
        // is destroyed.
        handler.removeMessages(SDK_PAY_FLAG);
        handler.removeMessages(MSG_PAY_FAIL);
    }

    private void payOfAli(String orderNo) {
        WxOrdPay wxOrdPay = new WxOrdPay();
        wxOrdPay.setOrderNo(orderNo);
        // Asks the server for an Alipay order string for the created order; its `body` is what the
        // Alipay SDK consumes.
        ApiFactory.getLoginApi().alipayPlaceAnOrder(wxOrdPay).observe(this, new BaseObserver<>(new BaseObserverCallBack<ApiResponse<AliPayOrd>>() {
            @Override
            public void onFail(String strErrorInfo) {
                super.onFail(strErrorInfo);
                showToast(strErrorInfo);
            }

            @Override
            public void onSuccess(ApiResponse<AliPayOrd> listApiResponse) {
                // A response without data ends here without launching Alipay.
                if (listApiResponse.getData() != null) {
                    AliPayOrd aliPayOrd = listApiResponse.getData();
                    requestPayAli(aliPayOrd.getBody());
                }
            }
        }));
    }

    private void payOfWeChat(String orderNo) {
        WxOrdPay wxOrdPay = new WxOrdPay();
        wxOrdPay.setOrderNo(orderNo);
        // Asks the server for signed WeChat pay parameters for the created order.
        ApiFactory.getLoginApi().wxPlaceAnOrder(wxOrdPay).observe(this, new BaseObserver<>(new BaseObserverCallBack<ApiResponse<WxOrder>>() {
            @Override
            public void onFail(String strErrorInfo) {
                super.onFail(strErrorInfo);
                showToast(strErrorInfo);
                dismissDialog();
            }

            @Override
            public void onSuccess(ApiResponse<WxOrder> listApiResponse) {
                if (listApiResponse.getData() != null) {
                    WxOrder wxOrder = listApiResponse.getData();
                    // Copies each signed field unchanged into the SDK request; WeChat checks
                    // `sign` against these values, so none may be altered.
                    PayReq request = new PayReq();
                    request.appId = wxOrder.getAppId();
                    request.nonceStr = wxOrder.getNonceStr();
                    request.packageValue = wxOrder.getPackageValue();
                    request.prepayId = wxOrder.getPrepayId();
                    request.timeStamp = wxOrder.getTimeStamp();
                    request.partnerId = wxOrder.getPartnerId();
                    request.sign = wxOrder.getSign();
                    // Only launches WeChat. The outcome comes back later as a string on the
                    // `we_chat_pay` bus channel.
                    wxApi.sendReq(request);
                } else {
                    // No pay parameters means there is nothing to poll, so the loading dialog is
                    // closed.
                    dismissDialog();
                }
            }
        }));
    }

    /**
     * Message code for an Alipay SDK result; its `obj` carries the SDK result map.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Bound to the main looper so result handling, toasts and dialog changes run on the UI thread,
     * even though `runAliPayV2` posts from a worker thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    Map<String, String> result = (Map<String, String>) msg.obj;

                    // Any of these three result statuses goes on to server-side confirmation. Any
                    // other status closes the dialog and reports failure without polling.
                    if (Objects.equals(result.get("resultStatus"), "9000") || Objects.equals(result.get("resultStatus"), "8000") || Objects.equals(result.get("resultStatus"), "6004")) {
                        threadCheckOrder(orderNo);
                    } else {
                        dismissDialog();
                        showToast(getString(R.string.toast_pay_failed));
                    }
                    break;
                }

                // A delayed poll retry; it re-polls `orderNo` and ignores the order number stored
                // in `obj`.
                case MSG_PAY_FAIL: {
                    threadCheckOrder(orderNo);
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * 创建订单
     */
    private void preOrder() {
        // Without a product at `selectedIndex`, no order is made and the purchase dialog is
        // closed.
        if (products.size() > selectedIndex) {
            PreOrderReq preOrderReq = new PreOrderReq();
            preOrderReq.setProductId(products.get(selectedIndex).getProductId());
            ApiFactory.getLoginApi().preOrderCreate(preOrderReq).observe(this, new BaseObserver<>(new BaseObserverCallBack<ApiResponse<PreOrderResp>>() {
                @Override
                public void onFail(String strErrorInfo) {
                    super.onFail(strErrorInfo);
                    showToast(strErrorInfo);
                    dismissDialog();
                }

                @Override
                public void onSuccess(ApiResponse<PreOrderResp> listApiResponse) {
                    if (listApiResponse != null && listApiResponse.getData() != null) {
                        // Stored before payment starts, because payment callbacks and polling read
                        // the field rather than a parameter.
                        orderNo = listApiResponse.getData().getOrderNo();
                        // The footer icon's selected state is the only record of the chosen
                        // payment method.
                        if (binding.includeVip.ivWeChat.isSelected()) {
                            payOfWeChat(orderNo);
                        } else {
                            payOfAli(orderNo);
                        }
                    } else {
                        dismissDialog();
                    }
                }
            }));
        } else {
            dismissDialog();
        }
    }

    private void requestPayAli(String responseInfo) {
        // `payV2` blocks until the Alipay flow returns, so it runs on a background pool instead of
        // the UI thread.
        ThreadPool.executeOnDiskIO(() -> runAliPayV2(responseInfo));
    }

    private void runAliPayV2(String responseInfo) {
        PayTask alipay = new PayTask(this);
        // The `true` argument lets the SDK show its own loading indicator while it opens the
        // payment flow.
        Map<String, String> result = alipay.payV2(responseInfo, true);

        // Sends the result map back to the main thread as an `SDK_PAY_FLAG` message.
        handler.sendMessage(handler.obtainMessage(SDK_PAY_FLAG, result));
    }

    private void threadCheckOrder(String orderNo) {
        // The counter is compared before it is incremented, so five queries run (counts 0 to 4),
        // and the sixth call ends polling and resets the counter. An empty order number also ends
        // polling, resetting the counter it just bumped.
        if (queryCount++ == 5 || TextUtils.isEmpty(orderNo)) {
            queryCount = 0;
            dismissDialog();
            return;
        }
        ApiFactory.getLoginApi().autoQueryOrder(orderNo).observe(this, new BaseObserver<>(new BaseObserverCallBack<ApiResponse<QueryOrder>>() {
            @Override
            public void onFail(String strErrorInfo) {
                super.onFail(strErrorInfo);
                // A failed query schedules another attempt after 1200 ms through `MSG_PAY_FAIL`,
                // which calls back into this method and advances `queryCount`.
                handler.sendMessageDelayed(handler.obtainMessage(MSG_PAY_FAIL, orderNo), 1200);
            }

            @Override
            public void onSuccess(ApiResponse<QueryOrder> listApiResponse) {
                // Any response carrying data counts as paid. The user's member status, expiry and
                // remaining count are saved, and the screen closes.
                if (listApiResponse != null && listApiResponse.getData() != null) {
                    dismissDialog();
                    QueryOrder.UserInfoDTO userInfoDTO = listApiResponse.getData().getUserInfo();
                    UserConfig.setMemberStatus(userInfoDTO.getMemberStatus());
                    UserConfig.setMemberTime(userInfoDTO.getMemberExpireTimeStr());
                    AppPrefs.setPoint(userInfoDTO.getRemainNum());
                    showToast(getString(R.string.toast_pay_success));
                    // Posts `true` on the `LOGIN` bus channel so observers elsewhere can refresh
                    // for the updated membership.
                    LiveDataBus.get().with("LOGIN").setValue(true);
                    RFMemberActivity.this.finish();
                } else {
                    // A response without data is retried on the same 1200 ms delay as a failed
                    // request.
                    handler.sendMessageDelayed(handler.obtainMessage(MSG_PAY_FAIL, orderNo), 1200);
                }
            }
        }));
    }

    /**
     * Message code for a delayed poll retry; retries and Alipay results share `handler`, so the
     * codes must differ.
     */
    private static final int MSG_PAY_FAIL = 2;
    /**
     * Counts polling attempts across retries; it is reset to 0 only when polling gives up.
     */
    public int queryCount = 0;
}
