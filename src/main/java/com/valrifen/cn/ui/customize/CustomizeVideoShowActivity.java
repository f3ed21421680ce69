/*
 * Lets a signed-in user who has the watermark switch or SVIP status put their face into a single
 * template video. The screen plays the template and collects a photo from the camera or gallery.
 * The photo is compressed, then uploaded to Tencent COS using temporary keys from the server. The
 * server is then asked to fuse the face with the template, and the activity polls for the result.
 * The finished video is downloaded and handed to KeepActivity. The photo path persists in the
 * PHOTO1 preference and the uploaded link in AppConfig's PicInfo, so a later tap can skip the
 * upload; every failure goes through faceVideoFail.
 */
package com.valrifen.cn.ui.customize;

import app.api.ApiFactory;
import app.common.ActivityNavigator;
import common.DownloadCallback;
import app.common.HttpDownloader;
import app.common.UserConfig;
import app.common.PreferenceHelper2;
import app.common.ToastHelper;
import app.common.AppPrefs;
import app.common.VideoCommandUtil;
import app.dialog.ConfirmDialog;
import app.dialog.PhotoPickDialog;
import app.log.AppLogger;
import com.huantansheng.easyphotos.EasyPhotos;
import top.zibin.luban.OnCompressListener;
import permission.PermissionHelper;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.valrifen.cn.R;
import com.valrifen.cn.base.BaseActivity;
import com.valrifen.cn.bean.PicInfo;
import com.valrifen.cn.bean.TempInfo;
import com.valrifen.cn.bean.UploadInfo;
import com.valrifen.cn.bean.Usern;
import com.valrifen.cn.bean.VideoResultInfo;
import com.valrifen.cn.bean.req.UploadReq;
import com.valrifen.cn.databinding.ActivityEditPhoto2Binding;
import com.valrifen.cn.event.AppConfig;
import com.valrifen.cn.http.livedata.ApiResponse;
import com.valrifen.cn.http.livedata.BaseObserver;
import com.valrifen.cn.http.livedata.BaseObserverCallBack;
import com.valrifen.cn.ui.KeepActivity;
import com.valrifen.cn.ui.RFSignInActivity;
import com.valrifen.cn.ui.VipActivity;
import com.valrifen.cn.ui.adapter.VideoAdapter;
import com.valrifen.cn.uitls.FileUtils;
import com.valrifen.cn.uitls.TimeUtils;
import com.valrifen.cn.view.GlideEngine;
import com.valrifen.cn.view.RFCustomGsyVideo;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

import top.zibin.luban.Luban;

/**
 * The fields below hold the state of one attempt and are shared by click handlers, network
 * callbacks and the poll runnable. A new attempt resets fusionRetried and pollCount, but it does
 * not reset recordId or resultVideoUrl.
 */
public class CustomizeVideoShowActivity extends BaseActivity{
    /**
     * After handlerTemplateList runs, this holds exactly one entry, the template from the "info"
     * extra. Every reader checks size() and then looks only at index 0.
     */
    public List<TempInfo.TemplateListBean> templateList;
    /**
     * Seconds-resolution pattern used to name camera captures, camera copies and downloaded
     * videos. Two names made within the same second are identical.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);
    public ActivityEditPhoto2Binding binding;
    /**
     * Content URI passed to the camera as EXTRA_OUTPUT. handleResult reads the captured image back
     * from it.
     */
    public Uri photoUri;
    /**
     * Path of the current compressed photo. upload sends this file, so it must be set by the
     * onCreate restore or by generate before upload runs.
     */
    public String photoPath;
    /**
     * Layout manager of the ViewPager2's inner RecyclerView. startVideo uses it to find the page-0
     * view that holds the player, video_layout and water_layout.
     */
    public LinearLayoutManager layoutManager;
    /**
     * Server task id from the fusion call. Each pollRunnable tick queries with its current value.
     */
    public String recordId="";
    /**
     * Allows at most one upload-and-retry on the specific fusion error. It is set back to false at
     * the start of each user-triggered attempt.
     */
    public boolean fusionRetried=false;
    /**
     * A non-empty value means a finished video exists. downLoadFile fetches it, and startVideo
     * uses it to decide whether the watermark shows. It is cleared on page selection.
     */
    public String resultVideoUrl;
    /**
     * Main-looper handler that schedules polling. onDestroy removes the pending poll and then sets
     * it to null.
     */
    public Handler handler=new Handler(Looper.getMainLooper());
    /**
     * Set to 0 by faceVideoFusion on success, and incremented by each tick before its query runs.
     */
    public int pollCount = 0;
    public int initialPollDelay =5000;//初始延迟
    public int pollRetryDelay =5000;//间隔
    public int maxPollCount = 20;//最大次数
    /**
     * Each tick counts itself and then queries the result. The next tick is scheduled only from
     * readVideoResult, depending on the answer.
     */
    public final Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            pollCount++;
            readVideoResult(recordId);
        }
    };
    /**
     * Logo and watermark inputs for the FFmpeg command in addVideoLogo. waterPath is also
     * forwarded to KeepActivity there.
     */
    public String waterPath="";
    public String logoPath="";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= ActivityEditPhoto2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleLabel.setText("制作视频");
        // Created before handlerTemplateList, which clears and fills it.
        templateList= Collections.synchronizedList(new ArrayList<>());
        binding.leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Must run before any startVideo call, because it assigns layoutManager, which startVideo
        // dereferences. onResume always follows onCreate, so this order holds.
        handlerTemplateList();
        // A stored photo is restored only if its file still exists. Otherwise the preference is
        // cleared, so the next title tap goes to photo picking instead of fusion.
        if(!TextUtils.isEmpty(PreferenceHelper2.getPreferences("PHOTO1", ""))){
            File file=new File(PreferenceHelper2.getPreferences("PHOTO1", ""));
            if(file.exists()){
                photoPath = PreferenceHelper2.getPreferences("PHOTO1", "");
                Glide.with(this).load(photoPath).transform(new CircleCrop())
                        .placeholder(R.mipmap.logo_white).into(binding.photoImage);
            }else{
                PreferenceHelper2.putPreferences("PHOTO1","");
            }
        }
        // Login is checked first, then the entitlement (the waterSwitch preference or SVIP).
        // Without either, the VIP screen opens with isSvip and isFromCus. With a stored photo and
        // a template video URL, fusion starts. With no stored photo, the picker opens, preceded by
        // the consent dialog while the first-enter flag is set.
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!PreferenceHelper2.getPreferences("isLogin", false)) {
                    ActivityNavigator.intentActivity(CustomizeVideoShowActivity.this, RFSignInActivity.class);
                } else {
                    if (PreferenceHelper2.getPreferences("waterSwitch", false)|| UserConfig.isSVip()) {
                        if(!TextUtils.isEmpty(PreferenceHelper2.getPreferences("PHOTO1", ""))) {
                            // With a photo but no template video URL, the tap does nothing.
                            if (templateList.size() > 0 && !TextUtils.isEmpty(templateList.get(0).getVideoUrl())) {
                                showLoadingDialog("视频换脸中，请稍等");
                                fusionRetried=false;
                                PicInfo picInfo=AppConfig.INSTANCE.getPicInfo();
                                // generate resets this link to empty for each new photo, and a
                                // successful upload stores the uploaded link. So a non-empty link
                                // lets the tap skip the upload and go straight to fusion.
                                if(!TextUtils.isEmpty(picInfo.getLink())){
                                    faceVideoFusion(picInfo.getLink());
                                }else{
                                    upload();
                                }
                            }
                        } else {
                            // Confirming the consent dialog clears the first-enter flag, so it is
                            // shown once, and then continues to the chooser.
                            if(UserConfig.getFirstEnter()){
                                new ConfirmDialog(CustomizeVideoShowActivity.this, "相机权限：为了让用户使用本地相机拍摄。\n"+
                                        "相册以及储存：为了让用户使用本地相册导入图片，以及制作好的作品用于保存本地相册\n" +
                                        "请确保照片已获得本人授权同意").setListerner(() -> {
                                    UserConfig.setFirstEnter(false);
                                    showChooseDialog();
                                });
                            }else{
                                showChooseDialog();
                            }
                        }
                    }else{
                        Intent intent = new Intent(CustomizeVideoShowActivity.this, VipActivity.class);
                        intent.putExtra("isSvip", true);
                        intent.putExtra("isFromCus", true);
                        startActivity(intent);
                    }

                }
            }
        });
        // Uses the same login and entitlement gating as the title button, but always goes to the
        // picker, so the user can replace a stored photo.
        binding.changePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!PreferenceHelper2.getPreferences("isLogin", false)) {
                    ActivityNavigator.intentActivity(CustomizeVideoShowActivity.this, RFSignInActivity.class);
                } else {
                    if (PreferenceHelper2.getPreferences("waterSwitch", false)|| UserConfig.isSVip()) {
                        if(UserConfig.getFirstEnter()){
                            new ConfirmDialog(CustomizeVideoShowActivity.this, "相机权限：为了让用户使用本地相机拍摄。\n"+
                                    "相册以及储存：为了让用户使用本地相册导入图片，以及制作好的作品用于保存本地相册\n" +
                                    "请确保照片已获得本人授权同意").setListerner(() -> {
                                UserConfig.setFirstEnter(false);
                                showChooseDialog();
                            });
                        }else{
                            showChooseDialog();
                        }
                    }else{
                        Intent intent = new Intent(CustomizeVideoShowActivity.this, VipActivity.class);
                        intent.putExtra("isSvip", true);
                        intent.putExtra("isFromCus", true);
                        startActivity(intent);
                    }
                }

            }
        });
    }
    /**
     * Only one template is taken from the intent, so the pager has one page and all later view
     * lookups use position 0.
     */
    private void handlerTemplateList(){
        TempInfo.TemplateListBean  info= (TempInfo.TemplateListBean) getIntent().getSerializableExtra("info");

        templateList.clear();
        templateList.add(info);

        VideoAdapter videoAdapter = new VideoAdapter(this, templateList);
        binding.photoPager.setAdapter(videoAdapter);
        int toPosition=0;
        binding.photoPager.setCurrentItem(toPosition, false);
        // ViewPager2 keeps its pages in a RecyclerView as child 0. Its layout manager is kept so
        // that page 0's view can be looked up by position later.
        RecyclerView recyclerView = (RecyclerView) binding.photoPager.getChildAt(0);
        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Selecting a page clears any earlier result, so the watermark is hidden, and then
        // restarts template playback.
        binding.photoPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                resultVideoUrl="";
                startVideo();
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the players when the activity stops. onResume's startVideo sets playback up
        // again from scratch.
        GSYVideoManager.releaseAllVideos();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 refreshes the cached user profile regardless of the result code.
        if (requestCode == 1) {
            getUserInfo();
        }
        // Code 101 is the EasyPhotos gallery started in showChooseDialog with a count of 1. Only
        // the first returned photo is compressed.
        if (RESULT_OK == resultCode &&requestCode == 101) {
            ArrayList<Photo> resultPhotos =  data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            if (resultPhotos.size() > 0) {
                compress(resultPhotos.get(0).path);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only pauses here. onResume restarts through startVideo, which releases and sets up the
        // player again rather than resuming it.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        startVideo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending poll first means no result query runs after the activity is gone.
        handler.removeCallbacks(pollRunnable);
        handler = null;
    }


    /**
     * Copies nickname, level, avatar, remaining points, membership status and expiry into
     * preferences. A null response or a null payload leaves them unchanged.
     */
    private  void  getUserInfo(){
        ApiFactory.getLoginApi().getUserInfo().observe(this,new BaseObserver<>(new BaseObserverCallBack<ApiResponse<Usern.UserInfoDTO>>() {

            @Override
            public void onSuccess(ApiResponse<Usern.UserInfoDTO> listApiResponse) {
                if(listApiResponse==null||listApiResponse.getData()==null){
                    return;
                }

                Usern.UserInfoDTO info = listApiResponse.getData();
                AppPrefs.setNickname(info.getNickname());
                AppPrefs.setLevel(info.vipLevel);
                AppPrefs.setHeadimgurl(info.getAvatar());
                AppPrefs.setPoint(info.getRemainNum());
                UserConfig.setMemberStatus(info.getMemberStatus());
                UserConfig.setMemberTime(info.getMemberExpireTimeStr());
            }
        }));
    }

    /**
     * Sends the uploaded face URL and the template video URL to the fusion endpoint. Code 23001
     * closes the dialog and opens the VIP screen, passing only isSvip. On success, a non-empty
     * recordId starts polling after initialPollDelay. A null payload or an empty id ends in
     * faceVideoFail.
     */
    private  void faceVideoFusion(String url){
        HashMap<String, String> objectMap = new HashMap<>();
        objectMap.put("userFaceUrl", url);
        objectMap.put("templateUrl", templateList.get(0).getVideoUrl());
        ApiFactory.getLoginApi().cusVideoInTheFace(objectMap).observe(this, new BaseObserver<>(new BaseObserverCallBack<ApiResponse<VideoResultInfo>>() {
            @Override
            public void onFail(String error, int code) {
                super.onFail(error,code);
                if(code==23001){
                    dismissDialog();
                    Intent intent = new Intent(CustomizeVideoShowActivity.this, VipActivity.class);
                    intent.putExtra("isSvip", true);
                    startActivity(intent);
                }else{
                    // Only this exact server message, and only once per attempt, makes the photo
                    // upload again and retries fusion with the fresh link. Anything else ends the attempt.
                    if(error.equals("数美接口调用失败")&&!fusionRetried){
                        fusionRetried=true;
                        upload();
                    }else{
                        faceVideoFail(error);
                    }
                }

            }

            @Override
            public void onSuccess(ApiResponse<VideoResultInfo> result) {
                if(result.getData()==null){
                    faceVideoFail("生成失败,再试一下！");
                }else{
                    if(!TextUtils.isEmpty(result.getData().recordId))
                    {
                        // Reset here so each fusion attempt gets the full poll budget.
                        pollCount = 0;
                        recordId=result.getData().recordId;
                        //启动轮询
                        handler.postDelayed(pollRunnable, initialPollDelay);
                    }else{
                        faceVideoFail("生成失败,再试一下！");
                    }
                }

            }
        }));
    }
    /**
     * Handles one poll answer. A non-empty result URL ends polling and starts the download.
     * taskStatus 5 is treated as a final failure. Any other state reposts the runnable after
     * pollRetryDelay while the limit allows. A failed request also stops polling.
     */
    private void readVideoResult(String id){
        HashMap<String, String> objectMap = new HashMap<>();
        objectMap.put("id", id);

        ApiFactory.getLoginApi().cusVideoInTheFaceResult(objectMap).observe(this, new BaseObserver<>(new BaseObserverCallBack<ApiResponse<VideoResultInfo>>() {

            @Override
            public void onFail(String error) {
                super.onFail(error);
                faceVideoFail(error);
                handler.removeCallbacks(pollRunnable);
            }
            @Override
            public void onSuccess(ApiResponse<VideoResultInfo> result) {

                if(result.getData()==null){
                    faceVideoFail("生成失败,再试一下！");
                }else{
                    if(!TextUtils.isEmpty(result.getData().result))
                    {
                        // The field must be set before the call, because downLoadFile reads
                        // resultVideoUrl instead of taking a parameter.
                        resultVideoUrl=result.getData().result;

                        downLoadFile();
                    }else{
                        if(result.getData().getTaskStatus()==5){
                            faceVideoFail("生成失败,再试一下！");
                            handler.removeCallbacks(pollRunnable);
                        }else{
                            // pollCount is incremented before each query, so with maxPollCount 20
                            // up to 21 queries run. The first runs about 5 s after fusion starts
                            // and the last about 105 s after. A pending answer at count 21 fails
                            // the attempt instead of reposting.
                            if(pollCount<=maxPollCount){
                                handler.postDelayed(pollRunnable, pollRetryDelay);
                            }else{
                                faceVideoFail("生成失败,再试一下！");
                            }

                        }
                    }
                }

            }
        }));
    }

    /**
     * Luban writes the compressed copy under FileUtils.SAVE_DIR. Compression errors are logged
     * and shown to the user.
     */
    private void compress(String uri) {
        try {
            Luban.with(this)
                    .load(uri)
                    .setTargetDir(FileUtils.SAVE_DIR)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // Each successful compression makes the new file the current photo
                            // through generate, which also starts a fresh upload.
                            generate(file.getAbsolutePath());
                        }

                        @Override
                        public void onError(Throwable e) {
                            AppLogger.error(e.toString());
                            ToastHelper.showToast("图片处理失败");
                        }
                    }).launch();
        } catch (Exception e) {
            // Exceptions thrown while setting up Luban are only logged here, and no toast is
            // shown.
            AppLogger.error(e.getMessage());
        }
    }
    /**
     * Stores the path in PHOTO1 and resets PicInfo's link to empty so that no earlier upload is
     * reused. It then shows the photo circled. If the template has a video URL, it starts a new
     * attempt with fusionRetried cleared and a fresh upload.
     */
    private void generate(String uri) {
        photoPath = uri;
        PreferenceHelper2.putPreferences("PHOTO1", uri);
        AppConfig.INSTANCE.setPicInfo(new PicInfo("", TimeUtils.getNowTimeLong()));
        Glide.with(this).load(photoPath).transform(new CircleCrop())
                .placeholder(R.mipmap.logo_white).into(binding.photoImage);
        if(templateList.size()>0&&!TextUtils.isEmpty(templateList.get(0).getVideoUrl())){
            showLoadingDialog("视频换脸中，请稍等");
            fusionRetried=false;
            upload();
        }
    }

    /**
     * Pauses playback and asks the server for temporary upload credentials. The requested file
     * name is "acmeapp/" plus the user's openId plus a yyyyMMddHHmmss timestamp plus ".jpg". The
     * upload itself uses the key returned in UploadInfo.
     */
    private void upload(){
        GSYVideoManager.onPause();
        UploadReq req = new UploadReq();
        req.setFileName("acmeapp/"+ AppPrefs.getOpenId()+ TimeUtils.getNowTimeStr("yyyyMMddHHmmss")+".jpg");
        ApiFactory.getLoginApi().getUploadTempKey(req).observe(this, new BaseObserver<>(new BaseObserverCallBack<ApiResponse<UploadInfo>>() {
            @Override
            public void onFail(String error) {
                super.onFail(error);
                faceVideoFail(error);
            }

            @Override
            public void onSuccess(ApiResponse<UploadInfo> result) {
                if(result.getData()==null){
                    faceVideoFail("生成失败,再试一下！");
                }else{
                    uploadFile(result.getData(), result.getData().getKey(), photoPath,
                            new UploadCallback() {
                                @Override
                                public void onSuccess(String url) {
                                    // Both COS outcomes switch to the main thread through
                                    // runOnUiThread before touching views or starting the fusion
                                    // request.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The link is cached before fusion, so a later title
                                            // tap with the same photo can skip the upload.
                                            AppConfig.INSTANCE.setPicInfo(new PicInfo(url, TimeUtils.getNowTimeLong()));
                                            faceVideoFusion(url);
                                        }
                                    });

                                }

                                @Override
                                public void onFail(String error) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            faceVideoFail(error);
                                        }
                                    });
                                }
                            });
                }
            }
        }));
    }

    /**
     * Builds a fresh HTTPS COS client on each call from the region, bucket and temporary keys in
     * UploadInfo, then uploads the file at path under key. The result's accessUrl goes to
     * callback.onSuccess. On failure, the client exception's message goes to callback.onFail, or
     * the service exception's HTTP message when there is no client exception.
     */
    private void uploadFile(UploadInfo info, String key, String path, UploadCallback callback) {
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .setRegion(info.getRegion())
                .isHttps(true)
                .builder();

        BasicLifecycleCredentialProvider credentialProvider=
                new BasicLifecycleCredentialProvider() {
                    @Override
                    public QCloudLifecycleCredentials fetchNewCredentials() {
                        // The last argument is the server-reported current UTC seconds plus 6000,
                        // computed as an int.
                        return new SessionQCloudCredentials(info.getTmpSecretId(), info.getTmpSecretKey(),
                                info.getSessionToken(), info.getCurrentUtcSeconds().intValue() + 6000);
                    }
                };

        CosXmlService cosXmlService = new CosXmlService(CustomizeVideoShowActivity.this, serviceConfig, credentialProvider);
        TransferConfig transferConfig = new TransferConfig.Builder().build();
        TransferManager transferManager = new TransferManager(cosXmlService,
                transferConfig);
        String bucket = info.getBucketName();
        COSXMLUploadTask cosxmlUploadTask = transferManager.upload(new PutObjectRequest(bucket, key,
                path), null);
        cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                COSXMLUploadTask.COSXMLUploadTaskResult cosxmlUploadTaskResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                callback.onSuccess(cosxmlUploadTaskResult.accessUrl);
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                String error="";
                if(exception!=null){
                    exception.printStackTrace();
                    error=exception.getMessage();
                }else{
                    serviceException.printStackTrace();
                    error=serviceException.getHttpMessage();
                }
                callback.onFail(error);
            }
        });
    }


    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires. handleResult receives the camera outcome.
     */
    public final ActivityResultLauncher<Intent> captureLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> handleResult(result)
    );

    /**
     * Requests camera permission first, and the picker dialog appears only if it is granted. The
     * gallery option allows one photo, with no video or GIF, and returns through onActivityResult
     * with code 101. A refused permission does nothing.
     */
    private void showChooseDialog() {
        PermissionHelper.applyCameraPermission(this, new PermissionHelper.PermissionCallback() {
            @Override
            public void requestPermissionSuccess() {
                new PhotoPickDialog(CustomizeVideoShowActivity.this, new PhotoPickDialog.PickListener() {
                    @Override
                    public void onCamera() {
                        takeCamera();
                    }

                    @Override
                    public void onGalary() {
                        EasyPhotos.createAlbum(CustomizeVideoShowActivity.this, false, false, GlideEngine.Companion.getInstance())
                                .complexSelector(true, 1, 1).setVideo(false)
                                .setGif(false).start(101);
                    }
                });
            }

            @Override
            public void requestPermissionFail(Map<String, Boolean> result) {

            }
        });

    }

    /**
     * Proceeds only when some app handles the capture intent. The camera writes into a timestamped
     * file under SAVE_DIR, exposed through the FileProvider authority formed by the package name
     * plus ".fileprovider".
     */
    private void takeCamera() {
        // create an Intent with action as ACTION_IMAGE_CAPTURE
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) != null) {
            String path = FileUtils.SAVE_DIR + "/IMG-" + dateFormat.format(new Date()) + ".jpg";
            File photoFile = new File(path);
            photoUri = FileProvider.getUriForFile(CustomizeVideoShowActivity.this,
                    getPackageName() + ".fileprovider",
                    photoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

            captureLauncher.launch(intent);
        } else {
            Toast.makeText(this, "当前系统没有可用相机", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * On RESULT_OK, copies the captured image from photoUri into a newly timestamped file under
     * SAVE_DIR and compresses that copy. A cancelled capture, a null photoUri or a missing copy
     * leaves the current photo unchanged. A FileNotFoundException is only printed.
     */
    private void handleResult(final ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (photoUri != null) {
                String path = FileUtils.SAVE_DIR + "/IMG-" + dateFormat.format(new Date()) + ".jpg";
                try {
                    FileUtils.copyFile(FileUtils.getStreamFromURI(CustomizeVideoShowActivity.this, photoUri), new FileOutputStream(path));
                    File file = new File(path);
                    if (file.exists()) {
                        compress(path);
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The common exit for every failure. It closes the loading dialog, restarts the template video
     * when there is one, and toasts the given text.
     */
    private void faceVideoFail(String error) {
        dismissDialog();
        if (templateList.size() > 0 && !TextUtils.isEmpty(templateList.get(0).getVideoUrl())) {
            startVideo();
        }
        ToastHelper.showToast(error);
    }
    /**
     * Releases all players and, if page 0 is laid out, gives its player a Glide-loaded thumbnail
     * from the template URL. After 500 ms it sets the URL, enables looping and starts playback.
     * After another 1000 ms it reads the video height and, if non-zero, resizes video_layout to
     * full width at that height, centred.
     */
    private void startVideo() {
        GSYVideoManager.releaseAllVideos();
        if (templateList.size() > 0) {
            ImageView imageView = new ImageView(this);
            Glide.with(this).load(templateList.get(0).getVideoUrl()).into(imageView);
            if (layoutManager.findViewByPosition(0) != null) {
                ((RFCustomGsyVideo)layoutManager.findViewByPosition(0).findViewById(R.id.video_item_player)).setThumbImageView(imageView);
            }
        }

        // Each setup step in this runnable skips when findViewByPosition(0) returns null, so
        // nothing is set up if page 0 has no view yet.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                LinearLayout waterLayout = layoutManager.findViewByPosition(0) == null ? null : (LinearLayout) layoutManager.findViewByPosition(0).findViewById(R.id.water_layout);
                if (templateList.size() > 0 && !TextUtils.isEmpty(templateList.get(0).getVideoUrl())) {
                    if (layoutManager.findViewByPosition(0) != null) {
                        ((RFCustomGsyVideo) layoutManager.findViewByPosition(0).findViewById(R.id.video_item_player)).setUp(templateList.get(0).getVideoUrl(), true, "");
                    }
                }
                if (templateList.size() > 0) {
                    if (layoutManager.findViewByPosition(0) != null) {
                        ((RFCustomGsyVideo) layoutManager.findViewByPosition(0).findViewById(R.id.video_item_player)).setLooping(true);
                        ((RFCustomGsyVideo) layoutManager.findViewByPosition(0).findViewById(R.id.video_item_player)).startPlayLogic();
                        layoutManager.findViewByPosition(0).findViewById(R.id.video_item_player).requestFocus();
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                int height = ((RFCustomGsyVideo) layoutManager.findViewByPosition(0).findViewById(R.id.video_item_player)).getCurrentVideoHeight();
                                // A height of 0 skips both the resize and every watermark change.
                                if (height != 0) {
                                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            height);
                                    params.addRule(RelativeLayout.CENTER_IN_PARENT);
                                    ((RelativeLayout) layoutManager.findViewByPosition(0).findViewById(R.id.video_layout)).setLayoutParams(params);
                                    // The watermark shows only when a result video exists and the
                                    // waterSwitch preference is on. For example, with no result
                                    // yet it stays invisible whatever the switch says.
                                    if (!TextUtils.isEmpty(resultVideoUrl)) {
                                        if (PreferenceHelper2.getPreferences("waterSwitch", false)) {
                                            waterLayout.setVisibility(View.VISIBLE);
                                        } else {
                                            waterLayout.setVisibility(View.INVISIBLE);
                                        }
                                    } else {
                                        waterLayout.setVisibility(View.INVISIBLE);
                                    }
                                }

                            }
                        }, 1000);
                    }
                }
            }
        }, 500);
    }

    /**
     * Links uploadFile to its caller. onSuccess receives the uploaded object's access URL, and
     * onFail receives the error text.
     */
    public interface UploadCallback {
        void onSuccess(String url);
        void onFail(String error);
    }

    /**
     * Pauses playback and downloads resultVideoUrl. If the downloaded file exists, the dialog
     * closes and KeepActivity replaces this screen in video mode with the file's path. A missing
     * file or a network failure ends in faceVideoFail.
     */
    private void downLoadFile() {
        GSYVideoManager.onPause();

        // The downloaded file goes to FileUtils.SAVE_DIR and is named with the yyyy-MM-dd-HH-mm-ss
        // pattern plus ".mp4".
        HttpDownloader.okHttpDownloadFile(resultVideoUrl, new DownloadCallback.FileCallback(FileUtils.SAVE_DIR, dateFormat.format(new Date()) + ".mp4") {
            @Override
            public void onResponse(File file) {
                if (file!=null) {
                    if (file.exists()) {
                        dismissDialog();
                        Intent intent = new Intent(CustomizeVideoShowActivity.this, KeepActivity.class);
                        intent.putExtra("type", "video");
                        intent.putExtra("path", file.getAbsolutePath());
                        startActivity(intent);
                        finish();
                    } else {
                        faceVideoFail("制作失败");
                        AppLogger.error( "VideoShowActivity下载的文件不存在");
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                faceVideoFail("制作失败");
            }

            @Override
            public void onProgress(float progress, long sum) {

            }
        });
    }

    /**
     * Runs the FFmpeg watermark command built from outPath, logoPath and waterPath. On finish it
     * opens KeepActivity with type video, the output path and waterPath, and then closes this
     * screen. An FFmpeg error goes through faceVideoFail, while progress and cancel are ignored.
     */
    private void addVideoLogo(String outPath) {
        RxFFmpegInvoke.getInstance().runCommandRxJava(VideoCommandUtil.addVideoWaterMark(
                outPath,logoPath,waterPath
        )).subscribe(new RxFFmpegSubscriber() {

            @Override
            public void onFinish() {
                dismissDialog();
                Intent intent = new Intent(CustomizeVideoShowActivity.this, KeepActivity.class);
                intent.putExtra("type", "video");
                intent.putExtra("waterPath", waterPath);
                intent.putExtra("path", outPath);
                startActivity(intent);
                finish();
            }

            @Override
            public void onProgress(int i, long progress) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(String s) {
                faceVideoFail("制作失败");
            }

        });
    }
}
