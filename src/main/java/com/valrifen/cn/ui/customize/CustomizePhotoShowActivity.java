/*
 * Runs a face-swap flow for one template image: the user picks or shoots a face photo, the app
 * compresses it, uploads it to Tencent COS with temporary keys, asks the backend to fuse it into
 * the template, then polls for the result. The chosen photo path persists in the "PHOTO1"
 * preference, and the uploaded link is cached in AppConfig's PicInfo so a later press can skip the
 * upload. A finished result is shown, the bottom layout is captured as a PNG, the result image is
 * downloaded, and both paths go to KeepActivity before this screen closes. Failures at any step
 * end through facePhotoFail, which closes the loading dialog and shows a toast.
 */
package com.valrifen.cn.ui.customize;

import app.api.ApiFactory;
import app.common.ActivityNavigator;
import common.DownloadCallback;
import app.common.HttpDownloader;
import app.common.UserConfig;
import app.common.PreferenceHelper2;
import app.common.ScreenUtils;
import app.common.ToastHelper;
import app.common.AppPrefs;
import app.dialog.PhotoPickDialog;
import app.dialog.ConfirmDialog;
import app.log.AppLogger;
import permission.PermissionHelper;

import com.valrifen.cn.R;
import com.valrifen.cn.uitls.FileUtils;
import com.valrifen.cn.uitls.TimeUtils;
import com.valrifen.cn.view.GlideEngine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.valrifen.cn.base.BaseActivity;
import com.valrifen.cn.bean.ImageResultInfo;
import com.valrifen.cn.bean.PicInfo;
import com.valrifen.cn.bean.TempInfo;
import com.valrifen.cn.bean.UploadInfo;
import com.valrifen.cn.bean.Usern;
import com.valrifen.cn.bean.req.UploadReq;
import com.valrifen.cn.databinding.ActivityEditPhoto2Binding;
import com.valrifen.cn.event.AppConfig;
import com.valrifen.cn.http.livedata.ApiResponse;
import com.valrifen.cn.http.livedata.BaseObserver;
import com.valrifen.cn.http.livedata.BaseObserverCallBack;
import com.valrifen.cn.ui.KeepActivity;
import com.valrifen.cn.ui.RFSignInActivity;
import com.valrifen.cn.ui.VipActivity;
import com.valrifen.cn.ui.adapter.PhotoAdapter;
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
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Screen state lives in public fields that the async callbacks below read and write, all on the
 * main thread except where a callback is moved with runOnUiThread.
 */
public class CustomizePhotoShowActivity extends BaseActivity {
    public ActivityEditPhoto2Binding binding;

    /**
     * Holds exactly one template, taken from the "info" extra; every other method reads only index
     * 0.
     */
    public List<TempInfo.TemplateListBean> templateList;
    public String photoPath;
    /**
     * Stays 800 unless showImg runs; it is passed to KeepActivity as the "height" extra.
     */
    public int imageHeight = 800;
    public LinearLayoutManager layoutManager;
    /**
     * Second-resolution timestamps used to name the camera file, the camera copy, the captured PNG
     * and the downloaded result.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);
    /**
     * Set by the poll once the backend returns a result URL, then read by savaImg for the
     * download.
     */
    public String resultUrl;
    /**
     * Reset to false at the start of each fusion attempt so the upload-and-fuse restart in
     * faceFusion happens at most once per attempt.
     */
    public boolean fusionRetried = false;
    /**
     * Absolute path of the captured PNG, passed to KeepActivity; it stays null if no capture was
     * written.
     */
    public String waterPath;


    /**
     * Wires the back, start and change-photo buttons, loads the single template, and restores a
     * previously chosen face photo.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditPhoto2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Synchronized wrapper, so reads from the delayed Runnable and writes in
        // handlerTemplateList go through one lock.
        templateList = Collections.synchronizedList(new ArrayList<TempInfo.TemplateListBean>());

        binding.leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Must run before any fusion call, since faceFusion reads templateList.get(0).
        handlerTemplateList();
        binding.actionLayout.setVisibility(View.VISIBLE);
        // Reuses the saved photo only if the file still exists; a stale path is cleared so the
        // next press asks for a new photo instead of uploading a missing file.
        if (!TextUtils.isEmpty(PreferenceHelper2.getPreferences("PHOTO1", ""))) {
            if (new File(PreferenceHelper2.getPreferences("PHOTO1", "")).exists()) {
                photoPath = PreferenceHelper2.getPreferences("PHOTO1", "");
                Glide.with(this).load(photoPath).transform(new CircleCrop()).placeholder(R.drawable.hg).into(binding.photoImage);
            } else {
                PreferenceHelper2.putPreferences("PHOTO1", "");
            }
        }
        // Main action: login gate, then SVIP gate, then either fuse the saved photo or ask for
        // one.
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PreferenceHelper2.getPreferences("isLogin", false)) {
                    ActivityNavigator.intentActivity(CustomizePhotoShowActivity.this, RFSignInActivity.class);
                    return;
                }
                // The SVIP screen opens only when the "waterSwitch" preference is false and the
                // user is not SVIP; either one being true lets the flow go on.
                if (!PreferenceHelper2.getPreferences("waterSwitch", false) && !UserConfig.isSVip()) {
                    Intent intent2 = new Intent(CustomizePhotoShowActivity.this, VipActivity.class);
                    intent2.putExtra("isSvip", true);
                    intent2.putExtra("isFromCus", true);
                    startActivity(intent2);
                    return;
                }
                // With a saved photo, the cached link from an earlier upload goes straight to
                // faceFusion; an empty link, which generate sets for each new photo, forces a
                // fresh upload first.
                if (!TextUtils.isEmpty(PreferenceHelper2.getPreferences("PHOTO1", ""))) {
                    showLoadingDialog("图片换脸中，请稍等");
                    fusionRetried = false;
                    PicInfo picInfo = AppConfig.INSTANCE.getPicInfo();
                    if (!TextUtils.isEmpty(picInfo.getLink())) {
                        faceFusion(picInfo.getLink());
                    } else {
                        uploadFile();
                    }
                } else {
                    // The consent dialog appears only while the first-enter flag is set;
                    // confirming clears it and opens the picker, so later presses go straight to
                    // showChooseDialog.
                    if (UserConfig.getFirstEnter()) {
                        ConfirmDialog confirmDialog = new ConfirmDialog(CustomizePhotoShowActivity.this, "相机权限：为了让用户使用本地相机拍摄。\n相册以及储存：为了让用户使用本地相册导入图片，以及制作好的作品用于保存本地相册\n请确保照片已获得本人授权同意");
                        confirmDialog.setListerner(() -> {
                            UserConfig.setFirstEnter(false);
                            showChooseDialog();
                        });
                    } else {
                        showChooseDialog();
                    }


                }
            }
        });


        // Same login and SVIP gates as the main action, but always asks for a new photo even when
        // one is saved.
        binding.changePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PreferenceHelper2.getPreferences("isLogin", false)) {
                    ActivityNavigator.intentActivity(CustomizePhotoShowActivity.this, RFSignInActivity.class);
                    return;
                }
                if (!PreferenceHelper2.getPreferences("waterSwitch", false) && !UserConfig.isSVip()) {
                    Intent intent2 = new Intent(CustomizePhotoShowActivity.this, VipActivity.class);
                    intent2.putExtra("isSvip", true);
                    intent2.putExtra("isFromCus", true);
                    startActivity(intent2);
                    return;
                }
                if (UserConfig.getFirstEnter()) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(CustomizePhotoShowActivity.this, "相机权限：为了让用户使用本地相机拍摄。\n相册以及储存：为了让用户使用本地相册导入图片，以及制作好的作品用于保存本地相册\n请确保照片已获得本人授权同意");
                    confirmDialog.setListerner(() -> {
                        UserConfig.setFirstEnter(false);
                        showChooseDialog();
                    });
                } else {
                    showChooseDialog();
                }
            }
        });

    }


    /**
     * Puts the template from the launch Intent into the list, binds it to the pager, and hooks
     * page selection to the delayed image load.
     */
    private void handlerTemplateList() {
        final TempInfo.TemplateListBean info = (TempInfo.TemplateListBean) getIntent().getSerializableExtra("info");

        templateList.clear();
        templateList.add(info);
        PhotoAdapter photoAdapter = new PhotoAdapter(this, templateList);

        binding.photoPager.setAdapter(photoAdapter);

        // Without smooth scroll, so onPageSelected fires for page 0 and showImg runs once the
        // callback is registered.
        binding.photoPager.setCurrentItem(0, false);

        // ViewPager2 hosts a RecyclerView as its first child; its layout manager is kept so
        // showImg can find the page view by position.
        layoutManager = (LinearLayoutManager) ((RecyclerView) binding.photoPager.getChildAt(0)).getLayoutManager();

        binding.photoPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                showImg();

            }
        });
    }

    /**
     * Loads the template image into the page's ImageView at full screen width and a height that
     * keeps the template's aspect ratio.
     */
    private void showImg() {

        // The 200 ms delay gives the pager time to lay out page 0; findViewByPosition returns null
        // before that, and the load below would be skipped.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

            @Override
            public void run() {
                if (templateList.size() > 0) {


                    int templateListBeanWidth = templateList.get(0).getWidth();
                    int templateListBeanHeight = templateList.get(0).getHeight();

                    // Multiplying before dividing keeps integer precision: a 1080-pixel-wide
                    // screen and a 750×1000 template give 1080 × 1000 / 750 = 1440.
                    imageHeight = ScreenUtils.getScreenWidth(CustomizePhotoShowActivity.this) * templateListBeanHeight / templateListBeanWidth;


                    if (layoutManager.findViewByPosition(0) != null) {
                        ImageView imageView = layoutManager.findViewByPosition(0).findViewById(R.id.image);
                        Glide.with(CustomizePhotoShowActivity.this).load(templateList.get(0).getImageUrl()).override(ScreenUtils.getScreenWidth(CustomizePhotoShowActivity.this), imageHeight).into(imageView);


                    }
                }
            }
        }, 200);


    }


    /**
     * Asks for camera permission first; only on success is the camera-or-album chooser shown.
     */
    private void showChooseDialog() {
        PermissionHelper.applyCameraPermission(this, new PermissionHelper.PermissionCallback() {
            @Override
            public void requestPermissionSuccess() {

                new PhotoPickDialog(CustomizePhotoShowActivity.this, new PhotoPickDialog.PickListener() {
                    @Override
                    public void onCamera() {
                        takeCamera();
                    }

                    @Override
                    public void onGalary() {
                        // Album pick of one picture, no video or GIF; the result comes back in
                        // onActivityResult with request code 101.
                        EasyPhotos.createAlbum(CustomizePhotoShowActivity.this, false, false, GlideEngine.Companion.getInstance())
                                .complexSelector(true, 1, 1)
                                .setVideo(false)
                                .setGif(false)
                                .start(101);
                    }


                });


            }

            // Denied permission ends the flow quietly, with no dialog or toast.
            @Override
            public void requestPermissionFail(Map<String, Boolean> map) {

            }
        });
    }

    /**
     * Output URI of the pending camera shot, set in takeCamera and read back in
     * handleCameraResult.
     */
    public Uri photoUri;


    /**
     * Starts the system camera, telling it to write the full image to a new timestamped file under
     * SAVE_DIR.
     */
    private void takeCamera() {
        Intent takePicIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePicIntent.resolveActivity(getPackageManager()) != null) {
            String s = FileUtils.SAVE_DIR + "/IMG-" + dateFormat.format(System.currentTimeMillis()) + ".jpg";
            File photoFile = new File(s);

            // The authority must match the FileProvider declared for the app, or getUriForFile
            // throws.
            photoUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile);
            takePicIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

            // The result arrives in handleCameraResult through cameraLauncher, not in
            // onActivityResult.
            cameraLauncher.launch(takePicIntent);
        } else {
            Toast.makeText(this, "当前系统没有可用相机", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Luban writes the compressed copy into SAVE_DIR. A failure is logged and shown, and no upload
     * starts.
     */
    private void compress(final String oriUrl) {
        try {
            // Luban compresses off the main thread and calls back when done; success hands the new
            // file to generate, which starts the upload.
            Luban.with(this).load(oriUrl).setTargetDir(FileUtils.SAVE_DIR).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(File file) {
                    generate(file.getAbsolutePath());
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

    /**
     * Makes the compressed file the current face photo, saves its path, shows it, and starts the
     * upload and fusion.
     */
    private void generate(String s) {
        photoPath = s;
        PreferenceHelper2.putPreferences("PHOTO1", photoPath);
        // Clears the cached upload link, so a later press on the main action uploads this new
        // photo instead of reusing the old link.
        AppConfig.INSTANCE.setPicInfo(new PicInfo("", TimeUtils.getNowTimeLong()));
        Glide.with(this).load(photoPath).transform(new CircleCrop()).placeholder(R.drawable.hg).into(binding.photoImage);

        // Guarded because faceFusion reads templateList.get(0) after the upload.
        if (templateList.size() > 0) {
            showLoadingDialog("图片换脸中，请稍等");
            fusionRetried = false;
            uploadFile();
        }


    }

    /**
     * Two-step upload: the backend issues temporary COS credentials and the object key, then the
     * overload below sends photoPath to COS.
     */
    private void uploadFile() {

        UploadReq uploadReq = new UploadReq();
        // Object name built from the user's open ID and a 14-digit timestamp; the key actually
        // used for the upload comes from the response.
        uploadReq.setFileName("acme/" + AppPrefs.getOpenId() + TimeUtils.getNowTimeStr("yyyyMMddHHmmss") + ".jpg");
        ApiFactory.getLoginApi().getUploadTempKey(uploadReq).observe(this, new BaseObserver<>(new BaseObserverCallBack<ApiResponse<UploadInfo>>() {
            @Override
            public void onSuccess(ApiResponse<UploadInfo> data) {
                if (data.getData() != null) {

                    // Uploads whatever photoPath holds when the credentials arrive, under the key
                    // returned by the backend.
                    uploadFile(data.getData(), data.getData().getKey(), photoPath, new UploadCallback() {

                        @Override
                        public void onFail(String errorMsg) {
                            // The COS listener may call back off the main thread, and the
                            // follow-up touches the dialog and starts LiveData observers, so both
                            // paths move to the UI thread.
                            runOnUiThread(() -> onUploadFail(errorMsg));
                        }

                        @Override
                        public void onSuccess(String picPutUrl) {
                            runOnUiThread(() -> onUploadSuccess(picPutUrl));
                        }

                        private void onUploadFail(String errorMsg) {
                            facePhotoFail(errorMsg);
                        }

                        private void onUploadSuccess(String picPutUrl) {
                            // Caches the public URL so the next main-action press can fuse without
                            // uploading again.
                            AppConfig.INSTANCE.setPicInfo(new PicInfo(picPutUrl, TimeUtils.getNowTimeLong()));

                            faceFusion(picPutUrl);

                        }
                    });
                } else {
                    AppLogger.error("图片换脸的getUploadTempKey的结果data.getData()是空的");


                    // A response with no data is treated like a request failure: dialog closed and
                    // a retry toast.
                    facePhotoFail("生成失败,再试一下！");

                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                facePhotoFail("生成失败,再试一下！");

            }
        }));


    }

    /**
     * Bridges the COS upload result back to uploadFile(), which moves both outcomes to the UI
     * thread.
     */
    public interface UploadCallback {
        void onSuccess(String picPutUrl);

        void onFail(String errorMsg);
    }


    //上传图片到腾讯云
    private void uploadFile(UploadInfo info, String pathName, String filePath, final UploadCallback callback) {
        // The region comes from the backend response; requests use HTTPS.
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .setRegion(info.getRegion())
                .isHttps(true) // 使用 HTTPS 请求
                .builder();


        // Each upload builds its own client and credential provider from the one-time keys in
        // info; nothing is reused between uploads.
        QCloudCredentialProvider cosCredentialProvider = new BasicLifecycleCredentialProvider() {
            @Override
            public QCloudLifecycleCredentials fetchNewCredentials()  {
                // The expiry is the server's current UTC seconds plus 6000, so the keys count as
                // valid for 100 minutes after the server issued them.
                return new SessionQCloudCredentials(info.getTmpSecretId(),info.getTmpSecretKey(),info.getSessionToken(),
                        info.getCurrentUtcSeconds()  + 6000);
            }
        };
        CosXmlService cosXmlService = new CosXmlService(this, serviceConfig, cosCredentialProvider);
        TransferConfig transferConfig = new TransferConfig.Builder().build();
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);


        String bucket = info.getBucketName();
        String cosPath = pathName;//即对象在 COS 上的路径
        String srcPath = filePath;//即本地文件的路径
        // 上传文件
        COSXMLUploadTask cosxmlUploadTask = transferManager.upload(new PutObjectRequest(bucket, cosPath, srcPath), null);

        //设置返回结果回调
        cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                // TransferManager uploads report a COSXMLUploadTaskResult, whose accessUrl is the
                // object's public URL used for fusion.
                COSXMLUploadTask.COSXMLUploadTaskResult cOSXMLUploadTaskResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                callback.onSuccess(cOSXMLUploadTaskResult.accessUrl);

            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                // Exactly one of the two exceptions is expected; the client error's message wins,
                // otherwise the service error's HTTP message is sent back.
                String cosMsg = "";
                if (exception != null) {
                    exception.printStackTrace();
                    cosMsg = exception.getMessage();
                } else {
                    serviceException.printStackTrace();
                    cosMsg = serviceException.getHttpMessage();
                }
                callback.onFail(cosMsg);
            }
        });
    }


    /**
     * Sends the uploaded face URL and the template URL to the backend; a returned record ID starts
     * polling, anything else fails.
     */
    private void faceFusion(String url) {
        Map<String, String> params = new HashMap<>();
        params.put("userFaceUrl", url);
        params.put("templateUrl", templateList.get(0).getImageUrl());
        ApiFactory.getLoginApi().cusTeToFaceFusion(params).observe(this, new BaseObserver<>(new BaseObserverCallBack<ApiResponse<ImageResultInfo>>() {
            @Override
            public void onSuccess(ApiResponse<ImageResultInfo> data) {
                if (data.getData() != null) {
                    if (!TextUtils.isEmpty(data.getData().recordId)) {
                        // The poll counter restarts for each new fusion task.
                        pollCount = 0;
                        taskId = data.getData().recordId;
                        // The first result check runs 3 seconds after the task is accepted.
                        handler.postDelayed(pollRunnable, 3000);

                    } else {
                        facePhotoFail("生成失败,再试一下！");
                        AppLogger.error("teToFaceFusion的结果data.getData().taskId是空的");

                    }
                } else {
                    facePhotoFail("生成失败,再试一下！");
                    AppLogger.error("teToFaceFusion的结果data.getData()是空的");

                }
            }

            @Override
            public void onFail(String msg, int code) {
                super.onFail(msg, code);
                // Code 23001 sends the user to the SVIP screen. The specific third-party failure
                // message restarts the whole upload and fusion once per attempt, and every other
                // failure ends with a toast.
                if (code == 23001) {
                    dismissDialog();
                    Intent intent2 = new Intent(CustomizePhotoShowActivity.this, VipActivity.class);
                    intent2.putExtra("isSvip", true);
                    startActivity(intent2);
                } else if (msg.equals("数美接口调用失败") && !fusionRetried) {
                    fusionRetried = true;

                    uploadFile();

                } else {
                    facePhotoFail(msg);
                }

            }
        }));
    }

    /**
     * Counts result checks for the current task; readVideoResult stops polling once it passes 20.
     */
    public int pollCount = 0;
    /**
     * Record ID of the running fusion task, read by each poll.
     */
    public String taskId = "";
    /**
     * Main-thread handler shared by polling and the delayed capture, so onDestroy can cancel both
     * at once.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One shared instance, so removeCallbacks(pollRunnable) can cancel a poll that is still
     * queued.
     */
    public final Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            pollFaceResult();
        }
    };


    /**
     * Each tick bumps the counter before the request, so the check in readVideoResult sees the
     * number of polls already sent.
     */
    private void pollFaceResult() {

        pollCount++;

        readVideoResult(taskId);

    }

    /**
     * Handles one poll reply: a result URL finishes the task, status 5 fails it, and anything else
     * schedules the next poll.
     */
    private void readVideoResult(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        ApiFactory.getLoginApi().cusPhotoInTheFaceResult(map).observe(this, new BaseObserver<>(new BaseObserverCallBack<ApiResponse<ImageResultInfo>>() {
            @Override
            public void onSuccess(ApiResponse<ImageResultInfo> data) {
                if (data.getData() != null) {
                    // A non-empty result wins over the status field.
                    if (!TextUtils.isEmpty(data.getData().result)) {
                        resultUrl = data.getData().result;

                        Glide.with(CustomizePhotoShowActivity.this).load(resultUrl).into(binding.centerImage);
                        // Capture and download start 5 seconds after the load is requested, not
                        // when Glide reports that it finished.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                saveImageTask();
                            }

                            private void saveImageTask() {
                                savaImg();
                            }
                        }, 5000);

                    } else if (data.getData().taskStatus == 5) {
                        facePhotoFail("生成失败,再试一下！");

                        handler.removeCallbacks(pollRunnable);

                    } else {

                        // Polls 1 to 20 each schedule another, and the 21st pending reply fails,
                        // so a task gets at most 21 checks about 3 seconds apart after each reply.
                        if (pollCount <= 20) {
                            handler.postDelayed(pollRunnable, 3000);

                        } else {
                            facePhotoFail("生成失败,再试一下！");
                        }
                    }
                } else {
                    facePhotoFail("生成失败,再试一下！");
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);

                facePhotoFail(msg);

                // Drops any poll still queued so no further check runs after a failure.
                handler.removeCallbacks(pollRunnable);
            }
        }));

    }

    /**
     * Captures bottomLayout as a PNG for the "waterPath" extra, then downloads the result; every
     * branch, success or not, goes on to downLoadFile.
     */
    private void savaImg() {
        binding.bottomLayout.setDrawingCacheEnabled(true);
        binding.bottomLayout.buildDrawingCache();
        // The legacy drawing cache returns what the view currently draws; it can be null, for
        // example when the view has no size.
        Bitmap bitmap = binding.bottomLayout.getDrawingCache();
        if (bitmap != null) {
            try {
                String s1 = FileUtils.SAVE_DIR + "/IMG-" + dateFormat.format(System.currentTimeMillis()) + ".png";
                File fileImage = new File(s1);
                FileOutputStream out = new FileOutputStream(fileImage);
                // Quality 100 is ignored for PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                // waterPath is set only when the PNG file exists; otherwise it keeps its earlier
                // value, null on first use.
                if (fileImage.exists()) {
                    waterPath = fileImage.getAbsolutePath();
                    downLoadFile(resultUrl);
                } else {
                    downLoadFile(resultUrl);
                }
                out.flush();
                out.close();
            } catch (Exception e) {
                // A failed write still downloads the result, only without a new capture path.
                downLoadFile(resultUrl);

            }


        } else {
            downLoadFile(resultUrl);

        }


    }


    /**
     * Reloads the user's profile and copies VIP level, nickname, avatar, remaining count and
     * membership status and expiry into preferences.
     */
    private void getUserInfo() {
        ApiFactory.getLoginApi().getUserInfo().observe(this, new BaseObserver<>(new BaseObserverCallBack<ApiResponse<Usern.UserInfoDTO>>() {
            @Override
            public void onSuccess(ApiResponse<Usern.UserInfoDTO> data) {
                if (data != null) {
                    if (data.getData() != null) {
                        Usern.UserInfoDTO userInfoDTO = data.getData();
                        AppPrefs.setLevel(userInfoDTO.vipLevel);
                        AppPrefs.setNickname(userInfoDTO.getNickname());
                        AppPrefs.setHeadimgurl(userInfoDTO.getAvatar());
                        AppPrefs.setPoint(userInfoDTO.getRemainNum());
                        UserConfig.setMemberStatus(userInfoDTO.getMemberStatus());
                        UserConfig.setMemberTime(userInfoDTO.getMemberExpireTimeStr());
                    }
                }
            }
        }));
    }


    /**
     * Downloads the result image into SAVE_DIR with OkHttp; on success it opens KeepActivity and
     * closes this screen.
     */
    private void downLoadFile(String url) {
        String s = FileUtils.SAVE_DIR;
        // Named by timestamp only, unlike the "IMG-" files, so it does not clash with the captured
        // PNG written moments earlier.
        String fileName = dateFormat.format(System.currentTimeMillis()) + ".jpg";
        HttpDownloader.okHttpDownloadFile(url, new DownloadCallback.FileCallback(s, fileName) {
            @Override
            public void onFailure(Call call, Exception exception) {
                facePhotoFail("制作失败");
            }

            @Override
            public void onResponse(File file) {
                if (file != null) {
                    if (file.exists()) {
                        dismissDialog();
                        // KeepActivity gets the downloaded path, the template-based height from
                        // showImg, and the capture path from savaImg.
                        Intent intent1 = new Intent(CustomizePhotoShowActivity.this, KeepActivity.class);
                        intent1.putExtra("type", "img");
                        intent1.putExtra("path", file.getAbsolutePath());
                        intent1.putExtra("height", imageHeight);
                        intent1.putExtra("waterPath", waterPath);
                        startActivity(intent1);
                        // This screen closes once the result is handed off.
                        finish();
                    } else {
                        facePhotoFail("制作失败");

                    }
                }


            }

            @Override
            public void onProgress(float progress, long total) {

            }
        });
    }

    /**
     * Shared end of every failure path; it does not clear photoPath or the cached link, so the
     * user can press again to retry.
     */
    private void facePhotoFail(String msg) {
        dismissDialog();

        ToastHelper.showToast(msg);

    }


    /**
     * Handles the album pick (request code 101) and refreshes the profile when returning from
     * request code 1.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Runs whatever the result code is, so the profile refreshes even if that screen was
        // cancelled.
        if (requestCode == 1) {
            getUserInfo();
        }


        if (Activity.RESULT_OK == resultCode) {

            if (requestCode == 101) {
                // The extra key is where EasyPhotos stores the selected photos.
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (resultPhotos.size() > 0) {

                    // Only the first selected photo is used, matching the one-picture limit set
                    // when the album was opened.
                    compress(resultPhotos.get(0).path);


                }
            }

        }
    }

    /**
     * Registered as a field initializer, because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    public final ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    handleCameraResult(result);
                }
            }
    );

    /**
     * Copies the camera's output into a second timestamped file under SAVE_DIR and starts
     * compression from that copy.
     */
    private void handleCameraResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (photoUri != null) {

                // The copy uses the same "IMG-" pattern as takeCamera; a shot taken and returned
                // within the same second gets the same name.
                String path1 = FileUtils.SAVE_DIR + "/IMG-";

                String tempPath = dateFormat.format(System.currentTimeMillis()) + ".jpg";
                String path = path1 + tempPath;
                InputStream inputStream = null;
                try {
                    // Reads through the content URI instead of a file path, since the camera wrote
                    // to the FileProvider URI.
                    inputStream = FileUtils.getStreamFromURI(this, photoUri);
                    FileUtils.copyFile(inputStream, new FileOutputStream(path));

                    // Compression starts only if the copy was written; a cancelled shot or a
                    // failed copy leaves the current photo unchanged.
                    if (new File(path).exists()) {
                        // 压缩后上传并换脸
                        compress(path);

                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

            }

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // No poll or delayed capture runs after the screen is gone.
        handler.removeCallbacksAndMessages(null);
    }
}
