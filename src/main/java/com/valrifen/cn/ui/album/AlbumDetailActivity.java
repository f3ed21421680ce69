/*
 * Shows one album's images and turns a user photo into a request to a bound picture service.
 * onCreate binds GetPictureService, subscribes three LiveDataBus events, and fetches the album
 * detail into a horizontal list whose selected item fills the large preview. A photo comes from
 * the camera or the EasyPhotos gallery, is compressed with Luban, and its path is saved under the
 * "PHOTO1" preference. upload then gets temporary storage credentials from the API, puts the file
 * into a Tencent COS bucket, and passes the returned URL with albumId to the service. Results come
 * back only through the LiveDataBus observers registered in onCreate.
 */
package com.valrifen.cn.ui.album;

import app.album.AlbumResultObserver;
import app.album.AlbumDetailToastObserver;
import app.album.VipObserver;
import app.api.ApiFactory;
import app.common.ActivityNavigator;
import app.common.ScreenUtils;
import app.common.UserConfig;
import app.common.PreferenceHelper2;
import app.common.ToastHelper;
import app.common.AppPrefs;
import top.zibin.luban.OnCompressListener;
import app.dialog.PhotoPickDialog;
import app.dialog.ConfirmDialog;
import app.dialog.LoadingDialog;
import app.log.AppLogger;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import permission.PermissionHelper;
import com.huantansheng.easyphotos.EasyPhotos;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.valrifen.cn.R;
import com.valrifen.cn.base.AppApplication;
import com.valrifen.cn.base.BaseActivity;
import com.valrifen.cn.bean.AlbumDetail;
import com.valrifen.cn.bean.AlbumResult;
import com.valrifen.cn.bean.PicInfo;
import com.valrifen.cn.bean.UploadInfo;
import com.valrifen.cn.bean.req.UploadReq;
import com.valrifen.cn.databinding.ActivityAlbumDetailBinding;
import com.valrifen.cn.event.AppConfig;
import com.valrifen.cn.http.livedata.ApiResponse;
import com.valrifen.cn.http.livedata.BaseObserver;
import com.valrifen.cn.http.livedata.BaseObserverCallBack;
import com.valrifen.cn.service.GetPictureService;
import com.valrifen.cn.ui.RFSignInActivity;
import com.valrifen.cn.ui.VideoShowActivity;
import com.valrifen.cn.ui.VipActivity;
import com.valrifen.cn.uitls.LiveDataBus;
import com.valrifen.cn.uitls.FileUtils;
import com.valrifen.cn.uitls.TimeUtils;
import com.valrifen.cn.view.GlideEngine;
import com.valrifen.cn.view.recyclerview.RCommonAdapter;
import com.valrifen.cn.view.recyclerview.base.RViewHolder;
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
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import top.zibin.luban.Luban;

public class AlbumDetailActivity extends BaseActivity {

    public ActivityAlbumDetailBinding binding;
    /**
     * Set by start() before the activity is launched and read in onCreate for the title. Because
     * it is static, it keeps the last values given to start().
     */
    public static String albumName;
    /**
     * Sent in the detail request and passed with every picture URL to
     * pictureService.callPictureGet, so it must be set through start() first.
     */
    public static String albumId;
    /**
     * Builds camera file names with one-second resolution, such as "IMG-yyyy-MM-dd-HH-mm-ss.jpg"
     * under FileUtils.SAVE_DIR.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);
    /**
     * Written by takeCamera as the camera's output target and read back in handleCameraResult. It
     * stays null if the camera was never launched.
     */
    public Uri photoUri;
    /**
     * Recreated by chooseOrUpload and compress. faceVideoFail and the no-network branch dismiss
     * it; the null check in faceVideoFail covers failures before either has run.
     */
    public LoadingDialog loadingDialog3;
    /**
     * Binding is asynchronous, so this stays null until PictureServiceConnection receives the
     * binder; every caller checks for null first.
     */
    public GetPictureService.PictureServiceBinder pictureService;
    public PictureServiceConnection pictureServiceConnection;
    /**
     * Registered in a field initializer because androidx requires result launchers to be
     * registered before the activity reaches STARTED.
     */
    public final ActivityResultLauncher<Intent> takePictureLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> handleCameraResult(result));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAlbumDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        pictureServiceConnection = new PictureServiceConnection();
        // BIND_AUTO_CREATE starts the service if needed. The matching unbindService is in
        // onDestroy.
        bindService(new Intent(AlbumDetailActivity.this,GetPictureService.class), pictureServiceConnection, BIND_AUTO_CREATE);
        binding.selectImage.setOnClickListener(this::backClick);
        binding.titleText.setText(albumName);
        // "PHOTO1" holds the last compressed photo's path. If that file no longer exists, the
        // preference is emptied, so a later chooseOrUpload opens the picker instead of uploading a
        // missing file.
        if(!TextUtils.isEmpty(PreferenceHelper2.getPreferences("PHOTO1",""))){
            File file = new File(PreferenceHelper2.getPreferences("PHOTO1",""));
            if(file.exists()){
                String photo =PreferenceHelper2.getPreferences("PHOTO1","");
                Glide.with(AlbumDetailActivity.this).load(photo)
                        .transform(new CircleCrop()).placeholder(R.drawable.avater).into(binding.deleteImage);
            }else{
                PreferenceHelper2.putPreferences("PHOTO1","");
            }
        }
        // Each observer is tied to this activity's lifecycle, so events stop arriving once it is
        // destroyed.
        LiveDataBus.get().with("EVENT_CREATE_FAIL", String.class).observe(AlbumDetailActivity.this,new AlbumDetailToastObserver(AlbumDetailActivity.this));
        LiveDataBus.get().with("EVENT_NO_TIMES", String.class).observe(AlbumDetailActivity.this,new VipObserver(AlbumDetailActivity.this));
        LiveDataBus.get().with("EVENT_CREATE_SUCCESSFUL", AlbumResult.class).observe(AlbumDetailActivity.this,new AlbumResultObserver(AlbumDetailActivity.this));
        binding.countText.setOnClickListener(this::checkLoginAndShow);
        binding.dateText.setOnClickListener(this::chooseOrUpload);
        binding.dividerView.setOnClickListener(this::hidePanel);
        binding.closeImage.setOnClickListener(this::requestCameraPermission);
        // Dismissed by getDetail's onFinish, whichever way the request ends.
        showLoadingDialog("加载中...");
        getDetail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbindService(pictureServiceConnection);
    }

    /**
     * Loads the album's items for albumId and binds them to albumList. An empty item list still
     * installs an empty adapter but leaves the preview image unset; a null data object leaves the
     * list untouched.
     */
    private void getDetail() {
        HashMap<String, String> params = new HashMap<>();
        params.put("albumId", albumId);
        ApiFactory.getLoginApi().getAlbumDetail(params).observe(AlbumDetailActivity.this, new BaseObserver<>(new BaseObserverCallBack<ApiResponse<AlbumDetail>>() {
            @Override
            public void onSuccess(ApiResponse<AlbumDetail> response) {
                AlbumDetail albumDetail = response.getData();
                if (albumDetail != null) {
                    // Marks the first item as chosen and loads it into backButton with corners
                    // rounded by the 16px dimension, so the preview and the checkmark agree on
                    // first display.
                    if(albumDetail.getItems().size()>0) {
                        albumDetail.getItems().get(0).isChoose = true;
                        RequestOptions options = new RequestOptions();
                        options = RequestOptions.bitmapTransform(new RoundedCorners(ScreenUtils.getDimePx(AlbumDetailActivity.this,R.dimen.dimen_16px)));
                        Glide.with(AlbumDetailActivity.this).load(albumDetail.getItems().get(0).getImageUrl()).apply(options).into(binding.backButton);
                    }
                    RCommonAdapter<AlbumDetail.ItemsBean> adapter = new RCommonAdapter<AlbumDetail.ItemsBean>(AlbumDetailActivity.this, R.layout.item_album_main_result, albumDetail.getItems()) {
                        @Override
                        public void convert(RViewHolder viewHolder, AlbumDetail.ItemsBean item, int position) {
                            AlbumDetail.ItemsBean itemsBean = item;
                            RelativeLayout frameLayout = viewHolder.getView(R.id.root_layout);
                            ImageView imageView = viewHolder.getView(R.id.imageView);
                            viewHolder.setVisible(R.id.selected_image,itemsBean.isChoose);
                            Glide.with(AlbumDetailActivity.this).load(itemsBean.getImageUrl()).into(imageView);
                            // A tap clears isChoose on every item, sets it on the tapped position,
                            // and reloads the preview. notifyDataSetChanged then rebinds all rows
                            // so exactly one selected_image is visible. For example, tapping row 2
                            // when row 0 was chosen moves the mark from 0 to 2.
                            frameLayout.setOnClickListener(v -> {
                                for(int i=0;i<albumDetail.getItems().size();i++){
                                    albumDetail.getItems().get(i).isChoose = false;
                                }
                                albumDetail.getItems().get(position).isChoose = true;
                                RequestOptions options = new RequestOptions();
                                options = RequestOptions.bitmapTransform(new RoundedCorners(ScreenUtils.getDimePx(AlbumDetailActivity.this,R.dimen.dimen_16px)));
                                Glide.with(AlbumDetailActivity.this).load(itemsBean.getImageUrl()).apply(options).into(binding.backButton);
                                notifyDataSetChanged();
                            });
                        }
                    };
                    LinearLayoutManager manager = new LinearLayoutManager(AlbumDetailActivity.this);
                    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    binding.albumList.setLayoutManager(manager);
                    binding.albumList.setAdapter(adapter);
                }
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                AlbumDetailActivity.this.dismissDialog();
            }
        }));
    }

    /**
     * Stores the name and id in the static fields instead of Intent extras, then starts the
     * activity.
     */
    public static void start(Context context,String albumname,String albumid){
        albumName = albumname;
        albumId = albumid;
        Intent intent = new Intent(context,AlbumDetailActivity.class);
        context.startActivity(intent);
    }

    /**
     * Asks the camera app to write a full-size image to a FileProvider URI and waits for the
     * result through takePictureLauncher. If no app handles ACTION_IMAGE_CAPTURE, a toast is shown
     * instead.
     */
    public void takeCamera() {
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePhotoIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile;
            photoFile = new File(FileUtils.SAVE_DIR + "/IMG-" + dateFormat.format(new Date()) + ".jpg");
            // Set before leaving for the camera and cleared at the start of handleCameraResult, so
            // it is true only while the camera app is in front.
            AppApplication.skipVipCheck = true;
            // The authority, the package name plus ".fileprovider", must match the provider
            // declared for this app or getUriForFile throws.
            photoUri = FileProvider.getUriForFile(AlbumDetailActivity.this,
                    getPackageName() + ".fileprovider", photoFile);
            takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            takePictureLauncher.launch(takePhotoIntent);
        } else {
            Toast.makeText(AlbumDetailActivity.this, "当前系统没有可用相机", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Called from the first-run consent dialog opened by chooseOrUpload. It clears the first-enter
     * flag so the dialog appears only once, then shows the picker.
     */
    public void afterFirstEnter(){
        UserConfig.setFirstEnter(false);
        showChooseDialog();
    }

    /**
     * Asks for camera permission before showing PhotoPickDialog; if permission is denied, nothing
     * happens. The gallery option selects one picture with video and GIF off, and its request code
     * 101 must match the check in onActivityResult.
     */
    private void showChooseDialog() {
        PermissionHelper.applyCameraPermission(AlbumDetailActivity.this, new PermissionHelper.PermissionCallback() {
            @Override
            public void requestPermissionSuccess() {
                new PhotoPickDialog(AlbumDetailActivity.this, new PhotoPickDialog.PickListener() {
                    @Override
                    public void onCamera() {
                        takeCamera();
                    }

                    @Override
                    public void onGalary() {
                        EasyPhotos.createAlbum(AlbumDetailActivity.this, false, false, GlideEngine.Companion.getInstance())
                                .complexSelector(true, 1, 1)
                                .setVideo(false)
                                .setGif(false)
                                .start(101);
                    }
                });
            }

            @Override
            public void requestPermissionFail(Map<String, Boolean> deniedPermissions) {

            }
        });
    }

    /**
     * Handles the camera result; any result other than RESULT_OK is ignored.
     */
    public void handleCameraResult(ActivityResult result) {
        AppApplication.skipVipCheck = false;
        if (result.getResultCode() == RESULT_OK) {
            if (photoUri != null) {
                // The copy's name is built at result time, so it is a different file from the one
                // passed as EXTRA_OUTPUT in takeCamera.
                String fileDir = FileUtils.SAVE_DIR + "/IMG-" + dateFormat.format(new Date()) + ".jpg";
                try {
                    // The photo is read back through the content URI and copied to a new
                    // timestamped file. Compression starts only if the copy exists. A
                    // FileNotFoundException is printed and the user is told the photo was not saved.
                    FileUtils.copyFile(FileUtils.getStreamFromURI(AlbumDetailActivity.this, photoUri), new FileOutputStream(fileDir));
                    File outputFile = new File(fileDir);
                    if (outputFile.exists()) {
                        compress(fileDir);
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    ToastHelper.showToast("图片保存失败，请重试");
                }
            }
        }
    }

    /**
     * Hides the panel that checkLoginAndShow reveals.
     */
    private void hidePanel(View view) {
        binding.contentLayout.setVisibility(View.GONE);
    }

    /**
     * Gates the content panel. A user who is not logged in is sent to RFSignInActivity. A
     * logged-in user without VIP and with 0 points goes to VipActivity. Otherwise the panel is
     * shown.
     */
    public void checkLoginAndShow(View view) {
        if(!PreferenceHelper2.getPreferences("isLogin",false)){
            ActivityNavigator.intentActivity(AlbumDetailActivity.this,RFSignInActivity.class);
            return;
        }
        if (!UserConfig.isVipAvailable() && AppPrefs.getPoint()==0) {
            startActivity(new Intent(AlbumDetailActivity.this, VipActivity.class));
            return;
        }
        binding.contentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Starts generation from the saved photo. On first use it shows the consent dialog. With no
     * saved photo it opens the picker. With a saved photo it reuses a cached upload URL if PicInfo
     * has one, or uploads the file first.
     */
    public void chooseOrUpload(View view) {
        if(UserConfig.getFirstEnter()){
            new ConfirmDialog(
                    AlbumDetailActivity.this,
                    "相机权限：为了让用户使用本地相机拍摄。\n" +
                            "相册以及储存：为了让用户使用本地相册导入图片，以及制作好的作品用于保存本地相册\n" +
                            "请确保照片已获得本人授权同意",
                    true
            ).setListerner(() -> afterFirstEnter());
        }else{
            if(!TextUtils.isEmpty(PreferenceHelper2.getPreferences("PHOTO1",""))){
                loadingDialog3 = new LoadingDialog(AlbumDetailActivity.this, "加载中...");
                // A non-empty link means this photo was already uploaded: upload's success stores
                // the URL here, and compress resets it to "" for a new photo.
                PicInfo picInfo = AppConfig.INSTANCE.getPicInfo();
                if(!TextUtils.isEmpty(picInfo.getLink())){
                    //调用图片服务
                    if(!UserConfig.isVipAvailable() && AppPrefs.getPoint()>0){
                        AppPrefs.setPoint(AppPrefs.getPoint() -1);
                    }
                    if (!isNetworkConnected()) {
                        showToast("当前无网络，请检查网络连接");
                        loadingDialog3.dismiss();
                        return;
                    }
                    // If the service is not bound yet, the call is skipped.
                    if(pictureService!=null){
                        pictureService.callPictureGet(albumId,picInfo.getLink());
                    }
                }else{
                    upload(PreferenceHelper2.getPreferences("PHOTO1",""));
                }

            }else{
                showChooseDialog();
            }
        }
    }

    /**
     * Same as afterFirstEnter, but reached from the closeImage consent dialog.
     */
    public void firstEnterChoose(){
        UserConfig.setFirstEnter(false);
        showChooseDialog();
    }

    public void backClick(View view) {
        finish();
    }

    /**
     * Bound to closeImage. It shows the consent dialog on first use and otherwise goes straight to
     * the picker.
     */
    public void requestCameraPermission(View view) {
        if(UserConfig.getFirstEnter()){
            new ConfirmDialog(
                    AlbumDetailActivity.this,
                    "相机权限：为了让用户使用本地相机拍摄。\n" +
                            "相册以及储存：为了让用户使用本地相册导入图片，以及制作好的作品用于保存本地相册\n" +
                            "请确保照片已获得本人授权同意",
                    true
            ).setListerner(() -> firstEnterChoose());
        }else{
            showChooseDialog();
        }
    }

    /**
     * Compresses the image at path into FileUtils.SAVE_DIR and hides the content panel while
     * working.
     */
    private void compress(String path) {
        loadingDialog3 = new LoadingDialog(AlbumDetailActivity.this, "加载中...");
        binding.contentLayout.setVisibility(View.GONE);
        try {
            // On success the compressed file's path replaces "PHOTO1" and is uploaded. Compression
            // errors are logged, the dialog is dismissed and the user sees a message.
            Luban.with(AlbumDetailActivity.this)
                    .load(path)
                    .setTargetDir(FileUtils.SAVE_DIR)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            PreferenceHelper2.putPreferences("PHOTO1",file.getAbsolutePath());
                            // Clears the cached link, so chooseOrUpload will upload this new photo
                            // rather than reuse the previous photo's URL.
                            AppConfig.INSTANCE.setPicInfo(new PicInfo("", TimeUtils.getNowTimeLong()));
                            upload(file.getAbsolutePath());
                        }

                        @Override
                        public void onError(Throwable e) {
                            AppLogger.error(e.toString());
                            faceVideoFail("图片处理失败，请重试");
                        }
                    }).launch();
        } catch (Exception e) {
            AppLogger.error(e.getMessage());
        }
    }

    /**
     * Pauses any playing video, then asks the API for temporary upload credentials. The requested
     * file name is "yuanhe/" plus the openId and a yyyyMMddHHmmss timestamp with no separator,
     * ending in ".jpg". The object key actually used comes from the response's getKey.
     */
    private void upload(String path) {
        GSYVideoManager.onPause();
        UploadReq uploadReq = new UploadReq();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("yuanhe/").append(AppPrefs.getOpenId());
        stringBuilder.append(TimeUtils.getNowTimeStr("yyyyMMddHHmmss")).append(".jpg");
        uploadReq.setFileName(stringBuilder.toString());
        ApiFactory.getLoginApi().getUploadTempKey(uploadReq).observe(AlbumDetailActivity.this, new BaseObserver<>(new BaseObserverCallBack<ApiResponse<UploadInfo>>() {
            @Override
            public void onSuccess(ApiResponse<UploadInfo> stringApiResponse) {
                if (stringApiResponse.getData() != null) {
                    uploadFile(stringApiResponse.getData(), stringApiResponse.getData().getKey(), path, new VideoShowActivity.UploadCallback() {
                        @Override
                        public void onSuccess(String url) {
                            // COS callbacks may arrive off the main thread, so preference, PicInfo
                            // and service updates are posted to the UI thread. Storing the URL
                            // lets a later chooseOrUpload skip re-uploading.
                            runOnUiThread(() -> {
                                if (!UserConfig.isVipAvailable() && AppPrefs.getPoint()>0) {
                                    AppPrefs.setPoint(AppPrefs.getPoint() -1);
                                }
                                AppConfig.INSTANCE.setPicInfo(new PicInfo(url, TimeUtils.getNowTimeLong()));
                                if (pictureService != null) {
                                    pictureService.callPictureGet(albumId,url);
                                }
                            });
                        }

                        @Override
                        public void onFail(String msg) {
                            runOnUiThread(() -> faceVideoFail(msg));
                        }
                    });
                } else {
                    // A successful response without data is treated as a failure: the dialog
                    // closes and a message is shown.
                    faceVideoFail("生成失败,再试一下！");
                }
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
                faceVideoFail(error);
            }
        }));
    }

    /**
     * Common failure path for compression, credential and upload errors: it closes loadingDialog3
     * if one exists, then toasts the message.
     */
    private void faceVideoFail(String msg) {
        if (loadingDialog3 != null) {
            loadingDialog3.dismiss();
        }
        ToastHelper.showToast(msg);
    }

    /**
     * Uploads the local file at uploadPath to the bucket and region in upinfo over HTTPS, using
     * the server's temporary session credentials. The result arrives asynchronously through
     * callback, which receives the object's access URL or an error message.
     */
    private void uploadFile(UploadInfo upinfo, String key, String uploadPath, VideoShowActivity.UploadCallback callback) {
        CosXmlServiceConfig config = new CosXmlServiceConfig.Builder()
                .setRegion(upinfo.getRegion())
                .isHttps(true)
                .builder();
        CosXmlService cosXmlService = new CosXmlService(this, config, new BasicLifecycleCredentialProvider() {
            @Override
            public QCloudLifecycleCredentials fetchNewCredentials() {
                // The expiry passed to the SDK is the server-reported current UTC seconds plus
                // 6000. If the server reports 1000, for example, the credentials count as valid
                // until 7000.
                return new SessionQCloudCredentials(upinfo.getTmpSecretId(), upinfo.getTmpSecretKey(),
                        upinfo.getSessionToken(), upinfo.getCurrentUtcSeconds().intValue() + 6000);
            }
        });
        // 初始化 TransferConfig
        TransferConfig transferConfig = new TransferConfig.Builder().build();
        //初始化 TransferManager
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
        String bucket = upinfo.getBucketName();
        String cosObjectKey = key;
        String srcPath = uploadPath;
        PutObjectRequest putObjectRequest = new PutObjectRequest(bucket, cosObjectKey, srcPath);
        // 设置成员操作结果回调接口
        COSXMLUploadTask uploadTask = transferManager.upload(putObjectRequest, null);
        uploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                // The transfer manager's upload result has the COSXMLUploadTaskResult type, whose
                // accessUrl is passed on as the image URL.
                COSXMLUploadTask.COSXMLUploadTaskResult uploadTaskResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                callback.onSuccess(uploadTaskResult.accessUrl);
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                // 打印错误详情
                String errorMessage;
                // The SDK reports either a client-side exception or a service exception. The
                // client message is preferred; otherwise the service's HTTP message is used.
                if (clientException != null) {
                    clientException.printStackTrace();
                    errorMessage = clientException.getMessage();
                } else {
                    serviceException.printStackTrace();
                    errorMessage = serviceException.getHttpMessage();
                }
                callback.onFail(errorMessage);
            }
        });
    }

    /**
     * Reports whether an active network exists and is connected. It is used only before the
     * cached-URL call in chooseOrUpload.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        return manager.getActiveNetworkInfo() != null && manager.getActiveNetworkInfo().isConnected();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 如果请求码和结果码匹配。
        if (-1 == resultCode && requestCode == 101) {
            // 返回已选择的图片数据。
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            // Only the first selected photo is used; it takes the same compress-and-upload path as
            // a camera photo.
            if(resultPhotos.size()>0){

                Photo photo = resultPhotos.get(0);
                compress(photo.path);
            }
        }
    }

    /**
     * Receives the binder of the service bound in onCreate. A disconnect leaves pictureService
     * unchanged.
     */
    public class PictureServiceConnection implements ServiceConnection{

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            pictureService = (GetPictureService.PictureServiceBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }

}
