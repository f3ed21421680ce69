/*
 * Runs a task screen where the user earns points by watching reward videos, signing in through an
 * ad, and sharing an invite. onCreate binds the layout, shows or hides buttons from config flags,
 * and fetches the point records that drive the counter, seven progress indicators and the sign
 * button state. A click goes to loadRewardVideoAd, which alternates between two reward SDKs using
 * a persisted counter. The manualVideo and rewardEarned fields carry the click kind and the reward
 * outcome to the ad close callback, which calls updateIntegral; a successful update fetches the
 * records again. The invite button fetches URLs from the server and opens popups that share a web
 * link or a downloaded video.
 */
package com.valrifen.cn.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.valrifen.cn.R;
import com.valrifen.cn.base.RFBaseActivity;
import com.valrifen.cn.bean.RFInviteUrlBean;
import com.valrifen.cn.bean.RFIntegralBean;
import com.valrifen.cn.databinding.RfActivityTaskBinding;
import com.valrifen.cn.http.livedata.ApiResponse;
import com.valrifen.cn.http.livedata.BaseObserver;
import com.valrifen.cn.http.livedata.BaseObserverCallBack;
import com.valrifen.cn.uitls.FileUtils;
import com.valrifen.cn.view.YHInviteViewPop;
import com.valrifen.cn.view.YHShareViewPop;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import app.api.ApiFactory;
import app.ads.TtAdManagerHolder;
import app.wxshare.WxShareHelper;
import app.common.AppConfig2;
import common.DownloadCallback;
import app.common.HttpDownloader;
import app.common.PreferenceHelper2;
import app.common.ScreenUtils;

public class RFTaskActivity extends RFBaseActivity {

    public RfActivityTaskBinding binding;
    /**
     * Set to true by onManualVideoClick and to false by onSignClick just before an ad loads. The
     * close callbacks read it to choose between a sign-in update ("0") and the daily video reward
     * ("2") plus saving today's record.
     */
    public boolean manualVideo = false;
    /**
     * Holds the first ad returned by loadTTExpressAd so listeners can be attached and it can be
     * rendered. It is replaced only by the next successful load.
     */
    public TTNativeExpressAd expressAd;
    /**
     * Kept in a field because the listener's onADLoad calls showAD on it. It is assigned before
     * loadAD runs, so the field is set when callbacks arrive.
     */
    public RewardVideoAD rewardVideoAd;
    /**
     * Reset to false in loadRewardVideoAd before each ad and set by the GDT onReward or the TT
     * onRewardVerify result. Both close callbacks check it, so closing an ad without a verified
     * reward grants nothing.
     */
    public boolean rewardEarned = false;//奖励是校验是否有效
    /**
     * onSignClick uses the formatted current day as the preferences key for that day's watch
     * times, so the count starts fresh whenever the date string changes.
     */
    public final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);//日期格式
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH-mm-ss", Locale.CHINA);//时间格式
    /**
     * Preference key produced by dayFormat in onSignClick. The close callbacks reuse it to save
     * todayRecords under the same day.
     */
    public String todayKey;
    /**
     * Comma-separated millisecond timestamps of today's watches, including the one about to start.
     * It is built in onSignClick but written to preferences only after a verified reward, so a
     * failed or unrewarded ad does not use up a slot.
     */
    public String todayRecords;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The binding is inflated before init and initRewardVideoAd touch its views.
        // getIntegralRecords then shows a loading dialog, and if it fails the screen closes.
        super.onCreate(savedInstanceState);
        binding = RfActivityTaskBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
        initRewardVideoAd();
        getIntegralRecords();
    }

    /**
     * videoButton runs onSignClick, the capped daily video reward with manualVideo false.
     * signButton runs onManualVideoClick, which has no cap and signs in after a reward.
     * inviteButton starts the promote URL request.
     */
    private void init() {
        //关闭
        binding.closeButton.setOnClickListener(v -> onCloseClick(v));

        //切换会员
        binding.changeMemberButton.setOnClickListener(v -> onChangeMemberClick(v));

        //手动看广告
        binding.videoButton.setOnClickListener(v -> onSignClick(v));

        //签到按钮
        binding.signButton.setOnClickListener(v -> onManualVideoClick(v));

        binding.inviteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPromoteUrl();
            }
        });
    }

    /**
     * 根据配置显示看广告和邀请按钮
     */
    private void initRewardVideoAd() {
        // GONE removes the buttons from the layout entirely. These flags are read here only at
        // creation, though loadRewardVideoAd checks the ad flag again on every click.
        binding.videoButton.setVisibility(AppConfig2.isOpenAdView() ? View.VISIBLE : View.GONE);
        binding.inviteButton.setVisibility(AppConfig2.isOpenInvite() ? View.VISIBLE : View.GONE);
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void onChangeMemberClick(View view) {
        startActivity(new Intent(this, RFChangeMemberActivity.class));
    }

    //看视频领积分，每天有次数上限和间隔时长限制
    private void onSignClick(View view) {
        // Marks this as the daily video path, so a rewarded close calls updateIntegral("2") and
        // saves the record.
        manualVideo = false;
        todayKey = dayFormat.format(System.currentTimeMillis());
        todayRecords = PreferenceHelper2.getPreferences(todayKey, "");
        // If nothing is stored for today, this watch starts the list with a single timestamp.
        if (!TextUtils.isEmpty(todayRecords)) {
            String[] split = todayRecords.split(",");
            // Four stored timestamps block a fifth watch. For example, "t1,t2,t3,t4" splits into 4
            // entries and the method returns before any ad loads.
            if (split.length >= 4) {
                showToast("今天已经达到4次上限了");
                return;
            }
            // Entries are appended in time order, so the last one is the most recent watch.
            // Long.parseLong throws if the stored entry is not a number.
            long lastTime = Long.parseLong(split[split.length - 1]);
            long curTime = System.currentTimeMillis();
            // The gap is 5*60*1000 = 300000 ms. With a last watch at 1000000 and now at 1250000,
            // the difference of 250000 is within the gap, so the click is rejected; at 1300001 it
            // proceeds.
            if ((curTime - lastTime) <= 5 * 60 * 1000L) {
                showToast("休息一下，间隔时长5分钟后再试");
                return;
            } else {
                // Appends the new time in memory only; it is persisted later in the ad close
                // callback.
                todayRecords += ("," + System.currentTimeMillis());
            }
        } else {
            todayRecords = System.currentTimeMillis() + "";
        }
        // Reached only when today's count is under four and the last watch is more than five
        // minutes old.
        loadRewardVideoAd();
    }

    private void onManualVideoClick(View view) {
        // No count or interval check on this path, so every tap can request an ad.
        manualVideo = true;
        loadRewardVideoAd();
    }

    /**
     * 加载信息流广告
     */
    private void loadExpressAd() {

        // All three gates must pass before an ad loads: the VIP feature is on, ads are on, and the
        // user does not currently have VIP.
        if (AppConfig2.isOpenVip() == false) {
            return;
        }

        if (AppConfig2.isOpenAdView() == false) {
            return;
        }

        if (AppConfig2.isVipAvailable()) {
            return;
        }

        loadGTDExpressAd();
    }

    /**
     * Requests one 300x300 express ad. The view is added to the screen only later, in
     * bindAdListener's onRenderSuccess.
     */
    private void loadTTExpressAd() {

        //创建feed广告请求类型参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_CSJ_EXPRESS_CODE_ID")
                .setAdCount(1) //请求广告数量为1
                .setExpressViewAcceptedSize(300, 300)//期望模板广告view的size
                .setSupportDeepLink(true)
                .build();
        //请求广告，对请求回调的广告作渲染处理
        TTAdManager ttAdManager = TtAdManagerHolder.get();
        // Returns silently when the ad manager or native loader is unavailable, leaving the
        // container unchanged.
        if (ttAdManager == null) {
            return;
        }
        TTAdNative mTTAdNative = ttAdManager.createAdNative(this);
        if (mTTAdNative == null) {
            return;
        }
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("YHTaskActivity", message);
                // Clears any previously shown ad when loading fails.
                binding.adContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or null result keeps whatever ad is already displayed.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                expressAd = ads.get(0);
                // Listeners are attached before render, so the render result reaches
                // onRenderSuccess and puts the view on screen.
                bindAdListener(expressAd);
                expressAd.render();
            }
        });
    }

    private void loadGTDExpressAd() {

        // Uses the full screen width and lets the SDK choose the height.
        ADSize adSize = new ADSize(ScreenUtils.getScreenWidth(this), ADSize.AUTO_HEIGHT);
        NativeExpressAD nativeExpressAD = new NativeExpressAD(this, adSize, "YOUR_GDT_NATIVE_EXPRESS_POS_ID", new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                NativeExpressADView nativeExpressADView = list.get(0);
                // Renders, then replaces the container contents, so at most one of these ad views
                // is shown.
                nativeExpressADView.render();
                binding.adContainer.removeAllViews();
                binding.adContainer.addView(nativeExpressADView);
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                // On failure it calls render again on the same view and logs the failure.
                nativeExpressADView.render();
                Log.e("YHTaskActivity", "onRenderFail");
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                Log.e("YHTaskActivity", "onRenderSuccess");
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                Log.e("YHTaskActivity", "onADExposure");
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                Log.e("YHTaskActivity", "onADClicked");
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                Log.e("YHTaskActivity", "onADClosed");
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                Log.e("YHTaskActivity", "onADLeftApplication");
            }

            @Override
            public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
                Log.e("YHTaskActivity", "onADOpenOverlay");
            }

            @Override
            public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
                Log.e("YHTaskActivity", "onADCloseOverlay");
            }

            @Override
            public void onNoAD(AdError adError) {
                Log.e("YHTaskActivity", "adError: code=" + adError.getErrorCode() + " msg=" + adError.getErrorMsg());
            }
        });

        // Video playback options, muted autoplay with policy 0, are set on the loader before
        // loadAD requests the ad.
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build());

        //三方SDK说明：手动调用三方SDK拉取广告接口
        nativeExpressAD.loadAD(1);
    }

    /**
     * Only onRenderSuccess changes the UI, swapping the rendered view into adContainer; the other
     * callbacks only log. The dislike callback is bound afterwards.
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.i("YHTaskActivity", "广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.i("YHTaskActivity", "广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.i("YHTaskActivity", msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.i("YHTaskActivity", "渲染成功");
                binding.adContainer.removeAllViews();
                binding.adContainer.addView(view);
            }
        });
        bindDislike(ad);
    }

    /**
     * 设置广告的不喜欢
     */
    private void bindDislike(TTNativeExpressAd ad) {
        ad.setDislikeCallback(this, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // Choosing any dislike reason removes the ad from the container.
                binding.adContainer.removeAllViews();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void loadGTDRewardVideoAd() {
        // The loading dialog stays up until the first callback that dismisses it. Several
        // callbacks dismiss it, so any outcome that reaches one of them closes it.
        showLoadingDialog(getString(R.string.loading));
        rewardVideoAd = new RewardVideoAD(this, "YOUR_GDT_REWARD_VIDEO_POS_ID", new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                dismissDialog();
                Log.i("YHTaskActivity", "load ad success ! ");
                // Shows the ad as soon as it loads rather than waiting for onVideoCached.
                rewardVideoAd.showAD();
            }

            @Override
            public void onVideoCached() {
                dismissDialog();
                Log.i("YHTaskActivity", "onVideoCached");
            }

            @Override
            public void onADShow() {
                dismissDialog();
                Log.i("YHTaskActivity", "onADShow");
            }

            @Override
            public void onADExpose() {
                dismissDialog();
                Log.i("YHTaskActivity", "onADExpose");
            }

            @Override
            public void onReward(Map<String, Object> map) {
                Log.i("YHTaskActivity", "onReward " + map.get("transId"));
                showToast("奖励验证有效");
                // Records the reward so the close callback below grants points.
                rewardEarned = true;
            }

            @Override
            public void onADClick() {
                dismissDialog();
                Log.i("YHTaskActivity", "onADClick");
            }

            @Override
            public void onVideoComplete() {
                Log.i("YHTaskActivity", "onVideoComplete");
            }

            @Override
            public void onADClose() {
                Log.i("YHTaskActivity", "onADClose");
                // Grants only if onReward fired during this ad. A manual ad signs in; the daily
                // path sends stype "2" and then persists today's timestamps, which is what counts
                // the watch toward the cap and the five-minute gap.
                if (rewardEarned) {
                    if (manualVideo) {
                        loadingSign();//每点击一次，签到一次
                    } else {
                        updateIntegral("2");
                        PreferenceHelper2.putPreferences(todayKey, todayRecords);
                    }
                }
            }

            @Override
            public void onError(AdError adError) {
                dismissDialog();
                // Errors only log; todayRecords is not saved, so the attempt does not count toward
                // today's limit.
                Log.i("YHTaskActivity", String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s", adError.getErrorCode(), adError.getErrorMsg()));
            }
        });
        rewardVideoAd.loadAD();
    }

    private void loadRewardVideoAd() {
        // Checks the ad flag again, because the buttons' visibility was set only once in onCreate.
        if (AppConfig2.isOpenAdView() == false) {
            return;
        }
        // Clears the previous ad's reward so it cannot carry over to this one.
        rewardEarned = false;

        // COUNT is incremented and saved on every attempt, even one that later fails, so the SDKs
        // alternate. Counts 0 and 2 use TT and count 1 uses GDT.
        long count = PreferenceHelper2.getPreferences("COUNT", 0L);
        PreferenceHelper2.putPreferences("COUNT", count + 1);
        if (count % 2 == 0) {
            loadTTRewardVideoAd();
        } else {
            loadGTDRewardVideoAd();
        }
    }


    /**
     * 加载并显示激励视频广告
     */
    private void loadTTRewardVideoAd() {
        //创建激励视频广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_CSJ_REWARD_CODE_ID")
                .setUserID("tag123")//用户id
                .setMediaExtra("media_extra") //附加参数
                .setOrientation(TTAdConstant.VERTICAL) //期望视频的播放方向
                .build();
        //请求广告
        TTAdManager ttAdManager = TtAdManagerHolder.get();
        // These checks return before the loading dialog is shown, so no dialog is left open when
        // the SDK is unavailable.
        if (ttAdManager == null) {
            return;
        }
        TTAdNative mTTAdNative = ttAdManager.createAdNative(this);
        if (mTTAdNative == null) {
            return;
        }
        showLoadingDialog(getString(R.string.loading));
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                dismissDialog();
                Log.e("YHTaskActivity", "Callback --> " + "onError: " + code + ", " + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Load alone only closes the dialog; the ad is shown from onRewardVideoCached(ad).
                dismissDialog();
            }

            @Override
            public void onRewardVideoCached() {
                dismissDialog();
                Log.e("YHTaskActivity", "Callback --> " + "onRewardVideoCached");
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                dismissDialog();
                Log.e("YHTaskActivity", "Callback --> " + "onRewardVideoCached");
                // Shows the cached ad, then attaches the interaction listener that carries the
                // reward and close events.
                ad.showRewardVideoAd(RFTaskActivity.this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        // Same grant rule as the GDT close: a manual ad signs in, otherwise
                        // today's timestamps are saved and stype "2" is sent.
                        if (rewardEarned) {
                            if (manualVideo) {
                                loadingSign();//每点击一次，签到一次
                            } else {
                                PreferenceHelper2.putPreferences(todayKey, todayRecords);
                                updateIntegral("2");
                            }
                        }
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onVideoError() {
                        // Only shows a message; nothing is saved and no points are requested.
                        showToast("操作失败，请重试");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        // Copies the verification result, so a false result keeps the close
                        // callback from granting.
                        rewardEarned = rewardVerify;
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

                    }

                    @Override
                    public void onSkippedVideo() {
                        // Skipping only shows a message; whether points are granted still depends
                        // on rewardEarned when the ad closes.
                        showToast("奖励验证无效，请重试");
                    }
                });
            }
        });
    }

    private void loadingSign() {
        // Sign-in goes through the same endpoint as the video reward, distinguished only by stype
        // "0".
        updateIntegral("0");
    }

    private void getIntegralRecords() {
        showLoadingDialog(getString(R.string.loading));
        HashMap<String, String> map = new HashMap<>();
        // The user id comes from the stored "soleMark" preference, and "noType" is fixed at "2"
        // for this request.
        map.put("openId", PreferenceHelper2.getPreferences("soleMark", ""));
        map.put("noType", "2");
        ApiFactory.getLoginApi().getIntegralRecords(map).observe(this, new BaseObserver<>(new BaseObserverCallBack<ApiResponse<List<RFIntegralBean>>>() {
            @Override
            public void onFail(String errorMsg) {
                super.onFail(errorMsg);
                showToast(errorMsg);
                dismissDialog();
                // On failure the screen closes, because the counter and sign state cannot be
                // shown.
                finish();
            }

            @Override
            public void onSuccess(ApiResponse<List<RFIntegralBean>> response) {
                dismissDialog();
                if (response != null && response.isSuccess()) {
                    // The counter shows the number of records returned, not a sum of values in
                    // them.
                    binding.integralText.setText(response.getData().size() + "");
                    if (response.getData().size() > 0) {
                        // Treats the first record as the latest and disables signing when its
                        // ctime starts with today's yyyy-MM-dd string.
                        RFIntegralBean bean = response.getData().get(0);
                        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                        String currentTime = day.format(System.currentTimeMillis());
                        if (bean.getCtime().startsWith(currentTime)) {
                            binding.signButton.setEnabled(false);
                            binding.signButton.setBackground(ContextCompat.getDrawable(RFTaskActivity.this, R.drawable.bg_task_button_disable));
                            binding.signButton.setTextColor(ContextCompat.getColor(RFTaskActivity.this, R.color.ff5b6a71));
                            binding.signButton.setText("今天已经签到啦，明天再来");
                        } else {
                            binding.signButton.setEnabled(true);
                        }
                    }
                    // Selects indicators 1 through n for n from 1 to 7; for example, 3 records
                    // select task1 to task3. A count of 0 or above 7 matches no case, and
                    // indicators are only ever set here, never cleared.
                    switch (response.getData().size()) {
                        case 1:
                            binding.task1Indicator.setSelected(true);
                            break;
                        case 2:
                            binding.task1Indicator.setSelected(true);
                            binding.task2Indicator.setSelected(true);
                            break;
                        case 3:
                            binding.task1Indicator.setSelected(true);
                            binding.task2Indicator.setSelected(true);
                            binding.task3Indicator.setSelected(true);
                            break;
                        case 4:
                            binding.task1Indicator.setSelected(true);
                            binding.task2Indicator.setSelected(true);
                            binding.task3Indicator.setSelected(true);
                            binding.task4Indicator.setSelected(true);
                            break;
                        case 5:
                            binding.task1Indicator.setSelected(true);
                            binding.task2Indicator.setSelected(true);
                            binding.task3Indicator.setSelected(true);
                            binding.task4Indicator.setSelected(true);
                            binding.task5Indicator.setSelected(true);
                            break;
                        case 6:
                            binding.task1Indicator.setSelected(true);
                            binding.task2Indicator.setSelected(true);
                            binding.task3Indicator.setSelected(true);
                            binding.task4Indicator.setSelected(true);
                            binding.task5Indicator.setSelected(true);
                            binding.task6Indicator.setSelected(true);
                            break;
                        case 7:
                            binding.task1Indicator.setSelected(true);
                            binding.task2Indicator.setSelected(true);
                            binding.task3Indicator.setSelected(true);
                            binding.task4Indicator.setSelected(true);
                            binding.task5Indicator.setSelected(true);
                            binding.task6Indicator.setSelected(true);
                            binding.task7Indicator.setSelected(true);
                            break;
                    }

                }
            }
        }));
    }


    private void updateIntegral(String value) {
        showLoadingDialog(getString(R.string.loading));
        HashMap<String, String> map = new HashMap<>();
        // The same stored "soleMark" value is sent as both soleMark and capiSignParam.
        map.put("soleMark", PreferenceHelper2.getPreferences("soleMark", ""));
        map.put("stype", value);
        map.put("capiSignParam", PreferenceHelper2.getPreferences("soleMark", ""));
        ApiFactory.getLoginApi().integral(map).observe(this, new BaseObserver<>(new BaseObserverCallBack<ApiResponse<String>>() {
            @Override
            public void onFail(String errorMsg) {
                super.onFail(errorMsg);
                showToast(errorMsg);
                // Failure only shows a message; the displayed records stay as they were.
                dismissDialog();
            }

            @Override
            public void onSuccess(ApiResponse<String> response) {
                dismissDialog();
                showToast("操作成功");
                // Reloads the records so the counter, indicators and sign button reflect the
                // update.
                getIntegralRecords();
            }
        }));
    }

    private void getPromoteUrl() {
        showLoadingDialog(getString(R.string.loading));
        HashMap<String, String> map = new HashMap<>();
        map.put("openId", PreferenceHelper2.getPreferences("soleMark", ""));
        ApiFactory.getLoginApi().getPromoteUrl(map).observe(this, new BaseObserver<>(new BaseObserverCallBack<ApiResponse<RFInviteUrlBean>>() {
            @Override
            public void onFail(String errorMsg) {
                super.onFail(errorMsg);
                showToast(errorMsg);
                dismissDialog();
            }

            @Override
            public void onSuccess(ApiResponse<RFInviteUrlBean> response) {
                dismissDialog();
                RFInviteUrlBean bean = response.getData();
                // When the response has no data, no popup is shown.
                if (bean != null) {
                    new YHInviteViewPop(RFTaskActivity.this, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            // The first action downloads or reuses the demo video and shares it
                            // together with the invite link.
                            downLoadFile(bean.getVideoUrl(), bean.getInviteUrl());
                            return null;
                        }
                    }, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            new YHShareViewPop(RFTaskActivity.this, new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    // Shares the invite page through WxShareHelper.shareWeb with
                                    // scene argument 0.
                                    WxShareHelper.shareWeb(RFTaskActivity.this, 0, bean.getInviteUrl(), "这款AI换脸真的太神奇啦！", "宝友们动动大拇指点点链接助力我免费\n领会员吧！汉服！旗袍！上千个模板简直\n美翻了！ ", null);
                                    return null;
                                }
                            }, new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    // Copies the promo text first, then shares the page with scene
                                    // argument 1.
                                    copyToClipboard("宝友们动动大拇指点点链接助力我免费\n领会员吧！汉服！旗袍！上千个模板简直\n美翻了！ ");
                                    WxShareHelper.shareWeb(RFTaskActivity.this, 1, bean.getInviteUrl(), "这款AI换脸真的太神奇啦！", "宝友们动动大拇指点点链接助力我免费\n领会员吧！汉服！旗袍！上千个模板简直\n美翻了！ ", null);
                                    return null;
                                }
                            }).showPopupWindow();
                            return null;
                        }
                    }).showPopupWindow();
                }
            }
        }));
    }

    private void downLoadFile(String url, String link) {
        String targetDir = FileUtils.SAVE_DIR;
        // The video is saved under a fixed file name in FileUtils.SAVE_DIR. If that file already
        // exists it is reused without downloading, even when the url is different.
        File localFile = new File(targetDir, "face_demo_experience.mp4");
        String copyText = "宝友们动动大拇指点点链接助力我免费\n领会员吧！汉服！旗袍！上千个模板简直\n美翻了！ " + link;
        if (localFile.exists()) {
            copyToClipboard(copyText);
            shareVideo(localFile);
        } else {
            showLoadingDialog(getString(R.string.loading));
            // Downloads to the same directory and name, so the next call finds the file and skips
            // the network.
            HttpDownloader.okHttpDownloadFile(url, new DownloadCallback.FileCallback(targetDir, "face_demo_experience.mp4") {
                @Override
                public void onResponse(File file) {
                    dismissDialog();
                    // A null file only closes the dialog; a file that does not exist shows a
                    // failure message.
                    if (file != null) {
                        if (file.exists()) {
                            copyToClipboard(copyText);
                            shareVideo(file);
                        } else {
                            showToast("加载失败，请稍后重试");
                        }
                    }
                }

                @Override
                public void onProgress(float progress, long total) {
                }

                @Override
                public void onFailure(Call call, Exception e) {
                    // Network failure closes the dialog and nothing is shared.
                    showToast("加载失败，请稍后重试");
                    dismissDialog();
                }
            });
        }

    }

    private void copyToClipboard(String text) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Uses the plain-text setText API on ClipboardManager, then tells the user the text is
        // ready to paste.
        cmb.setText(text);
        showToast("文案已复制到剪切板，快去朋友圈发布吧");
    }

    private void shareVideo(File localFile) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", localFile));
        } else {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(localFile));
        }
        intent.setType("video/*");
        // setFlags replaces any existing flags; addFlags then adds a read grant so the receiving
        // app can open the content URI.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//临时权限
        // Wraps the send intent in a chooser so the user picks the target app.
        startActivity(Intent.createChooser(intent, getString(R.string.yh_share)));
    }

}
