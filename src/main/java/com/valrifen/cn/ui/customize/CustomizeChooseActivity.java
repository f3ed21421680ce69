/*
 * Lets the user start a custom face-swap either from a pasted video link or from one picked local
 * video or image. Links are sent to the server, the returned video URL is downloaded, and its file
 * is handed to VideoCutActivity, as is a picked video. A picked image is measured, compressed with
 * Luban, uploaded to COS with temporary credentials from the server, and its URL and size open
 * CustomizePhotoShowActivity. selectedPath and the image size fields carry state between these
 * steps, and each loading dialog ends in faceVideoFail or a success handler.
 */
package com.valrifen.cn.ui.customize;

import app.ui.handlers.CustomizeChooseClickListener;
import com.valrifen.cn.view.GlideEngine;
import app.common.HttpDownloader;
import app.common.ToastHelper;
import app.common.AppPrefs;
import common.DownloadCallback;
import app.common.UserConfig;

import permission.PermissionCallback;
import permission.PermissionHelper;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.media.StringBuilders;
import android.text.TextUtils;
import android.view.View;

import app.api.ApiFactory;
import app.log.AppLogger;

import com.luck.picture.lib.entity.LocalMedia;
import com.valrifen.cn.base.BaseActivity;
import com.valrifen.cn.bean.TempInfo;
import com.valrifen.cn.bean.UploadInfo;
import com.valrifen.cn.bean.req.UploadReq;
import com.valrifen.cn.databinding.ActivityCustomizeChooseBinding;
import com.valrifen.cn.http.livedata.ApiResponse;
import com.valrifen.cn.http.livedata.BaseObserver;
import com.valrifen.cn.http.livedata.BaseObserverCallBack;
import com.valrifen.cn.ui.VideoShowActivity;
import com.valrifen.cn.uitls.FileUtils;
import com.valrifen.cn.uitls.TimeUtils;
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

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import top.zibin.luban.OnCompressListener;

import app.dialog.ConfirmDialog;

import com.luck.picture.lib.listener.OnResultCallbackListener;

import com.luck.picture.lib.config.PictureMimeType;

import naming.FileNameGenerator;

import okhttp3.Call;

import com.luck.picture.lib.PictureSelector;

import top.zibin.luban.Luban;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class CustomizeChooseActivity extends BaseActivity {
    /**
     * Inflated in onCreate; every handler reads and writes views through it, so it is null before
     * onCreate runs.
     */
    public ActivityCustomizeChooseBinding binding;
    /**
     * Holds the picker's real path first, then is overwritten with the compressed file's path in
     * compress's success callback; upload reads it only after that overwrite.
     */
    public String selectedPath;
    /**
     * Width and height of the originally picked image, not the compressed copy, later copied into
     * the template bean.
     */
    public int imageWidth;
    public int imageHeight;
    /**
     * Shared formatter handed to FileNameGenerator when naming downloaded videos; its locale is
     * fixed, so names do not vary with the device language.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCustomizeChooseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // All four views share one listener class, and the integer index is the only thing that
        // tells their clicks apart.
        binding.optionTitle.setOnClickListener(new CustomizeChooseClickListener(this, 0));
        binding.firstImage.setOnClickListener(new CustomizeChooseClickListener(this, 1));
        binding.optionLayout.setOnClickListener(new CustomizeChooseClickListener(this, 2));
        binding.secondImage.setOnClickListener(new CustomizeChooseClickListener(this, 3));
    }

    private void onPrivacyAccepted() {
        // Clearing the flag means later taps on choose skip the notice dialog and go straight to
        // the permission check.
        UserConfig.setFirstEnter(false);
        showChooseDialog();
    }

    public void onExtractClick(View v) {
        // Only an empty field is rejected; text of spaces passes and is sent to the server as the
        // link.
        if (TextUtils.isEmpty(binding.linkInput.getText().toString())) {
            ToastHelper.showToast("请先黏贴视频链接");
        } else {
            extra();
        }
    }

    public void onBackClick(View v) {
        finish();
    }

    public void onClearLinkClick(View v) {
        binding.linkInput.setText("");
    }

    public void onChooseClick(View v) {
        // A first-time user reaches the picker only through the notice dialog's confirm callback,
        // onPrivacyAccepted.
        if (UserConfig.getFirstEnter()) {
            ConfirmDialog dialog = new ConfirmDialog(this, "相册以及储存：为了让用户使用本地相册导入图片或视频，进行自定义换脸\n请确保照片或视频已获得本人授权同意");
            dialog.setListerner(() -> onPrivacyAccepted());
        } else {
            showChooseDialog();
        }
    }

    private void showChooseDialog() {
        // Already holding storage permission skips the request and opens the picker at once.
        if (PermissionHelper.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            chooseVideo();
        } else {
            PermissionHelper.with(this).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request(new PermissionCallback() {
                        @Override
                        public void onDenied(List<String> permissionsDeny, boolean deny) {
                            // When the callback's flag is true the user is sent to the permission
                            // settings screen instead of only seeing a toast.
                            if (deny) {
                                PermissionHelper.startPermissionActivity(CustomizeChooseActivity.this, permissionsDeny);
                            } else {
                                ToastHelper.showToast("获取存储权限失败");
                            }
                        }

                        @Override
                        public void onGranted(List<String> permissionsGranted, boolean all) {
                            chooseVideo();
                        }
                    });
        }
    }

    private void chooseVideo() {
        // Opens the gallery limited to MP4, JPEG and PNG, without a camera entry, and allows only
        // one item of either kind.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())
                .queryMimeTypeConditions(PictureMimeType.ofMP4(), PictureMimeType.ofJPEG(), PictureMimeType.ofPNG())
                .isCamera(false)
                .maxSelectNum(1)
                .maxVideoSelectNum(1)
                .imageEngine(GlideEngine.Companion.getInstance())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // An empty result list does nothing; otherwise only the first item is
                        // used, since at most one can be chosen.
                        if (result.size() > 0) {
                            selectedPath = result.get(0).getRealPath();
                            // The kind is decided by a substring of the MIME type: for example
                            // "video/mp4" goes to cutting, "image/png" to upload.
                            if (result.get(0).getMimeType().contains("video")) {
                                VideoCutActivity.start(CustomizeChooseActivity.this, selectedPath);
                                finish();
                            } else if (result.get(0).getMimeType().contains("image")) {
                                // Must run before compress, because compress replaces selectedPath
                                // with the compressed file and the size must come from the
                                // original.
                                getImageSize();
                                compress(selectedPath);
                            } else {
                                ToastHelper.showToast("请选择图片或视频");
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * The parameter shadows the field, so the success callback assigns the field through the
     * qualified this. A setup exception is only logged: no toast appears and no loading dialog has
     * been shown yet.
     */
    private void compress(String selectedPath) {
        try {
            Luban.with(this)
                    .load(selectedPath)
                    .setTargetDir(FileUtils.SAVE_DIR)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            CustomizeChooseActivity.this.selectedPath = file.getAbsolutePath();
                            // Upload starts only after compression succeeds; on a compression
                            // error the flow stops with a toast.
                            upload();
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

    public static void start(Context context) {
        Intent intent = new Intent(context, CustomizeChooseActivity.class);
        context.startActivity(intent);
    }

    /**
     * A bounds-only decode reads the header without allocating pixels; if decoding fails Android
     * reports -1, which would then be sent as the image size.
     */
    private void getImageSize() {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(selectedPath, opts);
        opts.inSampleSize = 1;
        opts.inJustDecodeBounds = false;
        imageWidth = opts.outWidth;
        imageHeight = opts.outHeight;
    }

    private void extra() {
        // The loading dialog shown here is closed by faceVideoFail on failure or by the download's
        // success path.
        showLoadingDialog("提取中...");
        HashMap<String, String> map = new HashMap<>();
        map.put("link", binding.linkInput.getText().toString());
        // The observer is bound to this activity, so the result is delivered only while the
        // activity's lifecycle allows it.
        ApiFactory.getLoginApi().extract(map).observe(this, new BaseObserver<>(new BaseObserverCallBack<ApiResponse<String>>() {
            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                faceVideoFail(msg);
            }

            @Override
            public void onSuccess(ApiResponse<String> videoFaceBean) {
                // Only non-null data starts a download; null data leaves the loading dialog open.
                if (videoFaceBean.getData() != null) {
                    downLoadFile(videoFaceBean.getData());
                }
            }
        }));
    }

    private void downLoadFile(String url) {
        // Pauses any video playing through the shared player before the download begins.
        GSYVideoManager.onPause();
        String path = FileUtils.SAVE_DIR;
        // The name is built from the shared formatter, a fresh builder and the .mp4 suffix; the
        // file lands in FileUtils.SAVE_DIR.
        String filename = FileNameGenerator.buildName(dateFormat, new StringBuilder(), ".mp4");
        HttpDownloader.okHttpDownloadFile(url, new DownloadCallback.FileCallback(path, filename) {
            @Override
            public void onFailure(Call call, Exception e) {
                faceVideoFail("提取失败");
            }

            @Override
            public void onResponse(File file) {
                // A null file triggers neither success nor failure handling.
                if (file != null) {
                    if (file.exists()) {
                        // The dialog is closed before switching screens, and this screen finishes
                        // so going back skips it.
                        dismissDialog();
                        VideoCutActivity.start(CustomizeChooseActivity.this, file.getAbsolutePath());
                        finish();
                    } else {
                        faceVideoFail("提取失败");
                    }
                }
            }

            @Override
            public void onProgress(float progress, long total) {

            }
        });
    }

    /**
     * Common failure endpoint for extraction, download and upload: it always closes the loading
     * dialog, then toasts the given message.
     */
    private void faceVideoFail(String msg) {
        dismissDialog();
        ToastHelper.showToast(msg);
    }


    private void upload() {
        // Uploading is two-stage: first the server issues a temporary key for the requested name,
        // then uploadFile sends the file.
        showLoadingDialog("上传中...");
        UploadReq uploadReq = new UploadReq();
        // Requested name is the fixed prefix, then the open id, then a 14-digit timestamp from the
        // pattern, then .jpg.
        uploadReq.setFileName(StringBuilders.of("yuanhe/").append(AppPrefs.getOpenId()).append(TimeUtils.getNowTimeStr("yyyyMMddHHmmss")).append(".jpg").toString());
        ApiFactory.getLoginApi().getUploadTempKey(uploadReq).observe(this, new BaseObserver<>(new BaseObserverCallBack<ApiResponse<UploadInfo>>() {
            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                faceVideoFail(msg);
            }

            @Override
            public void onSuccess(ApiResponse<UploadInfo> uploadInfoApiResponse) {
                if (uploadInfoApiResponse.getData() != null) {
                    // The object key is taken from the server's response, not from the file name
                    // requested above.
                    uploadFile(uploadInfoApiResponse.getData(), uploadInfoApiResponse.getData().getKey(), selectedPath, new VideoShowActivity.UploadCallback() {
                        @Override
                        public void onSuccess(String url) {
                            // Both outcomes are posted with runOnUiThread, so dialog and activity
                            // work happens on the main thread whatever thread the COS listener
                            // calls from.
                            runOnUiThread(() -> callSuccessHandler(url));
                        }

                        @Override
                        public void onFail(String errorMsg) {
                            runOnUiThread(() -> callFailHandler(errorMsg));
                        }

                        private void callFailHandler(String errorMsg) {
                            faceVideoFail(errorMsg);
                        }

                        private void callSuccessHandler(String url) {
                            dismissDialog();
                            // The bean carries the uploaded URL with the size measured before
                            // compression, and goes to the next screen under the extra name
                            // "info".
                            TempInfo.TemplateListBean templateListBean = new TempInfo.TemplateListBean();
                            templateListBean.setImageUrl(url);
                            templateListBean.setWidth(imageWidth);
                            templateListBean.setHeight(imageHeight);
                            Intent intent = new Intent(CustomizeChooseActivity.this, CustomizePhotoShowActivity.class);
                            intent.putExtra("info", templateListBean);
                            startActivity(intent);
                            finish();
                        }
                    });
                } else {
                    faceVideoFail("上传失败！");
                }
            }
        }));
    }

    private void uploadFile(UploadInfo uploadInfo, String key, String path, VideoShowActivity.UploadCallback uploadCallback) {
        // Builds a new client for each upload, using the region returned by the server.
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .setRegion(uploadInfo.getRegion())
                .isHttps(true) // 使用 HTTPS 请求
                .builder();
        // The provider turns the server's temporary id, key and session token into session
        // credentials whenever the SDK asks for new ones.
        CosXmlService cosXmlService = new CosXmlService(this, serviceConfig, new BasicLifecycleCredentialProvider() {
            @Override
            public QCloudLifecycleCredentials fetchNewCredentials() {
                // 使用接口下发的临时密钥，过期时间为服务器当前时间之后 6000 秒
                return new SessionQCloudCredentials(uploadInfo.getTmpSecretId(), uploadInfo.getTmpSecretKey(), uploadInfo.getSessionToken(), uploadInfo.getCurrentUtcSeconds().intValue() + 6000);
            }
        });
        TransferConfig transferConfig = new TransferConfig.Builder().build();
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
        String bucket = uploadInfo.getBucketName();
        // Uploads the file at path into the server-named bucket under key; only the result
        // listener below reports back.
        COSXMLUploadTask cosxmlUploadTask = transferManager.upload(new PutObjectRequest(bucket, key, path), null);
        cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                // The cast exposes accessUrl, the object's URL, which is passed on as the upload
                // result.
                COSXMLUploadTask.COSXMLUploadTaskResult uploadResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                uploadCallback.onSuccess(uploadResult.accessUrl);
            }

            @Override
            public void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException exception, CosXmlServiceException serviceException) {
                String errorMsg;
                // A client-side exception is preferred; only when it is null is the service
                // exception's HTTP message used, so that branch assumes one of the two is present.
                if (exception != null) {
                    exception.printStackTrace();
                    errorMsg = exception.getMessage();
                } else {
                    serviceException.printStackTrace();
                    errorMsg = serviceException.getHttpMessage();
                }
                uploadCallback.onFail(errorMsg);
            }
        });
    }
}
