/*
 * Compares a reference photo from the "photo" extra with a new camera capture through the
 * compare-face API. The camera opens once camera permission is granted, either at start or on the
 * first capture tap. Each capture writes to capturePath, and onImageSaved then compresses both
 * images with Luban. Each compression sets its ready flag and calls uploadImageCompare, which
 * sends both as Base64 once both flags are set. A score of 80 or more posts the reference path on
 * "FACE_COMPARE_SUCCESS" and closes the screen, and any "DETECT_SUCCESS" post also closes it.
 */
package com.valrifen.cn.ui;

import app.api.ApiFactory;
import app.common.CameraHelper;
import app.common.PreferenceHelper2;
import top.zibin.luban.OnCompressListener;
import permission.PermissionHelper;
import utils.ActivityUtils;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bytedance.android.openliveplugin.RequestParams;
import com.google.gson.Gson;
import com.valrifen.cn.base.BaseActivity;
import com.valrifen.cn.databinding.RfActivityFaceCompareBinding;
import com.valrifen.cn.http.livedata.ApiResponse;
import com.valrifen.cn.http.livedata.BaseObserver;
import com.valrifen.cn.http.livedata.BaseObserverCallBack;
import com.valrifen.cn.uitls.LiveDataBus;
import com.valrifen.cn.uitls.FileUtils;
import com.valrifen.cn.uitls.ImageUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import top.zibin.luban.Luban;

public class RFFaceCompareActivity extends BaseActivity implements ImageCapture.OnImageSavedCallback {
    public RfActivityFaceCompareBinding binding;
    public CameraHelper cameraHelper;
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);
    /**
     * Starts as the "photo" extra and is replaced by the compressed copy's path after each
     * successful compression.
     */
    public String photoPath;
    /**
     * Set by triggerTakePhoto just before each capture, then replaced by the compressed copy's
     * path.
     */
    public String capturePath;
    /**
     * Both flags are reset in onImageSaved for each capture, so a result from an earlier capture
     * cannot count toward a new comparison.
     */
    public boolean photo1Ready = false;
    public boolean photo2Ready = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RfActivityFaceCompareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        photoPath = getIntent().getStringExtra("photo");
        Glide.with(this).load(photoPath).into(binding.photoView);
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.captureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PermissionHelper.applyCameraPermission(RFFaceCompareActivity.this, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void requestPermissionSuccess() {
                        // If the startup permission request did not open the camera, it is opened
                        // here before the first capture.
                        if (RFFaceCompareActivity.this.cameraHelper == null) {
                            init();
                        }
                        triggerTakePhoto();
                    }

                    @Override
                    public void requestPermissionFail(Map<String, Boolean> perms) {

                    }
                });
            }
        });
        // Asks for camera permission at start so the preview can run before the user taps capture.
        PermissionHelper.applyCameraPermission(RFFaceCompareActivity.this, new PermissionHelper.PermissionCallback() {
            @Override
            public void requestPermissionSuccess() {
                init();
            }

            @Override
            public void requestPermissionFail(Map<String, Boolean> perms) {
            }
        });
        // Any "DETECT_SUCCESS" value closes this screen, for example the path posted by
        // RFDetectActivity.proceed.
        LiveDataBus.get().with("DETECT_SUCCESS", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                finish();
            }
        });
    }

    private void init() {
        cameraHelper = new CameraHelper(binding.previewView, this);
        // Capture results come back to this activity's onImageSaved and onError.
        cameraHelper.setImageSavedCallback(this);
        cameraHelper.openCamera();
    }

    /**
     * Both compressions run independently, and each sets its ready flag on success. An error
     * leaves its flag false, so no comparison is made, and the loading dialog is dismissed.
     */
    @Override
    public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
        // runOnUiThread runs the lambda at once when already on the UI thread and posts it
        // otherwise.
        runOnUiThread(() -> showLoading());
        photo1Ready = false;
        photo2Ready = false;
        //先压缩
        Luban.with(this).load(photoPath).ignoreBy(800).setTargetDir(FileUtils.SAVE_DIR)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // photoPath now names the compressed copy, so a later capture compresses
                        // that copy again, not the original extra.
                        photoPath = file.getAbsolutePath();
                        uploadFirstPhoto(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast("图片压缩失败");
                        dismissDialog();
                    }
                }).launch();
        Luban.with(this).load(capturePath).ignoreBy(800).setTargetDir(FileUtils.SAVE_DIR)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        capturePath = file.getAbsolutePath();
                        uploadSecondPhoto(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast("图片压缩失败");
                        dismissDialog();
                    }
                }).launch();
    }

    @Override
    public void onError(@NonNull ImageCaptureException exception) {
        // Capture errors go to an empty handler, so a failed capture shows no message and leaves
        // the loading state unchanged.
        runOnUiThread(() -> emptyErrorAction());
    }

    // 拍照失败时不做处理
    private static void emptyErrorAction() {
    }

    private void showLoading() {
        showLoadingDialog("加载中");
    }

    private void compareFaces(String photo1, String photo2) {
        // Only the capture file is checked here; the reference file is not.
        if (new File(capturePath).exists()) {
            Gson gson = new Gson();
            Map<String, String> map = new HashMap<>();
            map.put("image1", photo1);
            map.put("image2", photo2);
            // Both Base64 strings are wrapped into one JSON object under "body", e.g.
            // {"image1":"...","image2":"..."}.
            HashMap<String, String> paramMap = RequestParams.of("body", gson.toJson(map));
            // The "soleMark" preference is sent under the key "ssgin".
            paramMap.put("ssgin", PreferenceHelper2.getPreferences("soleMark", ""));
            ApiFactory.getLoginApi().compareFace(paramMap).observe(this, new BaseObserver<>(new BaseObserverCallBack<ApiResponse<String>>() {
                @Override
                public void onFail(String msg) {
                    super.onFail(msg);
                    showToast("识别错误，非本人！" + msg);
                    dismissDialog();
                }

                @Override
                public void onSuccess(ApiResponse<String> objectApiResponse) {
                    if (objectApiResponse.isSuccess()) {
                        if (!TextUtils.isEmpty(objectApiResponse.getData())) {
                            // The data is read as a numeric score: "85.3" passes, while "79.9"
                            // shows the mismatch toast and keeps the screen open for another try.
                            if (Float.parseFloat( objectApiResponse.getData()) >= 80) {
                                // The compressed reference path is posted, not the capture path.
                                LiveDataBus.get().with("FACE_COMPARE_SUCCESS").postValue(photoPath);
                                finish();
                            } else {
                                showToast("识别错误，非本人！");
                            }
                        } else {
                            showToast("识别错误，非本人！");
                        }
                    } else {
                        showToast("识别错误，非本人！");
                    }
                    // Every success branch reaches this line, including the one that has already
                    // called finish.
                    dismissDialog();
                }
            }));
        }
    }


    private void triggerTakePhoto() {
        // The file name carries a timestamp to the second, under FileUtils.SAVE_DIR.
        capturePath = ActivityUtils.buildFilePath(dateFormat, new StringBuilder().append(FileUtils.SAVE_DIR).append("/IMG-"), ".jpg");
        cameraHelper.takePhoto(capturePath);
    }

    private void uploadFirstPhoto(boolean flag) {
        photo1Ready = flag;
        uploadImageCompare();
    }

    private void uploadSecondPhoto(boolean flag) {
        photo2Ready = flag;
        uploadImageCompare();
    }


    //两张图片都压缩完成后上传比对
    private void uploadImageCompare() {
        // Each compression callback calls this method, so only the one that finds both flags set
        // goes on to encode and send.
        if (photo1Ready && photo2Ready) {
            String img1 = ImageUtils.imageToBase64(photoPath);
            String img2 = ImageUtils.imageToBase64(capturePath);
            // The Base64 encoding runs on the calling thread, and only the request moves to the UI
            // thread, where LiveData.observe must be called.
            runOnUiThread(() -> compareFaces(img1, img2));
        }
    }
}
