/*
 * The shared filePath field links the steps: saveBitmap sets it, detect encodes the file it names,
 * and proceed broadcasts it and passes it to the next screen. Detection results are shown in
 * place. A pass moves on after a tap or a one-second delay. A failure waits for a tap that closes
 * the screen. Proceeding, a failure tap and a request error each end this activity, while a
 * success response with null data leaves it open.
 */
package com.valrifen.cn.ui;

import app.api.ApiFactory;
import app.common.AppManager;
import app.common.PreferenceHelper2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bytedance.android.openliveplugin.RequestParams;
import com.valrifen.cn.R;
import com.valrifen.cn.base.BaseActivity;
import com.valrifen.cn.databinding.RfActivityPhotoDetectBinding;
import com.valrifen.cn.http.livedata.ApiResponse;
import com.valrifen.cn.http.livedata.BaseObserver;
import com.valrifen.cn.http.livedata.BaseObserverCallBack;
import com.valrifen.cn.uitls.LiveDataBus;
import com.valrifen.cn.uitls.FileUtils;
import com.valrifen.cn.uitls.ImageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;

/**
 * Loads the image from the "path" extra and saves a JPEG copy under FileUtils.SAVE_DIR. With
 * "skipCheck" it goes straight to the show screen; otherwise the saved file is first sent for face
 * detection.
 */
public class RFDetectActivity extends BaseActivity {
    public RfActivityPhotoDetectBinding binding;
    /**
     * Second-level timestamps mean two saves within the same second produce the same file name.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);
    /**
     * Read once in onCreate; when true, saveBitmap calls proceed and detect is never run.
     */
    public boolean skipCheck;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RfActivityPhotoDetectBinding.inflate(getLayoutInflater());
        skipCheck = getIntent().getBooleanExtra("skipCheck",false);
        setContentView(binding.getRoot());
        if (!TextUtils.isEmpty(getIntent().getStringExtra("path"))) {
            // Glide delivers onResourceReady on the main thread, so the file write and the
            // follow-up request both start from there.
            Glide.with(this).asBitmap().load(getIntent().getStringExtra("path")).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    binding.thirdImage.setImageBitmap(resource);
                    saveBitmap(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }
        binding.firstImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Empty until saveBitmap builds the output path; detect and proceed read it only after that.
     */
    public String filePath="";

    private void detect() {
        String imgBase64 = ImageUtils.imageToBase64(filePath);
        // An empty encoding result means no request is sent and the progress UI stays as it is.
        if (!TextUtils.isEmpty(imgBase64)) {
            HashMap<String, String> paramMap = RequestParams.of("image", imgBase64);
            // The stored "soleMark" preference is sent as openId, or an empty string when it is
            // unset.
            paramMap.put("openId", PreferenceHelper2.getPreferences("soleMark", ""));
            ApiFactory.getLoginApi().teToFaceDetect(paramMap).observe(this, new BaseObserver<>(new BaseObserverCallBack<ApiResponse>() {
                @Override
                public void onSuccess(ApiResponse apiResponse) {
                    // A response with null data changes nothing on screen and leaves the activity
                    // open.
                    if (apiResponse.getData() != null) {
                        binding.secondLayout.setVisibility(View.GONE);
                        binding.progressBar.setVisibility(View.GONE);
                        // The server message becomes the title on both the pass and the fail path.
                        binding.titleText.setText(apiResponse.getMsg());
                        //通过
                        if (apiResponse.isSuccess()) {
                            binding.secondImage.setVisibility(View.VISIBLE);
                            binding.firstLayout.setBackgroundResource(R.drawable.rf_common_success);
                            binding.firstLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    proceed();
                                }
                            });
                            // The delayed call still runs if the user has already tapped
                            // firstLayout, so proceed can run a second time.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    proceed();
                                }
                            }, 1000);
                        } else {
                            //失败
                            binding.failView.setVisibility(View.VISIBLE);
                            binding.firstLayout.setBackgroundResource(R.drawable.auth_icon_fail_bg);
                            binding.firstLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    finish();
                                }
                            });
                        }
                    }
                }

                @Override
                public void onFail(String msg) {
                    // A request error shows the message and closes the screen, with no retry.
                    super.onFail(msg);
                    showToast(msg);
                    finish();
                }
            }));
        }
    }

    private void proceed() {
        // Observers of "DETECT_SUCCESS", such as RFFaceCompareActivity, which finishes on it,
        // receive the saved path before the next screen is chosen.
        LiveDataBus.get().with("DETECT_SUCCESS").postValue(filePath);
        Intent intent = null;
        // Any type other than "video" leads to the photo show screen.
        String fileType = getIntent().getStringExtra("type");
        if (fileType.equals("video")) {
            // When AppManager.isAddActivity reports the target screen, intent stays null, so no
            // new screen starts and the path reaches that screen only through the LiveDataBus
            // post.
            if (!AppManager.getAppManager().isAddActivity(VideoShowActivity.class)) {
                intent = new Intent(RFDetectActivity.this, VideoShowActivity.class);
            }
        } else {
            if (!AppManager.getAppManager().isAddActivity(PhotoShowActivity.class)) {
                intent = new Intent(RFDetectActivity.this, PhotoShowActivity.class);
            }
        }
        if (intent != null) {
            intent.putExtra("path", filePath);
            startActivity(intent);
        }
        // Finish runs whether or not a screen was started, so this screen never stays beneath the
        // show screen.
        finish();
    }


    private void saveBitmap(Bitmap bitmap) {
        if (null != bitmap) {
            FileOutputStream fos = null;
            try {
                // The name takes the form SAVE_DIR/IMG-yyyy-MM-dd-HH-mm-ss.jpg and overwrites any
                // file already at that path.
                filePath = FileUtils.SAVE_DIR + "/IMG-" + dateFormat.format(System.currentTimeMillis()) + ".jpg";
                File file = new File(filePath);
                fos = new FileOutputStream(file);
                //按720宽度等比缩放
                if (getIntent().getBooleanExtra("needResize", false)) {
                    // The height keeps the aspect ratio using integer arithmetic: a 1080x1920
                    // bitmap becomes 720 x (720*1920/1080) = 720x1280.
                    Bitmap resizeBitmap = Bitmap.createScaledBitmap(bitmap, 720, 720 * bitmap.getHeight() / bitmap.getWidth(), true);
                    if (null != resizeBitmap) {
                        resizeBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    }
                } else {
                    // Unresized images are written at JPEG quality 90, while resized ones use 100.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                }
                // Detect and proceed run inside this try, so exceptions from them, like write
                // errors, are caught and ignored, and the screen stays open.
                if (file.exists()) {
                    if (!skipCheck) {
                        detect();
                    } else{
                        proceed();
                    }

                }

            } catch (Exception e) {
            } finally {
                // Closing in finally releases the stream whether compress or the follow-up steps
                // threw or not.
                if (null != fos) {
                    try {
                        fos.flush();
                        fos.close();
                    } catch (Exception e) {
                    }
                }

            }

        }
    }

}
