/*
 * Runs one of four image-processing features (chosen by the static mode set through start) from
 * photo pick to saved result. A tap on textView2 passes login, VIP/points and first-use consent
 * checks, then choosePhoto opens the album. onActivityResult hands the photo to compress, and
 * uploadFile fetches temporary keys and uploads through COS. The mode-specific API call then
 * returns a result URL that downLoadFile saves before opening SaveActivity. loadingDialog5 is
 * created at upload time and every failure path closes it. A touch listener on dragArea moves a
 * divider across the before/after sample images.
 */
package com.valrifen.cn.ui.more;

import app.dialog.ConfirmDialog;
import app.dialog.LoadingDialog;
import app.dialog.TitleMessageDialog;

import app.common.ActivityNavigator;
import app.common.AppConfig2;
import app.common.UserConfig;
import common.DownloadCallback;
import app.common.HttpDownloader;
import app.common.ToastHelper;
import app.common.AppPrefs;

import permission.PermissionCallback;
import permission.PermissionHelper;

import com.huantansheng.easyphotos.EasyPhotos;
import app.api.ApiFactory;
import top.zibin.luban.OnCompressListener;
import naming.FileNameGenerator;
import listeners.GlobalLayoutListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import app.log.AppLogger;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.valrifen.cn.base.BaseActivity;
import com.valrifen.cn.bean.MoreResultInfo;
import com.valrifen.cn.bean.UploadInfo;
import com.valrifen.cn.bean.req.UploadReq;
import com.valrifen.cn.databinding.ActivityMoreDetailBinding;
import com.valrifen.cn.http.livedata.ApiResponse;
import com.valrifen.cn.http.livedata.BaseObserver;
import com.valrifen.cn.http.livedata.BaseObserverCallBack;
import com.valrifen.cn.ui.RFSignInActivity;
import com.valrifen.cn.ui.VipActivity;
import com.valrifen.cn.uitls.FileUtils;
import com.valrifen.cn.uitls.TimeUtils;
import com.valrifen.cn.view.GlideEngine;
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
import com.valrifen.cn.R;
import com.xiaomi.hy.dj.utils.DensityUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import top.zibin.luban.Luban;

/**
 * Serves as its own touch listener so onTouch can drag dragArea using the screenWidth and
 * dragOffset fields.
 */
public class MoreDetailActivity extends BaseActivity implements View.OnTouchListener{

    /**
     * Passed to FileNameGenerator.buildName in downLoadFile to timestamp the saved result file
     * name.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);
    /**
     * Created only in uploadFile(String), so it is null until the first upload starts; every
     * dismissal is null-guarded for that reason.
     */
    public LoadingDialog loadingDialog5;



    /**
     * Bridges the COS upload listener back to the activity: onSuccess carries the uploaded
     * object's access URL, onFail the client or service error text.
     */
    public interface UploadCallback {
        void onSuccess(String accessUrl);

        void onFail(String errorMsg);
    }

    /**
     * Filled from the display metrics in onCreate and used by onTouch to keep the drag away from
     * both screen edges.
     */
    public int screenWidth; // 屏幕宽
    public int dragOffset; // 拖动控件到左边缘的偏移量

    /**
     * Static values written by start just before the activity is launched, then read in onCreate
     * and after upload; they hold whatever the most recent start call passed.
     */
    public static String filePath;
    public static int mode;


    public ActivityMoreDetailBinding binding;


    /**
     * Sent as the oldOrYoung request parameter by changeAge; textView1 sets it true and
     * youngButton sets it false.
     */
    public boolean oldOrYoung = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMoreDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The age toggle row is shown only for mode 3, with youngButton preselected to match the
        // young sample images set below.
        if(mode==3){
            binding.linearLayout2.setVisibility(View.VISIBLE);
            binding.youngButton.setSelected(true);
        }
        // Picks the before/after sample pair for modes 1 to 4; any other mode leaves the images
        // from the layout.
        switch (mode) {
            case 1://老照片修复
                binding.shapeImage1.setImageResource(R.mipmap.more_repair_before);
                binding.shapeImage2.setImageResource(R.mipmap.more_repair_after);
                break;
            case 2://图片增强
                binding.shapeImage1.setImageResource(R.mipmap.more_enhance_before);
                binding.shapeImage2.setImageResource(R.mipmap.more_enhance_after);
                break;
            case 3://换年龄
                binding.shapeImage1.setImageResource(R.mipmap.more_young_before);
                binding.shapeImage2.setImageResource(R.mipmap.more_young_after);
                break;


            case 4://图片上色
                binding.shapeImage1.setImageResource(R.mipmap.more_color_before);
                binding.shapeImage2.setImageResource(R.mipmap.more_color_after);
                break;

        }

        // Switches mode 3 to the old-age samples and swaps the selected background onto textView1.
        binding.textView1.setOnClickListener(view -> {

            binding.shapeImage1.setImageResource(R.mipmap.more_old_before);
            binding.shapeImage2.setImageResource(R.mipmap.more_old_after);
            binding.textView1.setSelected(true);
            binding.youngButton.setSelected(false);
            binding.textView1.setBackgroundResource(R.drawable.shape_age_selected);
            binding.youngButton.setBackgroundResource(R.color.translucent_background);
            oldOrYoung = true;
        });
        binding.youngButton.setOnClickListener(view -> {
            binding.shapeImage1.setImageResource(R.mipmap.more_young_before);
            binding.shapeImage2.setImageResource(R.mipmap.more_young_after);
            binding.textView1.setSelected(false);
            binding.youngButton.setSelected(true);
            binding.youngButton.setBackgroundResource(R.drawable.shape_age_selected);
            binding.textView1.setBackgroundResource(R.color.translucent_background);
            oldOrYoung=false;
        });


        binding.imageView1.setOnClickListener(view -> {

            finish();

        });


        binding.textView3.setText(filePath);

        // Gate order matters: an unlogged user goes to sign-in, then a user with no VIP and
        // exactly zero points goes to VipActivity, and only then is the photo picker reached.
        binding.textView2.setOnClickListener(v -> {
            if (!AppConfig2.isLogin()) {
                ActivityNavigator.intentActivity(this, RFSignInActivity.class);
                return;
            }

            if (!AppConfig2.isVipAvailable() && AppPrefs.getPoint() == 0) {
                startActivity(new Intent(this, VipActivity.class));
                return;
            }

            // On first use a consent dialog comes first; its confirm callback clears the flag and
            // opens the picker, so later taps go straight to choosePhoto.
            if (UserConfig.getFirstEnter()) {
                ConfirmDialog confirmDialog = new ConfirmDialog(this, "相册以及储存：为了让用户使用本地相册导入图片，以及制作好的作品用于保存本地相册\n请确保照片已获得本人授权同意");
                confirmDialog.setListerner(this::onFirstEnterConfirmed);
            } else {
                choosePhoto();
            }
        });

        /* 设置屏幕宽度 */
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay()
                .getMetrics(metrics);
        // Raw pixel width; onTouch compares it against raw touch X, so both are in the same screen
        // coordinates.
        screenWidth = metrics.widthPixels;
        ViewTreeObserver vto = binding.relativeLayout2.getViewTreeObserver();
        // The listener receives this activity and runs on each layout pass of relativeLayout2.
        vto.addOnGlobalLayoutListener(new GlobalLayoutListener(this));

        binding.dragArea.setOnTouchListener(this);
    }

    /**
     * Stores the arguments in the static fields before launching, because onCreate reads them from
     * there rather than from the Intent.
     */
    public static void start(Context context, String filePath, int mode) {
        MoreDetailActivity.filePath = filePath;
        MoreDetailActivity.mode = mode;
        context.startActivity(new Intent(context, MoreDetailActivity.class));
    }

    /**
     * Held in a field so the permission callbacks can dismiss it whichever way the request ends.
     */
    public TitleMessageDialog permissionDialog3;

    /**
     * Both branches open the same single-picture album with video and GIF disabled, under request
     * code 101, which onActivityResult checks. Without both storage permissions the rationale
     * dialog is built and a permission request is made first.
     */
    private void choosePhoto() {
        if (!PermissionHelper.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            permissionDialog3 = new TitleMessageDialog(this, "相册以及储存权限", "为了让用户使用本地相册导入图片，以及制作好的作品用于保存本地相册");
            PermissionHelper.with(this)
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .request(new PermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted, boolean all) {
                            // The album opens on any grant callback; the all flag is not checked.
                            permissionDialog3.dismiss();
                            EasyPhotos.createAlbum(MoreDetailActivity.this, false, false, GlideEngine.Companion.getInstance())
                                    .complexSelector(true, 1, 1)
                                    .setVideo(false)
                                    .setGif(false)
                                    .start(101);
                        }

                        @Override
                        public void onDenied(List<String> permissionsDenied, boolean never) {
                            permissionDialog3.dismiss();
                        }
                    });

        } else {//如果已经授权
            EasyPhotos.createAlbum(this, false, false, GlideEngine.Companion.getInstance())
                    .complexSelector(true, 1, 1)
                    .setVideo(false)
                    .setGif(false)
                    .start(101);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks and results from other request codes; an empty result list also
        // does nothing.
        if (Activity.RESULT_OK == resultCode && requestCode == 101) {
            // EasyPhotos returns the selection under this extra key; only the first photo is used
            // since the picker allows one.
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            if (resultPhotos.size() > 0) {
                compress(resultPhotos.get(0).path);
            }

        }
    }

    /**
     * The picked image is compressed into the cache directory before upload. Compression errors
     * are logged and the user sees a message; the loading dialog has not been created yet.
     */
    private void compress(String path) {
        try {
            // Luban compresses asynchronously and reports through the listener; the catch only
            // logs exceptions thrown while the request is being set up.
            Luban.with(this)
                    .load(path)
                    .setTargetDir(FileUtils.SAVE_DIR)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            // Continues the chain with the compressed copy rather than the
                            // original picked file.
                            uploadFile(file.getAbsolutePath());
                        }

                        @Override
                        public void onError(Throwable e) {
                            AppLogger.error(e.toString());
                            ToastHelper.showToast("图片处理失败");
                        }
                    }).launch();
        } catch (Exception e) {
            AppLogger.error(e.getMessage());
        }
    }

    private void uploadFile(String filePath) {
        // The dialog is created here, so it covers the whole span from key request through upload,
        // processing and download.
        loadingDialog5 = new LoadingDialog(this,"图片生成中，请稍等");
        UploadReq uploadReq = new UploadReq();
        // Object name is a fixed prefix, then the user's openId, then a 14-digit yyyyMMddHHmmss
        // timestamp, then .jpg. It is sent to the server when asking for temporary upload
        // credentials.
        uploadReq.setFileName("yuanhe/" + AppPrefs.getOpenId() + TimeUtils.getNowTimeStr("yyyyMMddHHmmss") + ".jpg");
        ApiFactory.getLoginApi().getUploadTempKey(uploadReq).observe(this, new BaseObserver<>(new BaseObserverCallBack<ApiResponse<UploadInfo>>() {
            @Override
            public void onSuccess(ApiResponse<UploadInfo> responseData) {
                if (responseData.getData() != null) {
                    UploadInfo uploadInfo = responseData.getData();
                    // The COS object key comes from the server response (getKey), not from the
                    // name built above.
                    uploadFile(uploadInfo, uploadInfo.getKey(), filePath, new UploadCallback() {
                        @Override
                        public void onSuccess(String accessUrl) {

                            // The COS result is switched to the main thread before the processing
                            // request is made, because LiveData.observe must be called on the main
                            // thread.
                            runOnUiThread(() ->
                            {
                                // One point is spent as soon as the upload succeeds, before the
                                // processing result is known; it never goes below zero.
                                if (AppPrefs.getPoint() > 0) {
                                    AppPrefs.setPoint(AppPrefs.getPoint() - 1);
                                }
                                // Dispatches on the static mode to the matching processing
                                // endpoint; each one downloads the result on success.
                                switch (mode) {
                                    case 1://老照片修复

                                        oldPicRepair(accessUrl);
                                        break;
                                    case 2://画质修复
                                        enhance(accessUrl);
                                        break;
                                    case 3://换年龄
                                        changeAge(accessUrl);
                                        break;
                                    case 4://图片上色
                                        colorize(accessUrl);
                                        break;
                                }
                            });

                        }

                        @Override
                        public void onFail(String errorMsg) {
                            runOnUiThread(() -> facePhotoFail(errorMsg));

                        }
                    });

                } else {
                    // A successful response without data is treated as a failure so the dialog is
                    // still closed.
                    AppLogger.error("更多玩法getUploadTempKey的结果data.getData()是空的");
                    facePhotoFail("生成失败,再试一下！");
                }
            }

            @Override
            public void onFail(String errorMsg) {
                super.onFail(errorMsg);

                facePhotoFail(errorMsg);
            }
        }));
    }

    /**
     * Builds a COS service for the server-given region over HTTPS and uploads the local file to
     * the given bucket and key. The outcome is reported through call.
     */
    private void uploadFile(UploadInfo pkInfo, String fileName, String uploadFilePath, UploadCallback call) {
        CosXmlServiceConfig config = new CosXmlServiceConfig.Builder()
                .setRegion(pkInfo.getRegion())
                .isHttps(true)
                .builder();

        // The credential provider always returns the server-issued temporary secret pair and
        // session token. Expiry is the server's current UTC seconds plus 6000, so with 1000 from
        // the server the credentials run until 7000.
        CosXmlService service = new CosXmlService(this, config, new BasicLifecycleCredentialProvider() {
            @Override
            public QCloudLifecycleCredentials fetchNewCredentials() {
                return new SessionQCloudCredentials(pkInfo.getTmpSecretId(), pkInfo.getTmpSecretKey(),
                        pkInfo.getSessionToken(), pkInfo.getCurrentUtcSeconds().intValue() + 6000);
            }
        });

        TransferConfig transferConfig = new TransferConfig.Builder().build();
        TransferManager transferManager = new TransferManager(service, transferConfig);
        String bucket = pkInfo.getBucketName();
        String srcPath = uploadFilePath;
        // The null upload id makes the transfer manager start a new upload rather than resume one.
        COSXMLUploadTask cosxmlUploadTask = transferManager.upload(new PutObjectRequest(bucket, fileName, srcPath), null);

//设置返回结果回调
        cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                // A transfer-manager upload delivers its result as COSXMLUploadTaskResult, whose
                // accessUrl is the uploaded object's address handed on to the processing API.
                COSXMLUploadTask.COSXMLUploadTaskResult cosxmlResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                call.onSuccess(cosxmlResult.accessUrl);
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                // Exactly one of the two exceptions is expected; the client message wins when
                // present, otherwise the service's HTTP message is used.
                String msg;
                if (clientException != null) {
                    clientException.printStackTrace();
                    msg = clientException.getMessage();
                } else {
                    serviceException.printStackTrace();
                    msg = serviceException.getHttpMessage();
                }
                call.onFail(msg);
            }
        });
    }

    /**
     * Sends the uploaded image URL and the current oldOrYoung choice to the age endpoint. A
     * non-empty resultUrl is downloaded; a missing data object or empty URL closes the dialog with
     * a retry message.
     */
    private void changeAge(String imgUrl) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("imageUrl", imgUrl);
        params.put("oldOrYoung",oldOrYoung);
        ApiFactory.getLoginApi().changeAge(params)
                .observe(this, new BaseObserver<>(new BaseObserverCallBack<ApiResponse<MoreResultInfo>>() {
                    @Override
                    public void onSuccess(ApiResponse<MoreResultInfo> responseData) {

                        if (responseData.getData() != null) {
                            if (!TextUtils.isEmpty(responseData.getData().resultUrl)) {
                                downLoadFile(responseData.getData().resultUrl);
                            } else {
                                if(loadingDialog5 !=null)loadingDialog5.dismiss();
                                facePhotoFail("生成失败,再试一下！");
                            }
                        } else {
                            if(loadingDialog5 !=null)loadingDialog5.dismiss();
                            facePhotoFail("生成失败,再试一下！");
                        }
                    }

                    @Override
                    public void onFail(String errorMsg, int code) {
                        super.onFail(errorMsg, code);

                        // Error code 23001 closes the dialog and opens VipActivity instead of
                        // showing the error; other codes toast the message and close the dialog.
                        if (code == 23001) {
                            if(loadingDialog5 !=null)loadingDialog5.dismiss();
                            startActivity(new Intent(MoreDetailActivity.this, VipActivity.class));

                        } else {
                            facePhotoFail(errorMsg);
                        }
                    }


                }));
    }

    /**
     * Same flow as changeAge for mode 1, with only the image URL as parameter.
     */
    private void oldPicRepair(String imgUrl) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("imageUrl", imgUrl);

        ApiFactory.getLoginApi().oldRepair(params)
                .observe(this, new BaseObserver<>(new BaseObserverCallBack<ApiResponse<MoreResultInfo>>() {
                    @Override
                    public void onSuccess(ApiResponse<MoreResultInfo> responseData) {
                        if (responseData.getData() != null) {
                            if (!TextUtils.isEmpty(responseData.getData().resultUrl)) {
                                downLoadFile(responseData.getData().resultUrl);
                            } else {
                                if(loadingDialog5 !=null)loadingDialog5.dismiss();
                                facePhotoFail("生成失败,再试一下！");
                            }
                        } else {
                            if(loadingDialog5 !=null)loadingDialog5.dismiss();
                            facePhotoFail("生成失败,再试一下！");
                        }
                    }

                    @Override
                    public void onFail(String errorMsg, int code) {
                        super.onFail(errorMsg, code);
                        // As with the other endpoints, 23001 leads to VipActivity and any other
                        // code goes to facePhotoFail.
                        if (code == 23001) {
                            if(loadingDialog5 !=null)loadingDialog5.dismiss();
                            startActivity(new Intent(MoreDetailActivity.this, VipActivity.class));

                        } else {

                            facePhotoFail(errorMsg);
                        }
                    }


                }));
    }

    /**
     * Same flow as oldPicRepair for mode 4, calling the colorize endpoint.
     */
    private void colorize(String imgUrl) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("imageUrl", imgUrl);

        ApiFactory.getLoginApi().colorize(params)
                .observe(this, new BaseObserver<>(new BaseObserverCallBack<ApiResponse<MoreResultInfo>>() {
                    @Override
                    public void onSuccess(ApiResponse<MoreResultInfo> responseData) {
                        if (responseData.getData() != null) {
                            if (!TextUtils.isEmpty(responseData.getData().resultUrl)) {
                                downLoadFile(responseData.getData().resultUrl);
                            } else {
                                if(loadingDialog5 !=null)loadingDialog5.dismiss();
                                facePhotoFail("生成失败,再试一下！");
                            }
                        } else {
                            if(loadingDialog5 !=null)loadingDialog5.dismiss();
                            facePhotoFail("生成失败,再试一下！");
                        }
                    }

                    @Override
                    public void onFail(String errorMsg, int code) {
                        super.onFail(errorMsg, code);

                        if (code == 23001) {
                            if(loadingDialog5 !=null)loadingDialog5.dismiss();
                            startActivity(new Intent(MoreDetailActivity.this, VipActivity.class));
                        } else {
                            facePhotoFail(errorMsg);
                        }
                    }


                }));
    }

    /**
     * Same flow for mode 2, except that the result URL is also logged before downloading.
     */
    private void enhance(String imgUrl) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("imageUrl", imgUrl);

        ApiFactory.getLoginApi().enhance(params)
                .observe(this, new BaseObserver<>(new BaseObserverCallBack<ApiResponse<MoreResultInfo>>() {
                    @Override
                    public void onSuccess(ApiResponse<MoreResultInfo> responseData) {
                        if (responseData.getData() != null) {
                            if (!TextUtils.isEmpty(responseData.getData().resultUrl)) {
                                AppLogger.info("画质修复的结果地址" + responseData.getData().resultUrl);
                                downLoadFile(responseData.getData().resultUrl);
                            } else {
                                if(loadingDialog5 !=null)loadingDialog5.dismiss();
                                facePhotoFail("生成失败,再试一下！");
                            }
                        } else {
                            if(loadingDialog5 !=null)loadingDialog5.dismiss();
                            facePhotoFail("生成失败,再试一下！");
                        }

                    }

                    @Override
                    public void onFail(String errorMsg, int code) {
                        super.onFail(errorMsg, code);

                        if (code == 23001) {

                            if(loadingDialog5 !=null)loadingDialog5.dismiss();
                            startActivity(new Intent(MoreDetailActivity.this, VipActivity.class));
                        } else {
                            facePhotoFail(errorMsg);
                        }
                    }


                }));
    }

    /**
     * Saves the processed image into FileUtils.SAVE_DIR under a timestamped .jpg name, then opens
     * SaveActivity with its path.
     */
    private void downLoadFile(String url) {

        // Pauses any GSY video playback before the download and the switch to SaveActivity.
        GSYVideoManager.onPause();
        String path = FileUtils.SAVE_DIR;
        StringBuilder strBuffer = new StringBuilder();
        String fileName = FileNameGenerator.buildName(dateFormat, strBuffer, ".jpg");


        HttpDownloader.okHttpDownloadFile(url, new DownloadCallback.FileCallback(path, fileName)
        {
            @Override
            public void onProgress(float progress, long total) {

            }

            @Override
            public void onResponse(File response) {

                // The dialog closes only for a non-null file; if the file is missing on disk the
                // user gets a retry toast instead of SaveActivity.
                if (response != null) {
                    if(loadingDialog5 !=null)loadingDialog5.dismiss();
                    if (response.exists()) {
                        SaveActivity.start(MoreDetailActivity.this, response.getAbsolutePath());
                    }else
                        ToastHelper.showToast("生成失败,再试一下！");
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                // A network or write failure reuses the shared failure path, which also closes the
                // dialog.
                facePhotoFail("生成失败,再试一下！");
            }
        });

    }
    /**
     * Common failure exit: shows the message, then closes the loading dialog if one was created.
     */
    private void facePhotoFail(String msg){

        showToast(msg);
        if(loadingDialog5 !=null)loadingDialog5.dismiss();

    }



    /**
     * Clears the first-use flag before opening the picker so the consent dialog is not shown
     * again.
     */
    private void onFirstEnterConfirmed() {
        UserConfig.setFirstEnter(false);
        choosePhoto();
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int rawx = (int) event.getRawX(); // 获取触控移动点的X轴坐标
        int distance = DensityUtils.dip2px(this,45); // 设置控制点的最小距离位移

        // 判断滑动和松手位置
        if (rawx > distance && rawx < (screenWidth - distance)) {
            // Masking drops the pointer-index bits so multi-touch variants compare against the
            // plain action codes.
            int action = event.getAction() & MotionEvent.ACTION_MASK;
            switch (action) {
                case MotionEvent.ACTION_DOWN:

                    RelativeLayout.LayoutParams dargViewLayout = (RelativeLayout.LayoutParams) v.getLayoutParams(); // 获取触控点控件布局
                    // dragOffset keeps the finger's grab point fixed during the move: with
                    // leftMargin 300 and a press at raw X 320, dragOffset is 20.
                    dragOffset = rawx - dargViewLayout.leftMargin; // 获取触控点和控件边缘的偏移量，因为整个屏幕是一个大容器，所以右边只要偏移量大于0就可以不让滑块离开手指
                    v.getParent().requestDisallowInterceptTouchEvent(true); // 防止布局冲突，使事件传递到该控件
                    break;
                case MotionEvent.ACTION_MOVE:
                    RelativeLayout.LayoutParams dargViewLayout1 = (RelativeLayout.LayoutParams) v.getLayoutParams(); // 获取触控点控件布局
                    ViewGroup.LayoutParams parmas = binding.linearLayout1.getLayoutParams();
                    // Continuing that example, a move to raw X 400 gives a width of 400 - 20 + 45
                    // = 425; the params object is changed in place.
                    parmas.width = rawx - dragOffset + 45;

                    // The new left margin is 380 in that example, so the view's left edge stays 20
                    // px behind the finger.
                    dargViewLayout1.leftMargin = rawx - dragOffset; // 更新布局位置
                    // The right margin is reset to -40 on every move.
                    dargViewLayout1.rightMargin = -40;
                    v.setLayoutParams(dargViewLayout1);

                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    break;

                case MotionEvent.ACTION_UP:

                    break;
            }
            // Redraws the container after each handled event so the images follow the divider.
            binding.relativeLayout2.invalidate();
        }
        return true;
    }

}
