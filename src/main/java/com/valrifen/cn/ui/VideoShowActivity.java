/*
 * Lets a signed-in user page through video templates, pick a face photo by camera or album, and
 * turn the shown template into a face-swapped video. A new photo goes through compress and then
 * generate. That saves its path and starts upload, which gets temporary storage keys from the API,
 * sends the file to object storage and passes the resulting URL to faceVideoFusion. The fusion
 * call returns a task id, and pollTask checks it through readVideoResult on the main-thread
 * handler until a video URL arrives; downLoadFile then saves that video and opens KeepActivity.
 * currentPosition, templateList, imagePath, progressDialog and the polling fields are shared by
 * every step, and faceVideoFail is the common error exit that closes the dialog and restarts the
 * preview.
 */
package com.valrifen.cn.ui;

import app.dialog.LoadingDialog;
import app.dialog.ConfirmDialog;
import app.dialog.PhotoPickDialog;

import app.common.ActivityNavigator;
import app.common.DataCache;
import app.common.HttpDownloader;
import common.DownloadCallback;
import app.common.UserConfig;
import app.common.PreferenceHelper2;
import app.common.ToastHelper;
import app.common.AppPrefs;
import app.common.VideoCommandUtil;

import permission.PermissionHelper;

import app.api.ApiFactory;

import app.log.AppLogger;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import naming.FileNameGenerator;

import com.huantansheng.easyphotos.EasyPhotos;

import top.zibin.luban.OnCompressListener;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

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
import com.valrifen.cn.base.AppApplication;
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
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

import top.zibin.luban.Luban;

public class VideoShowActivity extends BaseActivity {
    /**
     * Pager data, wrapped in a synchronized list in onCreate; addData appends later pages to this
     * same instance, so the adapter must keep holding it rather than a copy.
     */
    public List<TempInfo.TemplateListBean> templateList;
    /**
     * Index of the page on screen; every size check against templateList uses it before reading a
     * template, so a stale index past the end skips playback and fusion instead of reading out of
     * range.
     */
    public int currentPosition;
    public ActivityEditPhoto2Binding binding;
    public VideoAdapter adapter;
    /**
     * Content URI handed to the camera as its output target; the launcher result reads the
     * captured image back through it, and a null value makes that result ignored.
     */
    public Uri photoUri;
    /**
     * Timestamp pattern passed to FileNameGenerator for photo and video file names under
     * FileUtils.SAVE_DIR.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);
    public LinearLayoutManager layoutManager;
    /**
     * Recreated each time a fusion starts; every success or failure path dismisses it, and the
     * null checks cover a failure that arrives before any fusion was started.
     */
    public LoadingDialog progressDialog;
    /**
     * Path of the local face photo; upload sends this file, so it must point at an existing file
     * before upload runs.
     */
    public String imagePath;
    /**
     * URL of the finished face-swapped video; it is reset to empty on every page change, and
     * startVideo shows the watermark view only while it is non-empty.
     */
    public String videoUrl;
    /**
     * Task id returned by the fusion call and read by pollTask on each poll.
     */
    public String taskId = "";
    /**
     * Main-thread handler that runs pollTask; onDestroy removes the pending poll before clearing
     * it.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Increased once before each result query, so the first query runs with a value of 1.
     */
    public int pollCount = 0; // 轮询计数器
    /**
     * Allows one re-upload after a specific fusion error; reset to false before each new fusion
     * attempt.
     */
    public boolean fusionRetried = false;
    /**
     * Delay before the first result query after the fusion task is accepted.
     */
    public int pollDelay = 5000; // 轮询间隔（毫秒）
    /**
     * Delay between later result queries while the task is still running.
     */
    public int retryDelay = 5000; // 轮询间隔（毫秒）
    /**
     * Polling stops once pollCount exceeds this: queries run at counts 1 to 21, and the 21st query
     * fails the job instead of posting another, so with 5000 ms spacing the wait is about 105 s
     * plus response times.
     */
    public int maxQueryCount = 20; // 最大查询次数
    public String waterMarkPath="";
    public String watermarkImagePath="";
    /**
     * Next page to ask the server for; it starts one past the "page" extra and goes up after each
     * successful load.
     */
    public int pageNum=1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Binds the layout, then wires the back button and the two action buttons; the template
        // list comes from DataCache rather than from the intent.
        super.onCreate(savedInstanceState);
        binding = ActivityEditPhoto2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleLabel.setText("制作视频");
        templateList = Collections.synchronizedList(new ArrayList<TempInfo.TemplateListBean>());
        binding.leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The pager is only built when the cache holds a list under key "1"; without it the page
        // stays empty, and the size checks in the click handlers keep them from starting a fusion.
        if (DataCache.getInstance().getData("1") != null) {
            handlerTemplateList((ArrayList<TempInfo.TemplateListBean>) DataCache.getInstance().getData("1"));

        }

        // Restores the last face photo from preferences; a stored path whose file is gone is
        // cleared, so the button later asks for a new photo instead of uploading a missing file.
        if (!TextUtils.isEmpty(PreferenceHelper2.getPreferences("PHOTO1", ""))) {
            File file = new File(PreferenceHelper2.getPreferences("PHOTO1", ""));
            if (!file.exists()) {
                PreferenceHelper2.putPreferences("PHOTO1", "");
            } else {
                imagePath = PreferenceHelper2.getPreferences("PHOTO1", "");
                Glide.with(VideoShowActivity.this).load(imagePath).transform(new CircleCrop()).placeholder(R.mipmap.default_avatar).into(binding.photoImage);
            }
        }


        // Main action: login is checked first, then VIP status or remaining points, then whether a
        // photo exists; only with all three does it start a fusion.
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PreferenceHelper2.getPreferences("isLogin", false)) {
                    ActivityNavigator.intentActivity(VideoShowActivity.this, RFSignInActivity.class);
                } else {
                    // A user without VIP and with exactly zero points is sent to VipActivity
                    // instead of generating.
                    if (!UserConfig.isVipAvailable() && AppPrefs.getPoint() == 0) {
                        startActivity(new Intent(VideoShowActivity.this, VipActivity.class));
                    } else {
                        if (!TextUtils.isEmpty(PreferenceHelper2.getPreferences("PHOTO1", ""))) {
                            // The current template must exist and have a video URL; otherwise the
                            // tap does nothing.
                            if (templateList.size() > currentPosition && !TextUtils.isEmpty(templateList.get(currentPosition).getVideoUrl())) {
                                progressDialog = new LoadingDialog(VideoShowActivity.this, "视频换脸中，请稍等");
                                // Cleared so the one-time re-upload in faceVideoFusion is
                                // available again for this attempt.
                                fusionRetried = false;
                                PicInfo picInfo = AppConfig.INSTANCE.getPicInfo();
                                // A link cached from an earlier upload lets the fusion run without
                                // uploading again; generate stores an empty link for every new
                                // photo, which forces a fresh upload.
                                if (!TextUtils.isEmpty(picInfo.getLink())) {
                                    faceVideoFusion(picInfo.getLink());
                                } else {
                                    upload();
                                }
                            }
                        } else {
                            // On the first use, a notice about camera and storage permissions must
                            // be confirmed before the chooser appears; confirming clears the
                            // first-use flag so later taps go straight to the chooser.
                            if (UserConfig.getFirstEnter()) {
                                ConfirmDialog dialog = new ConfirmDialog(VideoShowActivity.this, "相机权限：为了让用户使用本地相机拍摄。\n" +
                                        "相册以及储存：为了让用户使用本地相册导入图片，以及制作好的作品用于保存本地相册\n" +
                                        "请确保照片已获得本人授权同意", true);
                                dialog.setListerner(new ConfirmDialog.ConfirmListener() {
                                    @Override
                                    public void onOK() {
                                        UserConfig.setFirstEnter(false);
                                        showChooseDialog();
                                    }
                                });
                            } else {
                                showChooseDialog();
                            }
                        }


                    }

                }

            }
        });
        // Same login, VIP and first-use checks as the main button, but it always opens the chooser
        // to replace the photo, even when one is already saved.
        binding.changePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PreferenceHelper2.getPreferences("isLogin", false)) {
                    ActivityNavigator.intentActivity(VideoShowActivity.this, RFSignInActivity.class);
                } else {
                    if (!UserConfig.isVipAvailable() && AppPrefs.getPoint() == 0) {
                        startActivity(new Intent(VideoShowActivity.this, VipActivity.class));
                    } else {
                        if (UserConfig.getFirstEnter()) {
                            ConfirmDialog dialog = new ConfirmDialog(VideoShowActivity.this, "相机权限：为了让用户使用本地相机拍摄。\n" +
                                    "相册以及储存：为了让用户使用本地相册导入图片，以及制作好的作品用于保存本地相册\n" +
                                    "请确保照片已获得本人授权同意", true);
                            dialog.setListerner(new ConfirmDialog.ConfirmListener() {
                                @Override
                                public void onOK() {
                                    UserConfig.setFirstEnter(false);
                                    showChooseDialog();
                                }
                            });
                        } else {
                            showChooseDialog();
                        }
                    }
                }
            }
        });
    }


    private void showChooseDialog() {
        // The chooser opens only after the camera permission is granted; a refusal leaves the
        // screen unchanged with no message.
        PermissionHelper.applyCameraPermission(VideoShowActivity.this, new PermissionHelper.PermissionCallback() {
            @Override
            public void requestPermissionSuccess() {
                //选择相册或者拍照
                PhotoPickDialog picDialogNew = new PhotoPickDialog(VideoShowActivity.this, new PhotoPickDialog.PickListener() {

                    @Override
                    public void onCamera() {
                        takeCamera();
                    }

                    @Override
                    public void onGalary() {
                        // Album result comes back through onActivityResult with request code 101,
                        // which must match the case there.
                        EasyPhotos.createAlbum(VideoShowActivity.this, false, false, GlideEngine.Companion.getInstance())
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
     * Copies the cached templates into the shared list, restores the start page from the "pos"
     * extra, asks for the next server page, then builds the adapter and jumps to the start page
     * without animation.
     */
    private void handlerTemplateList(ArrayList<TempInfo.TemplateListBean> data) {
        templateList.clear();
        templateList.addAll(data);
        currentPosition = getIntent().getIntExtra("pos", 0);
        // Example: an intent with page 2 makes the first addData request ask for page 3; with no
        // extra, page 1 gives 2.
        pageNum = getIntent().getIntExtra("page", 1)+1;
        // The request is asynchronous, and the adapter assigned just below is the one notified
        // when the reply arrives.
        addData();
        adapter = new VideoAdapter(this, templateList);
        binding.photoPager.setAdapter(adapter);
        binding.photoPager.setCurrentItem(currentPosition, false);
        // ViewPager2's first child is its internal RecyclerView; its layout manager is kept so
        // startVideo can find the page view for a position.
        layoutManager = (LinearLayoutManager) ((RecyclerView) binding.photoPager.getChildAt(0)).getLayoutManager();
        binding.photoPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                super.onPageSelected(position);
                // Clearing the result URL on every page change keeps the watermark view hidden on
                // the newly shown template.
                videoUrl = "";
                startVideo();
                // Loads more when the user reaches the fifth item from the end: with 10 items,
                // selecting index 5 fetches the next page. An equality test fires once per list
                // size, because the loaded page grows the list.
                if (position == templateList.size() - 5) {
                        addData();
                }
            }
        });
    }

    /**
     * Fetches one more page of 10 templates for the "type" tab and appends it to templateList,
     * notifying only the inserted range so the current page is not rebound.
     */
    private void addData() {
        // Without a "type" extra there is no tab to page through, so the cached list is all the
        // pager shows.
        if (TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
            return;
        }
        // A null last entry stops further paging.
        if (templateList.get(templateList.size() -1) == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", pageNum+"");
        map.put("pageSize", "10");
        map.put("tabId", getIntent().getStringExtra("type"));
        ApiFactory.getLoginApi().getVideoTeTemplateList(map).observe(VideoShowActivity.this, new BaseObserver<ApiResponse<List<TempInfo.TemplateListBean>>>(new BaseObserverCallBack<ApiResponse<List<TempInfo.TemplateListBean>>>() {
            @Override
            public void onFail(String errorMsg) {
                super.onFail(errorMsg);
            }

            @Override
            public void onSuccess(ApiResponse<List<TempInfo.TemplateListBean>> data) {
                List<TempInfo.TemplateListBean> list = data.getData();
                if (list != null) {
                    // The old size is the start of the inserted range; example: 10 items plus a
                    // page of 10 notifies positions 10 to 19.
                    int origin = templateList.size();
                    for (int i = 0; i < list.size(); i++) {
                        templateList.add(data.getData().get(i));
                    }
                    // pageNum advances only when the server returned a list, so a failed or empty
                    // reply repeats the same page on the next trigger.
                    pageNum = pageNum + 1 ;
                    adapter.notifyItemRangeInserted(origin, list.size());
                }
            }
        }));
    }

    /**
     * One poll step: counts the query, then asks for the task result; readVideoResult decides
     * whether to post this runnable again.
     */
    public final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            pollCount++; // 增加轮询计数器
            readVideoResult(taskId);
        }
    };


    /**
     * The compressed copy is written to FileUtils.SAVE_DIR, and only a successful compression
     * continues to generate(). Errors are logged and the user sees a message.
     */
    private void compress(String path) {
        try {
            Luban.with(this).load(path).setTargetDir(FileUtils.SAVE_DIR).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(File file) {
                    // Replaces the original path with the compressed copy's path, so the saved
                    // preference and the upload both use the smaller file.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 refreshes the cached user info whatever the result code, so points and
        // VIP state are current after returning from that screen.
        if (requestCode == 1) {
            getUserInfo();
        }
        // -1 is RESULT_OK; cancelled pickers are ignored.
        if (-1 == resultCode) {
            switch (requestCode) {
                case 101:
                    //选择相册返回

                    ArrayList<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                    // Only the first returned photo is used and goes through compression before
                    // being saved.
                    if (photos.size() > 0) {
                        compress(photos.get(0).path);
                    }
                    break;

            }
        }

    }

    public final ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // Cleared as soon as the camera returns, pairing with takeCamera setting it before the
        // launch.
        AppApplication.skipVipCheck = false;
        if (result.getResultCode() == RESULT_OK && photoUri != null) {
            // The camera output is copied into a second timestamped file under FileUtils.SAVE_DIR,
            // and only that copy goes on to compression.
            StringBuilder builder = new StringBuilder().append(FileUtils.SAVE_DIR).append("/IMG-");
            String resultImagePath = FileNameGenerator.buildName(dateFormat, builder, ".jpg");
            try {
                FileUtils.copyFile(
                        FileUtils.getStreamFromURI(this, photoUri),
                        new FileOutputStream(resultImagePath));

                // The existence check keeps compress from running on a file the copy did not
                // produce.
                if (new File(resultImagePath).exists()) {
                    compress(resultImagePath);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    });


    private void takeCamera() {
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The FileProvider output URI is only built when some app can handle the capture intent;
        // otherwise the user gets a message and nothing is launched.
        if (openCameraIntent.resolveActivity(getPackageManager()) != null) {
            StringBuilder builder = new StringBuilder().append(FileUtils.SAVE_DIR).append("/IMG-");
            String tempPhotoPath = FileNameGenerator.buildName(dateFormat, builder, ".jpg");
            File photoFile = new File(tempPhotoPath);
            // Set for the time the camera app is in front, and cleared again in cameraLauncher
            // when the result arrives.
            AppApplication.skipVipCheck = true;
            // The authority must match the provider declared for this package, or getUriForFile
            // throws.
            photoUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile);
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            cameraLauncher.launch(openCameraIntent);
        } else
            Toast.makeText(this, "当前系统没有可用相机", Toast.LENGTH_LONG).show();
    }

    /**
     * Makes the compressed photo current: saves its path for later visits, clears the cached
     * upload link, shows the round preview, and starts a fusion right away when the template has a
     * video.
     */
    private void generate(String path) {
        imagePath = path;
        PreferenceHelper2.putPreferences("PHOTO1", path);
        // An empty link marks the photo as not yet uploaded, which the main button checks before
        // it decides to skip the upload.
        AppConfig.INSTANCE.setPicInfo(new PicInfo("", TimeUtils.getNowTimeLong()));
        Glide.with(VideoShowActivity.this).load(imagePath).transform(new CircleCrop()).placeholder(R.mipmap.default_avatar).into(binding.photoImage);

        if (templateList.size() > currentPosition && !TextUtils.isEmpty(templateList.get(currentPosition).getVideoUrl())) {
            progressDialog = new LoadingDialog(VideoShowActivity.this, "视频换脸中，请稍等");
            fusionRetried = false;
            upload();
        }
    }

    /**
     * Starts server-side face swapping of the current template with an uploaded photo URL. On
     * success it takes one point locally and schedules the first poll; on failure it chooses
     * between the VIP screen, one re-upload, or the common failure exit.
     */
    private void faceVideoFusion(String url) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userImageUrl", url);
        map.put("videoId", templateList.get(currentPosition).getId());
        ApiFactory.getLoginApi().videoInTheFace(map).observe(this, new BaseObserver<>(new BaseObserverCallBack<ApiResponse<VideoResultInfo>>() {
            @Override
            public void onFail(String errorMsg, int code) {
                super.onFail(errorMsg, code);
                // Failure code 23001 closes the dialog and sends the user to VipActivity without
                // the failure toast.
                if (code == 23001) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    Intent intent = new Intent(VideoShowActivity.this,VipActivity.class);
                    startActivity(intent);
                } else if (errorMsg.equals("数美接口调用失败") && !fusionRetried) {
                    fusionRetried = true;
                    upload();
                } else {
                    faceVideoFail(errorMsg);
                }
            }

            @Override
            public void onSuccess(ApiResponse<VideoResultInfo> data) {
                if (data.getData() != null) {
                    // The local point count is lowered only when above zero, so it never goes
                    // negative; getUserInfo later overwrites it with the server value.
                    if (AppPrefs.getPoint() > 0) {
                        AppPrefs.setPoint(AppPrefs.getPoint() - 1);
                    }
                    if (!TextUtils.isEmpty(data.getData().getTaskId())) {
                        // 开始轮询
                        pollCount = 0; // 重置轮询计数器
                        taskId = data.getData().getTaskId();
                        handler.postDelayed(pollTask, pollDelay);
                    }else{
                        faceVideoFail("生成失败,再试一下！");
                        AppLogger.error("videoInTheFace的结果data.getData().getTaskId()是空的");
                    }
                } else {
                    faceVideoFail("生成失败,再试一下！");
                    AppLogger.error("videoInTheFace的结果data.getData()是空的");
                }

            }
        }));
    }


    /**
     * Handles one poll reply. A video URL starts the download; status 5 or an unexpected error
     * fails the job; a "处理中" error or a task without a URL posts pollTask again until the query
     * budget is used up.
     */
    private void readVideoResult(String taskId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("taskId", taskId);
        ApiFactory.getLoginApi().videoInTheFaceResult(map).observe(this, new BaseObserver<>(new BaseObserverCallBack<ApiResponse<VideoResultInfo>>() {
            @Override
            public void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if ("处理中".equals(errorMsg)) {
                    // Checked after pollCount was already raised for this query, so the last retry
                    // is posted from query 20 and query 21 fails the job.
                    if (pollCount <= maxQueryCount) {
                        handler.postDelayed(pollTask, retryDelay);
                    }else{
                        faceVideoFail("生成失败,再试一下！");
                    }
                } else {
                    faceVideoFail(errorMsg);
                    // Removing the runnable drops any poll still queued, so no later reply reports
                    // the same failure again.
                    handler.removeCallbacks(pollTask);
                }
            }

            @Override
            public void onSuccess(ApiResponse<VideoResultInfo> data) {
                if (data.getData() != null) {
                    if (!TextUtils.isEmpty(data.getData().getVideoUrl())) {
                        videoUrl = data.getData().getVideoUrl();
                        downLoadFile();
                    } else {
                        // Status 5 with no URL ends polling at once; any other status without a
                        // URL counts as still running.
                        if (data.getData().getTaskStatus() == 5) {
                            faceVideoFail("生成失败,再试一下！");
                            handler.removeCallbacks(pollTask);
                        } else {
                            if (pollCount <= maxQueryCount) {
                                handler.postDelayed(pollTask, retryDelay);
                            }else{
                                faceVideoFail("生成失败,再试一下！");
                                AppLogger.error("视频换脸超出轮询次数");
                            }
                        }
                    }

                } else {
                    faceVideoFail("生成失败,再试一下！");
                    AppLogger.error("videoInTheFaceResult的结果data.getData()是空的");
                }
            }

        }));
    }

    /**
     * Common exit for every failed step: closes the dialog, restarts the template preview that
     * upload and download paused, and shows the message.
     */
    private void faceVideoFail(String msg) {
        if (progressDialog != null) progressDialog.dismiss();
        // The same size and URL check as the buttons, so a stale index just skips the preview
        // restart.
        if (templateList.size() > currentPosition && !TextUtils.isEmpty(templateList.get(currentPosition).getVideoUrl())) {
            startVideo();
        }
        ToastHelper.showToast(msg);
    }


    /**
     * Pauses playback, downloads videoUrl into FileUtils.SAVE_DIR under a timestamped .mp4 name,
     * and on success hands the local path to KeepActivity and closes this screen.
     */
    private void downLoadFile() {
        GSYVideoManager.onPause();
        String mainPath = FileUtils.SAVE_DIR;
        String fileName = FileNameGenerator.buildName(dateFormat, new StringBuilder(), ".mp4");
        HttpDownloader.okHttpDownloadFile(videoUrl, new DownloadCallback.FileCallback(mainPath, fileName) {
            @Override
            public void onFailure(Call call, Exception exception) {
                faceVideoFail("制作失败");
            }

            @Override
            public void onProgress(float progress, long total) {
            }

            @Override
            public void onResponse(File response) {
                if (response != null) {
                    if (response.exists()) {
                        // The dialog opened at fusion start stays up through polling and the
                        // download, and is closed only here or in faceVideoFail.
                        if (progressDialog != null)
                            progressDialog.dismiss();
                        Intent intent = new Intent(VideoShowActivity.this, KeepActivity.class);
                        intent.putExtra("type", "video");
                        intent.putExtra("path", response.getAbsolutePath());
                        startActivity(intent);
                        // Finishing drops this screen, so returning from KeepActivity goes to the
                        // screen before this one.
                        finish();
                    } else {
                        ToastHelper.showToast("制作失败");
                    }
                }
            }
        });
    }


    /**
     * Runs the FFmpeg command built by VideoCommandUtil with the two watermark paths; when it
     * finishes it opens KeepActivity with the video path and watermark path and closes this
     * screen, and on error it only shows a message.
     */
    private void addVideoLogo(String videoPath){
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(VideoCommandUtil.addVideoWaterMark(videoPath,watermarkImagePath,waterMarkPath))
                .subscribe(new RxFFmpegSubscriber() {
                    @Override
                    public void onFinish() {
                        if (progressDialog != null)
                            progressDialog.dismiss();
                        Intent intent = new Intent(VideoShowActivity.this, KeepActivity.class);
                        intent.putExtra("type", "video");
                        intent.putExtra("waterPath", waterMarkPath);
                        intent.putExtra("path", videoPath);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onProgress(int progress, long i1) {

                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(String s) {
                        ToastHelper.showToast("制作失败");
                    }


                });
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pausing here and resuming in onResume through startVideo keeps the preview from playing
        // while the screen is hidden.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // startVideo rebuilds the player for currentPosition, so this also restarts the preview
        // after the camera or album returns.
        startVideo();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Frees every player when the screen is no longer visible; onResume rebuilds the current
        // one.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes a queued poll so pollTask does not call the API after the screen is gone; the
        // handler is cleared after that.
        handler.removeCallbacks(pollTask);
        handler = null;
    }

    /**
     * Result of one object-storage upload: the file's access URL, or an error message.
     */
    public interface UploadCallback {
        void onFail(String errorMsg);

        void onSuccess(String fileSiteUrl);
    }

    /**
     * Builds a new storage client for each upload from the temporary credentials in uploadInfo,
     * uploads filePath under key into the returned bucket, and reports the access URL or an error
     * through callback.
     */
    private void uploadFile(UploadInfo uploadInfo, String key, String filePath, UploadCallback callback) {
        //每次需要上传时new一个service实例

        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .setRegion(uploadInfo.getRegion())
                .isHttps(true) // 使用 HTTPS 请求
                .builder();
        CosXmlService cosXmlService = new CosXmlService(this, serviceConfig, new BasicLifecycleCredentialProvider() {
            @Override
            public QCloudLifecycleCredentials fetchNewCredentials() {
                // Credential lifetime added to the server's current UTC seconds to form the expiry
                // time; example: a server time of 1000 gives an expiry of 7000.
                int duration = 6000;
                // 用接口返回的临时密钥生成凭证
                return new SessionQCloudCredentials(uploadInfo.getTmpSecretId(), uploadInfo.getTmpSecretKey(), uploadInfo.getSessionToken(), uploadInfo.getCurrentUtcSeconds().intValue() + duration);
            }
        });

        //上传文件的配置
        TransferConfig transferConfig = new TransferConfig.Builder().build();
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
        String bucket = uploadInfo.getBucketName();
        // A null upload id makes the transfer manager start a new upload rather than resume one.
        COSXMLUploadTask cosxmlUploadTask = transferManager.upload(new PutObjectRequest(bucket, key, filePath), null);
        cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                COSXMLUploadTask.COSXMLUploadTaskResult uploadResult =
                        (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                // The result is cast to the upload task's own result type to read accessUrl, the
                // address later sent to the fusion API.
                callback.onSuccess(uploadResult.accessUrl);
            }

            @Override
            public void onFail(CosXmlRequest request,
                               CosXmlClientException exception,
                               CosXmlServiceException serviceException) {
                // Prefers the client exception's message and falls back to the service exception's
                // HTTP message.
                String errMsg = "";
                if (exception != null) {
                    errMsg = exception.getMessage();
                    exception.printStackTrace();
                } else {
                    errMsg = serviceException.getHttpMessage();
                    serviceException.printStackTrace();
                }
                callback.onFail(errMsg);
            }
        });
    }


    /**
     * Pauses playback, asks the API for temporary upload credentials, then uploads imagePath; a
     * successful upload caches the URL in AppConfig and goes straight on to faceVideoFusion.
     */
    private void upload() {
        GSYVideoManager.onPause();
        UploadReq req = new UploadReq();
        // The requested name combines the user's open id with a second-resolution timestamp, but
        // the object key used for the upload is the one the server returns in the reply.
        req.setFileName("exampleco/" + AppPrefs.getOpenId() + TimeUtils.getNowTimeStr("yyyyMMddHHmmss") + ".jpg");
        ApiFactory.getLoginApi().getUploadTempKey(req).observe(this, new BaseObserver<ApiResponse<UploadInfo>>(new BaseObserverCallBack<ApiResponse<UploadInfo>>() {

            @Override
            public void onFail(String errorMsg) {
                super.onFail(errorMsg);
                faceVideoFail(errorMsg);
            }

            @Override
            public void onSuccess(ApiResponse<UploadInfo> data) {
                if (data.getData() != null) {
                    // imagePath is read when the keys arrive, so it must still point at the photo
                    // chosen for this attempt.
                    uploadFile(data.getData(), data.getData().getKey(), imagePath, new UploadCallback() {
                        @Override
                        public void onFail(String errorMsg) {
                            // Both callbacks switch to the main thread because faceVideoFusion and
                            // faceVideoFail observe LiveData with this activity and change the
                            // dialog and views.
                            runOnUiThread(() -> {
                                faceVideoFail(errorMsg);
                            });
                        }

                        @Override
                        public void onSuccess(String fileSiteUrl) {
                            runOnUiThread(() -> {
                                PicInfo pic = new PicInfo(fileSiteUrl, TimeUtils.getNowTimeLong());
                                // Caching the link lets the next tap on the main button skip the
                                // upload for this same photo.
                                AppConfig.INSTANCE.setPicInfo(pic);
                                faceVideoFusion(fileSiteUrl);
                            });
                        }
                    });
                } else {
                    faceVideoFail("生成失败,再试一下！");
                }
            }
        }));

    }


    /**
     * Restarts the preview for currentPosition: releases every player, sets a cover image, then
     * after 500 ms sets the template URL and starts looping playback, and after another 1000 ms
     * sizes the container to the video height and sets the watermark view.
     */
    private void startVideo() {
        GSYVideoManager.releaseAllVideos();
        if (templateList.size() > currentPosition) {
            ImageView thumbImageView = new ImageView(this);
            Glide.with(this).load(templateList.get(currentPosition).videoCoverUrl).into(thumbImageView);
            // The page view may not be laid out yet, for example right after setCurrentItem; the
            // cover is then skipped and only the delayed steps below try again.
            if (layoutManager.findViewByPosition(currentPosition) != null) {
                RFCustomGsyVideo gsyVideo = layoutManager.findViewByPosition(currentPosition).findViewById(R.id.video);
                gsyVideo.setThumbImageView(thumbImageView);
            }
        }

        // The 500 ms delay gives the pager time to lay out the selected page before its views are
        // looked up.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Nothing is done when the layout manager or the page view is missing when the
                // delay ends.
                if (layoutManager == null || layoutManager.findViewByPosition(currentPosition) == null) {
                    return;
                }
                // Looked up once here, so the inner 1000 ms step changes the watermark view of the
                // page that was current at this moment.
                LinearLayout waterView = layoutManager.findViewByPosition(currentPosition).findViewById(R.id.imgNew);
                if (templateList.size() > currentPosition && !TextUtils.isEmpty(templateList.get(currentPosition).getVideoUrl())) {
                    if (layoutManager.findViewByPosition(currentPosition) != null) {
                        RFCustomGsyVideo gsyVideo = layoutManager.findViewByPosition(currentPosition).findViewById(R.id.video);
                        // Only templates with a video URL get a new source; playback below still
                        // starts on any existing page view.
                        gsyVideo.setUp(templateList.get(currentPosition).getVideoUrl(), true, "");

                    }
                }
                if (templateList.size() > currentPosition) {
                    if (layoutManager.findViewByPosition(currentPosition) != null) {
                        RFCustomGsyVideo gsyVideo = layoutManager.findViewByPosition(currentPosition).findViewById(R.id.video);
                        gsyVideo.setLooping(true);//设置循环
                        gsyVideo.startPlayLogic();//开始播放
                        layoutManager.findViewByPosition(currentPosition).findViewById(R.id.video).requestFocus();//获取焦点
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Waits a second after playback starts so the player can report a
                                // video height; while the height is still 0, the layout and
                                // watermark are left unchanged.
                                int height = ((RFCustomGsyVideo) layoutManager.findViewByPosition(currentPosition).findViewById(R.id.video)).getCurrentVideoHeight();
                                if (height != 0) {
                                    RelativeLayout pv = layoutManager.findViewByPosition(currentPosition).findViewById(R.id.play_video_rl);
                                    // The player container fills the width and takes the video's
                                    // height, centred in its parent.
                                    RelativeLayout.LayoutParams pvLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
                                    pvLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                                    pv.setLayoutParams(pvLayoutParams);
                                    // The watermark shows only after a face-swapped video exists
                                    // and the "waterSwitch" preference is on; otherwise it stays
                                    // invisible but keeps its space.
                                    if (!TextUtils.isEmpty(videoUrl)) {
                                        if (PreferenceHelper2.getPreferences("waterSwitch", false)) {
                                            waterView.setVisibility(View.VISIBLE);
                                        } else {
                                            waterView.setVisibility(View.INVISIBLE);
                                        }
                                    } else {
                                        waterView.setVisibility(View.INVISIBLE);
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
     * Copies the server's level, nickname, avatar, remaining points and membership status into the
     * local preference stores, replacing the local point count changed in faceVideoFusion.
     */
    private void getUserInfo() {
        ApiFactory.getLoginApi().getUserInfo().observe(this, new BaseObserver<>(new BaseObserverCallBack<ApiResponse<Usern.UserInfoDTO>>() {

            @Override
            public void onSuccess(ApiResponse<Usern.UserInfoDTO> data) {
                if (data != null && data.getData() != null) {
                    Usern.UserInfoDTO userInfoDTO = data.getData();
                    AppPrefs.setLevel(userInfoDTO.vipLevel);
                    AppPrefs.setNickname(userInfoDTO.getNickname());
                    AppPrefs.setHeadimgurl(userInfoDTO.getAvatar());
                    AppPrefs.setPoint(userInfoDTO.getRemainNum());
                    UserConfig.setMemberStatus(userInfoDTO.getMemberStatus());
                    UserConfig.setMemberTime(userInfoDTO.getMemberExpireTimeStr());
                }
            }
        }));
    }

}
