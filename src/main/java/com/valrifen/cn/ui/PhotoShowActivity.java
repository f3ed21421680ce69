/*
 * Runs one face-swap job at a time as a chain of async callbacks: each step starts the next only
 * on success, and failures end in facePhotoFail. The steps share state through fields: imagePath
 * and the "PHOTO1" preference hold the face photo, AppConfig's PicInfo caches its uploaded link,
 * and currentPosition picks the template. taskId and pollCount drive polling on the main-thread
 * handler, and resultUrl, waterPath and imageHeight feed the final KeepActivity intent. Template
 * pages are appended from the server as the user nears the end of the pager.
 */
package com.valrifen.cn.ui;

import app.api.ApiFactory;
import app.common.ActivityNavigator;
import app.common.AppPrefs;
import app.common.DataCache;
import app.common.HttpDownloader;
import app.common.PreferenceHelper2;
import app.common.ScreenUtils;
import app.common.ToastHelper;
import app.common.UserConfig;
import app.dialog.ConfirmDialog;
import app.dialog.PhotoPickDialog;
import app.log.AppLogger;
import common.DownloadCallback;
import naming.FileNameGenerator;
import permission.PermissionHelper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.valrifen.cn.base.AppApplication;
import com.valrifen.cn.base.BaseActivity;
import com.valrifen.cn.bean.ImageResultInfo;
import com.valrifen.cn.bean.PicInfo;
import com.valrifen.cn.bean.TempInfo;
import com.valrifen.cn.bean.UploadInfo;
import com.valrifen.cn.bean.req.UploadReq;
import com.valrifen.cn.databinding.RfActivityEditPhoto2Binding;
import com.valrifen.cn.event.AppConfig;
import com.valrifen.cn.http.livedata.ApiResponse;
import com.valrifen.cn.http.livedata.BaseObserver;
import com.valrifen.cn.http.livedata.BaseObserverCallBack;
import com.valrifen.cn.ui.adapter.PhotoAdapter;
import com.valrifen.cn.uitls.FileUtils;
import com.valrifen.cn.uitls.TimeUtils;
import com.valrifen.cn.view.GlideEngine;
import com.valrifen.cn.R;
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
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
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
 * The photo counterpart of VideoShowActivity: shows the photo templates (DataCache "2", extras
 * "pos", "page", "type") in a pager and swaps the user's face into the current one. The flow is:
 * pick or take a photo, compress, upload to COS, teToFaceFusion, poll photoInTheFaceResult, snapshot
 * the watermarked result, download it, then open KeepActivity.
 *
 * Views of rf_activity_edit_photo2: backButton closes, tvAddressTitle is the title, viewPager the
 * templates, photoImage the face photo, tvRightText makes, hintText changes the photo, and
 * bottomLayout (showing the result in btnFillet) is captured as the watermarked copy.
 */
public class PhotoShowActivity extends BaseActivity {
    public RfActivityEditPhoto2Binding binding;
    /**
     * Filled by handlerTemplateList and appended to by addData, which then tells the adapter which
     * range was inserted.
     */
    public List<TempInfo.TemplateListBean> templateList;
    /**
     * Index of the selected template; faceFusion reads it, so both make paths first check that it
     * is below templateList.size().
     */
    public int currentPosition;
    public PhotoAdapter adapter;
    /**
     * Content URI of the file the camera writes to; takeCamera sets it and cameraLauncher reads
     * it.
     */
    public Uri photoUri;
    /**
     * Second-resolution stamp used in the camera, snapshot and download file names.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);
    public String imagePath;
    /**
     * Set when a poll returns a result; saveImg downloads from it after the snapshot.
     */
    public String resultUrl;
    /**
     * Path of the bottomLayout snapshot. It stays unset if the capture fails, yet it is still
     * passed to KeepActivity.
     */
    public String waterPath;
    /**
     * Passed to KeepActivity; it stays 800 unless faceFusion scales it from a template with a
     * positive width.
     */
    public int imageHeight = 800;
    /**
     * recordId of the running fusion job, read by pollTask each time it fires.
     */
    public String taskId = "";
    /**
     * Bound to the main looper, so pollTask starts each LiveData observe on the UI thread, which
     * observe requires.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public int pollCount = 0; // 轮询计数器
    /**
     * Allows one re-upload when the content check fails; each new make resets it to false.
     */
    public boolean fusionRetried = false;
    public int pollDelay = 3000; // 轮询间隔（毫秒）
    public int maxQueryCount = 20; // 最大查询次数
    /**
     * Next page that addData asks for. It starts one past the caller's page and advances only when
     * a page arrives.
     */
    public int pageNum = 1;
    /**
     * Kept as a field so onDestroy can remove this same instance from btnFillet's queue.
     */
    private final Runnable saveTask = this::saveImg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RfActivityEditPhoto2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvAddressTitle.setText("制作图片");
        templateList = Collections.synchronizedList(new ArrayList<TempInfo.TemplateListBean>());
        binding.backButton.setOnClickListener(v -> finish());
        // The templates come from the in-process cache under "2". Without them the list stays
        // empty, so both make paths skip fusion because the size check fails.
        if (DataCache.getInstance().getData("2") != null) {
            handlerTemplateList((ArrayList<TempInfo.TemplateListBean>) DataCache.getInstance().getData("2"));
        }

        // A photo passed in (from the detect screen) becomes the face photo, and the link cached
        // for the previous one is dropped. Otherwise the saved one is reused while its file still exists.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("path"))) {
            PreferenceHelper2.putPreferences("PHOTO1", getIntent().getStringExtra("path"));
            AppConfig.INSTANCE.setPicInfo(new PicInfo("", 0L));
        }
        if (!TextUtils.isEmpty(PreferenceHelper2.getPreferences("PHOTO1", ""))) {
            File file = new File(PreferenceHelper2.getPreferences("PHOTO1", ""));
            if (!file.exists()) {
                // A missing file clears the stored path, so the make button falls through to
                // choosePhoto instead of uploading nothing.
                PreferenceHelper2.putPreferences("PHOTO1", "");
            } else {
                imagePath = PreferenceHelper2.getPreferences("PHOTO1", "");
                Glide.with(this).load(imagePath).transform(new CircleCrop()).placeholder(R.mipmap.default_avatar).into(binding.photoImage);
            }
        }

        binding.tvRightText.setOnClickListener(v -> {
            // Login, then VIP or remaining points, then a stored photo.
            if (!PreferenceHelper2.getPreferences("isLogin", false)) {
                ActivityNavigator.intentActivity(PhotoShowActivity.this, RFSignInActivity.class);
            } else if (!UserConfig.isVipAvailable() && AppPrefs.getPoint() == 0) {
                startActivity(new Intent(PhotoShowActivity.this, VipActivity.class));
            } else if (!TextUtils.isEmpty(PreferenceHelper2.getPreferences("PHOTO1", ""))) {
                // An out-of-range index, for example with an empty list, does nothing here: no
                // dialog and no picker.
                if (templateList.size() > currentPosition) {
                    showLoadingDialog("图片换脸中，请稍等");
                    // Reset so the content-check retry in faceFusion is available once per make.
                    fusionRetried = false;
                    PicInfo picInfo = AppConfig.INSTANCE.getPicInfo();
                    // A link cached from an earlier upload skips the upload step.
                    if (!TextUtils.isEmpty(picInfo.getLink())) {
                        faceFusion(picInfo.getLink());
                    } else {
                        upload();
                    }
                }
            } else {
                // With a login and quota but no stored photo, picking one leads through compress
                // to generate, which starts the make by itself.
                choosePhoto();
            }
        });
        // Same gates as the make button, but it always opens the picker, so the stored photo is
        // replaced.
        binding.hintText.setOnClickListener(v -> {
            if (!PreferenceHelper2.getPreferences("isLogin", false)) {
                ActivityNavigator.intentActivity(PhotoShowActivity.this, RFSignInActivity.class);
            } else if (!UserConfig.isVipAvailable() && AppPrefs.getPoint() == 0) {
                startActivity(new Intent(PhotoShowActivity.this, VipActivity.class));
            } else {
                choosePhoto();
            }
        });
    }

    /**
     * On first use the permission notice is shown before the picker; the flag is cleared once it
     * is confirmed.
     */
    private void choosePhoto() {
        if (UserConfig.getFirstEnter()) {
            ConfirmDialog dialog = new ConfirmDialog(PhotoShowActivity.this, "相机权限：为了让用户使用本地相机拍摄。\n" +
                    "相册以及储存：为了让用户使用本地相册导入图片，以及制作好的作品用于保存本地相册\n" +
                    "请确保照片已获得本人授权同意", true);
            dialog.setListerner(() -> {
                UserConfig.setFirstEnter(false);
                showChooseDialog();
            });
        } else {
            showChooseDialog();
        }
    }

    private void showChooseDialog() {
        // The picker opens only after camera permission is granted; on refusal nothing happens,
        // and the album choice is not offered either.
        PermissionHelper.applyCameraPermission(PhotoShowActivity.this, new PermissionHelper.PermissionCallback() {
            @Override
            public void requestPermissionSuccess() {
                new PhotoPickDialog(PhotoShowActivity.this, new PhotoPickDialog.PickListener() {
                    @Override
                    public void onCamera() {
                        takeCamera();
                    }

                    @Override
                    public void onGalary() {
                        // Only a single image, with no video or GIF; the choice comes back to
                        // onActivityResult under request code 101.
                        EasyPhotos.createAlbum(PhotoShowActivity.this, false, false, GlideEngine.Companion.getInstance())
                                .complexSelector(true, 1, 1).setVideo(false).setGif(false).start(101);
                    }
                });
            }

            @Override
            public void requestPermissionFail(Map<String, Boolean> map) {

            }
        });
    }

    /**
     * Replaces the list with the cached templates and opens the pager at the caller's position. So
     * "pos" and "page" have to describe where the caller's list stood.
     */
    private void handlerTemplateList(ArrayList<TempInfo.TemplateListBean> data) {
        templateList.clear();
        templateList.addAll(data);
        // pageNum starts one past the page the caller already loaded.
        currentPosition = getIntent().getIntExtra("pos", 0);
        pageNum = getIntent().getIntExtra("page", 1) + 1;
        adapter = new PhotoAdapter(this, templateList);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setCurrentItem(currentPosition, false);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPosition = position;
                // Fetches more when the fifth-from-last page is selected.
                if (position == templateList.size() - 5) {
                    addData();
                }
            }
        });
        // Asks for the next page at once, whichever page is selected.
        addData();
    }

    private void addData() {
        // Without a "type" extra there is no tab to page through.
        if (TextUtils.isEmpty(getIntent().getStringExtra("type")) || templateList.isEmpty()) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // Pages hold 10 items. A null list leaves pageNum unchanged, so the next trigger asks for
        // the same page again.
        map.put("pageNum", pageNum + "");
        map.put("pageSize", "10");
        map.put("tabId", getIntent().getStringExtra("type"));
        ApiFactory.getLoginApi().getPhotoTeTemplateList(map).observe(this, new BaseObserver<>(new BaseObserverCallBack<ApiResponse<List<TempInfo.TemplateListBean>>>() {
            @Override
            public void onSuccess(ApiResponse<List<TempInfo.TemplateListBean>> data) {
                List<TempInfo.TemplateListBean> list = data.getData();
                if (list != null) {
                    // origin is the old size, so the notified range is exactly the appended items:
                    // 10 items plus 10 more notify positions 10 to 19.
                    int origin = templateList.size();
                    templateList.addAll(list);
                    pageNum = pageNum + 1;
                    adapter.notifyItemRangeInserted(origin, list.size());
                }
            }
        }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the album selector started in showChooseDialog.
        if (RESULT_OK == resultCode && requestCode == 101) {
            // Only the first selected photo is compressed; an empty selection does nothing.
            ArrayList<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            if (photos.size() > 0) {
                compress(photos.get(0).path);
            }
        }
    }

    /**
     * Registered in a field initializer so it exists before the activity starts, as the Activity
     * Result API requires.
     */
    public final ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // Cleared on every return, whether cancelled or not, which closes the window takeCamera
        // opened.
        AppApplication.skipVipCheck = false;
        if (result.getResultCode() == RESULT_OK && photoUri != null) {
            // The camera output is read through its content URI and copied to a new IMG- file, and
            // only that copy is compressed.
            StringBuilder builder = new StringBuilder().append(FileUtils.SAVE_DIR).append("/IMG-");
            String resultImagePath = FileNameGenerator.buildName(dateFormat, builder, ".jpg");
            try {
                FileUtils.copyFile(FileUtils.getStreamFromURI(this, photoUri), new FileOutputStream(resultImagePath));
                if (new File(resultImagePath).exists()) {
                    compress(resultImagePath);
                }
            } catch (FileNotFoundException e) {
                // A failed copy only logs the stack trace; no toast appears and the flow stops.
                e.printStackTrace();
            }
        }
    });

    private void takeCamera() {
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A null result means no app handles image capture, which leads to the toast below.
        if (openCameraIntent.resolveActivity(getPackageManager()) != null) {
            StringBuilder builder = new StringBuilder().append(FileUtils.SAVE_DIR).append("/IMG-");
            File photoFile = new File(FileNameGenerator.buildName(dateFormat, builder, ".jpg"));
            // Set only for the camera round trip; the launcher callback clears it.
            AppApplication.skipVipCheck = true;
            // The authority has to match a FileProvider declared as the package name plus
            // ".fileprovider", or getUriForFile throws.
            photoUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile);
            // EXTRA_OUTPUT makes the camera write the full image to photoUri, rather than return a
            // thumbnail in the result.
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            cameraLauncher.launch(openCameraIntent);
        } else
            Toast.makeText(this, "当前系统没有可用相机", Toast.LENGTH_LONG).show();
    }

    private void compress(String path) {
        try {
            // Luban writes the compressed copy into SAVE_DIR and reports to the listener; only
            // onSuccess continues the flow.
            Luban.with(this).load(path).setTargetDir(FileUtils.SAVE_DIR).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(File file) {
                    generate(file.getAbsolutePath());
                }

                @Override
                public void onError(Throwable e) {
                    // No loading dialog is up yet, since generate shows it later, so a toast is
                    // enough.
                    AppLogger.error(e.toString());
                    ToastHelper.showToast("图片处理失败");
                }
            }).launch();
        } catch (Exception e) {
            // Errors thrown while setting up the compression are only logged.
            AppLogger.error(e.getMessage());
        }
    }

    /**
     * Stores the new photo under "PHOTO1" and makes at once with the current template. The photo
     * changed, so it is always uploaded again.
     */
    private void generate(String path) {
        imagePath = path;
        PreferenceHelper2.putPreferences("PHOTO1", path);
        AppConfig.INSTANCE.setPicInfo(new PicInfo("", TimeUtils.getNowTimeLong()));
        Glide.with(this).load(imagePath).transform(new CircleCrop()).placeholder(R.mipmap.default_avatar).into(binding.photoImage);
        // If the index is out of range, the photo is stored and shown but no make starts.
        if (templateList.size() > currentPosition) {
            showLoadingDialog("图片换脸中，请稍等");
            fusionRetried = false;
            upload();
        }
    }

    private void upload() {
        UploadReq req = new UploadReq();
        // Asks the server for a temporary key for an object named from a fixed prefix, the openId
        // and the current second.
        req.setFileName("exampleco/" + AppPrefs.getOpenId() + TimeUtils.getNowTimeStr("yyyyMMddHHmmss") + ".jpg");
        ApiFactory.getLoginApi().getUploadTempKey(req).observe(this, new BaseObserver<>(new BaseObserverCallBack<ApiResponse<UploadInfo>>() {
            @Override
            public void onFail(String errorMsg) {
                super.onFail(errorMsg);
                facePhotoFail(errorMsg);
            }

            @Override
            public void onSuccess(ApiResponse<UploadInfo> data) {
                if (data.getData() == null) {
                    facePhotoFail("生成失败,再试一下！");
                    return;
                }
                // The upload uses the key the server returned, not the name that was requested.
                uploadFile(data.getData(), data.getData().getKey(), imagePath, new VideoShowActivity.UploadCallback() {
                    @Override
                    public void onFail(String errorMsg) {
                        // Both outcomes move to the UI thread, which the dialog calls and
                        // faceFusion's observe need.
                        runOnUiThread(() -> facePhotoFail(errorMsg));
                    }

                    @Override
                    public void onSuccess(String fileSiteUrl) {
                        runOnUiThread(() -> {
                            // The uploaded link is cached, so a later make with the same photo
                            // skips straight to faceFusion.
                            AppConfig.INSTANCE.setPicInfo(new PicInfo(fileSiteUrl, TimeUtils.getNowTimeLong()));
                            faceFusion(fileSiteUrl);
                        });
                    }
                });
            }
        }));
    }

    /**
     * Uploads with the temporary key the server issued; the credentials expire at the server's UTC
     * second plus 6000.
     */
    private void uploadFile(UploadInfo uploadInfo, String key, String filePath, VideoShowActivity.UploadCallback callback) {
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .setRegion(uploadInfo.getRegion())
                .isHttps(true)
                .builder();
        CosXmlService cosXmlService = new CosXmlService(this, serviceConfig, new BasicLifecycleCredentialProvider() {
            @Override
            public QCloudLifecycleCredentials fetchNewCredentials() {
                // The expiry is 6000 seconds, or 100 minutes, past the server's current time,
                // counted on the server clock rather than the device's.
                return new SessionQCloudCredentials(uploadInfo.getTmpSecretId(), uploadInfo.getTmpSecretKey(), uploadInfo.getSessionToken(), uploadInfo.getCurrentUtcSeconds().intValue() + 6000);
            }
        });
        TransferManager transferManager = new TransferManager(cosXmlService, new TransferConfig.Builder().build());
        // Passing null as the upload ID starts a fresh upload rather than resuming one.
        COSXMLUploadTask cosxmlUploadTask = transferManager.upload(new PutObjectRequest(uploadInfo.getBucketName(), key, filePath), null);
        cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                // accessUrl is the stored object's URL, passed on as the face photo link.
                callback.onSuccess(((COSXMLUploadTask.COSXMLUploadTaskResult) result).accessUrl);
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                // The client exception's message is used when there is one; otherwise the
                // service's HTTP message is used.
                callback.onFail(exception != null ? exception.getMessage() : serviceException.getHttpMessage());
            }
        });
    }

    /**
     * Code 23001 sends the user to the VIP page; the content-check failure uploads again; any
     * other failure ends the attempt.
     */
    private void faceFusion(String url) {
        // Reads the template at currentPosition when called, including on the retry path.
        TempInfo.TemplateListBean template = templateList.get(currentPosition);
        if (template.getWidth() > 0) {
            // Scales the template to the screen width: a 1080-wide screen and a 720x1280 template
            // give 1080*1280/720 = 1920. Multiplying first keeps the integer precision, and a zero
            // width keeps the previous value without dividing by zero.
            imageHeight = ScreenUtils.getScreenWidth(this) * template.getHeight() / template.getWidth();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("userImageUrl", url);
        map.put("imageId", template.getId());
        ApiFactory.getLoginApi().teToFaceFusion(map).observe(this, new BaseObserver<>(new BaseObserverCallBack<ApiResponse<ImageResultInfo>>() {
            @Override
            public void onFail(String errorMsg, int code) {
                super.onFail(errorMsg, code);
                if (code == 23001) {
                    dismissDialog();
                    startActivity(new Intent(PhotoShowActivity.this, VipActivity.class));
                } else if ("数美接口调用失败".equals(errorMsg) && !fusionRetried) {
                    fusionRetried = true;
                    upload();
                } else {
                    facePhotoFail(errorMsg);
                }
            }

            @Override
            public void onSuccess(ApiResponse<ImageResultInfo> data) {
                if (data.getData() != null && !TextUtils.isEmpty(data.getData().recordId)) {
                    // Mirrors the server's charge locally; getUserInfo later overwrites it.
                    if (AppPrefs.getPoint() > 0) {
                        AppPrefs.setPoint(AppPrefs.getPoint() - 1);
                    }
                    // pollCount restarts for each job, and the first query waits one pollDelay,
                    // which is 3 s.
                    pollCount = 0;
                    taskId = data.getData().recordId;
                    handler.postDelayed(pollTask, pollDelay);
                } else {
                    facePhotoFail("生成失败,再试一下！");
                    AppLogger.error("teToFaceFusion的结果没有recordId");
                }
            }
        }));
    }

    public final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            // Counts before querying, so readPhotoResult sees 1 on the first query.
            pollCount++;
            readPhotoResult(taskId);
        }
    };

    /**
     * Status 5 is final; any other state without a result is asked again, up to maxQueryCount
     * times.
     */
    private void readPhotoResult(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("recordId", id);
        ApiFactory.getLoginApi().photoInTheFaceResult(map).observe(this, new BaseObserver<>(new BaseObserverCallBack<ApiResponse<ImageResultInfo>>() {
            @Override
            public void onFail(String errorMsg) {
                super.onFail(errorMsg);
                facePhotoFail(errorMsg);
                // A failed query ends the attempt and also removes any queued poll.
                handler.removeCallbacks(pollTask);
            }

            @Override
            public void onSuccess(ApiResponse<ImageResultInfo> data) {
                // Null data ends the job, and no further poll is posted.
                if (data.getData() == null) {
                    facePhotoFail("生成失败,再试一下！");
                } else if (!TextUtils.isEmpty(data.getData().result)) {
                    resultUrl = data.getData().result;
                    // The result is drawn into bottomLayout, which is then captured as the
                    // watermarked copy, as CustomizePhotoShowActivity does.
                    Glide.with(PhotoShowActivity.this).load(resultUrl).into(binding.btnFillet);
                    // Gives Glide 5 seconds to load the image; saveTask then captures whatever
                    // bottomLayout shows at that moment.
                    binding.btnFillet.postDelayed(saveTask, 5000);
                } else if (data.getData().taskStatus == 5) {
                    facePhotoFail("生成失败,再试一下！");
                    handler.removeCallbacks(pollTask);
                } else if (pollCount <= maxQueryCount) {
                    handler.postDelayed(pollTask, pollDelay);
                } else {
                    facePhotoFail("生成失败,再试一下！");
                }
            }
        }));
    }

    /**
     * Captures bottomLayout into a PNG for waterPath; the download goes on whether or not the
     * capture worked.
     */
    private void saveImg() {
        // Builds the view's drawing cache and reads it as a bitmap. getDrawingCache can return
        // null, for example for a view of zero size, and then the snapshot is skipped.
        binding.bottomLayout.setDrawingCacheEnabled(true);
        binding.bottomLayout.buildDrawingCache();
        Bitmap bitmap = binding.bottomLayout.getDrawingCache();
        if (bitmap != null) {
            File fileImage = new File(FileUtils.SAVE_DIR + "/IMG-" + dateFormat.format(System.currentTimeMillis()) + ".png");
            try (FileOutputStream out = new FileOutputStream(fileImage)) {
                // PNG is lossless, so the quality argument of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                waterPath = fileImage.getAbsolutePath();
            } catch (Exception e) {
                AppLogger.error(e.toString());
            }
        }
        downLoadFile(resultUrl);
    }

    /**
     * Saves the result under SAVE_DIR, then opens KeepActivity with it and closes this screen.
     */
    private void downLoadFile(String url) {
        // The name is built with an empty prefix, whereas the camera and snapshot names start with
        // IMG-.
        String fileName = FileNameGenerator.buildName(dateFormat, new StringBuilder(), ".jpg");
        HttpDownloader.okHttpDownloadFile(url, new DownloadCallback.FileCallback(FileUtils.SAVE_DIR, fileName) {
            @Override
            public void onFailure(Call call, Exception exception) {
                // Failure is reported on the UI thread.
                runOnUiThread(() -> facePhotoFail("制作失败"));
            }

            @Override
            public void onProgress(float progress, long total) {
            }

            @Override
            public void onResponse(File response) {
                if (response != null && response.exists()) {
                    dismissDialog();
                    Intent intent = new Intent(PhotoShowActivity.this, KeepActivity.class);
                    intent.putExtra("type", "img");
                    intent.putExtra("path", response.getAbsolutePath());
                    // Either the height scaled in faceFusion or the previous value, which is 800
                    // at first.
                    intent.putExtra("height", imageHeight);
                    // May be null if the snapshot could not be written.
                    intent.putExtra("waterPath", waterPath);
                    startActivity(intent);
                    // The screen closes only once the file exists; any other outcome leaves it
                    // open for another try.
                    finish();
                } else {
                    facePhotoFail("制作失败");
                }
            }
        });
    }

    /**
     * Common end of every failed step. It does not cancel a queued poll; the callers that need to
     * stop polling remove it themselves.
     */
    private void facePhotoFail(String msg) {
        dismissDialog();
        ToastHelper.showToast(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // No result query runs after the screen is gone.
        handler.removeCallbacks(pollTask);
        // Also drops a pending snapshot, so neither saveImg nor the download starts after the
        // screen is gone.
        binding.btnFillet.removeCallbacks(saveTask);
    }
}
