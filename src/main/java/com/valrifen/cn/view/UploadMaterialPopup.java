/*
 * Shows a frameless dialog where the user agrees to terms, enters a name and an 18-character ID
 * number, then picks one photo or video. That file is uploaded to Tencent COS and reported to the
 * backend. Control runs from the submit click to chooseVideo (permission, then album picker), then
 * to upload (fetch temporary COS credentials and object key), then to uploadFile (COS transfer),
 * then to postVideoUrl (send type, link and ID). The picked path, the material type and the ID
 * number are kept in fields between these asynchronous steps. The shared loading dialog is shown
 * before the upload and dismissed on each failure callback or on final success.
 */
package com.valrifen.cn.view;

import app.dialog.LoadingDialog;

import app.common.PreferenceHelper2;
import app.common.ToastHelper;
import app.common.AppPrefs;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.huantansheng.easyphotos.EasyPhotos;
import app.api.ApiFactory;
import permission.PermissionHelper;
import com.huantansheng.easyphotos.callback.SelectCallback;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.valrifen.cn.R;
import com.valrifen.cn.bean.UploadInfo;
import com.valrifen.cn.bean.req.UploadReq;
import com.valrifen.cn.databinding.VipViewPopBinding;
import com.valrifen.cn.http.livedata.ApiResponse;
import com.valrifen.cn.http.livedata.BaseObserver;
import com.valrifen.cn.http.livedata.BaseObserverCallBack;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * 用户实名认证：填写身份证信息并上传素材
 */
public class UploadMaterialPopup extends DialogFragment {


    /**
     * Set in onCreateView, so it is null before the view is created.
     */
    public VipViewPopBinding binding;

    /**
     * Flipped by the notId icon; the pName click stops with a toast while this is false.
     */
    public boolean agreed = false;

    /**
     * Created lazily by showLoadingDialog and reused after that; released in onDestroy.
     */
    public LoadingDialog loadingDialog = null;
    /**
     * videoPath is set from the picker result and read by upload; idCard is set by the submit
     * click and sent by postVideoUrl.
     */
    public String videoPath,idCard;
    /**
     * 1 for a picked photo, 3 when the picked item's type contains "video"; postVideoUrl sends it
     * as a string.
     */
    public int materialType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog's window exists by then; it replaces the window
        // background with alertColor.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.alertColor)));
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a parent; the root becomes the dialog's content view.
        binding = VipViewPopBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 切换是否同意条款
        binding.notId.setOnClickListener(v -> {
            agreed = !agreed;
            if(agreed){
                binding.notId.setImageResource(R.drawable.ic_checked);
            }else{
                binding.notId.setImageResource(R.drawable.ic_unchcek);
            }
        });
        binding.closeId.setOnClickListener(v->{
            dismiss();
        });

        // An IS_AUTH value of 0, which is also the default when unset, shows the name and ID
        // fields and makes the submit click run the checks. Any other value hides them, and the
        // click then ends after the agreement check without starting a pick.
        boolean is_imgAuth = PreferenceHelper2.getPreferences("IS_AUTH",0)==0;
        if(is_imgAuth){
            binding.pWechat.setVisibility(View.VISIBLE);
            binding.etName.setVisibility(View.VISIBLE);
        }else {
            binding.pWechat.setVisibility(View.GONE);
            binding.etName.setVisibility(View.GONE);
        }

        binding.pName.setOnClickListener(v->{
            if(!agreed){
                ToastHelper.showToast("请先阅读并同意条款");
                return;
            }
            if(is_imgAuth){
                // The name is only required to be non-empty.
                if(TextUtils.isEmpty(binding.etName.getText().toString())){
                    ToastHelper.showToast("请输入真实名字信息");
                    return;
                }
                // Stored before the checks, but only a value that passes them reaches chooseVideo;
                // postVideoUrl later reads it from this field.
                idCard = binding.pWechat.getText().toString();
                if(TextUtils.isEmpty(idCard)){
                    ToastHelper.showToast("请输入身份证号码信息");
                    return;
                }
                if(!isValidId(idCard)){
                    ToastHelper.showToast("请输入正确的身份证号");
                    return;
                }


                chooseVideo();
            }

        });
    }


    /**
     * Builds a COS client for uploadInfo's region over HTTPS and uploads the local file to the
     * bucket under uploadPath. It reports either accessUrl or an error message through callback. A
     * new service and TransferManager are created on each call, and the callback runs on the
     * thread the COS listener uses, so callers post back to the main thread as upload does.
     */
    private void uploadFile(UploadInfo uploadInfo,String uploadPath,String localFilePath,UploadCallback callback) {

        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .setRegion(uploadInfo.getRegion())
                .isHttps(true)
                .builder();
        // 初始化 COS Service
        CosXmlService cosXmlService = new CosXmlService(requireActivity(), serviceConfig, new BasicLifecycleCredentialProvider() {
            // Credentials are the temporary id, key and session token from uploadInfo. Their
            // expiry is the server's current UTC seconds plus 6000, for example 1000 becomes 7000,
            // which is 100 minutes later.
            @Override
            public QCloudLifecycleCredentials fetchNewCredentials() {
                // 使用 SessionQCloudCredentials 来构建凭证
                return new SessionQCloudCredentials(uploadInfo.getTmpSecretId(),
                        uploadInfo.getTmpSecretKey(),
                        uploadInfo.getSessionToken(),
                        uploadInfo.getCurrentUtcSeconds().intValue() + 6000);
            }
        });

        // 初始化 TransferConfig
        TransferConfig transferConfig = new TransferConfig.Builder().build();

        // 初始化 TransferManager
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);

        String bucket = uploadInfo.getBucketName(); // 存储桶名称
        String cosPath = uploadPath; // 上传路径
        String srcPath = localFilePath; // 本地文件路径

        // 创建 PutObjectRequest
        PutObjectRequest putObjectRequest = new PutObjectRequest(bucket, cosPath, srcPath);

        // 开始上传
        COSXMLUploadTask cosxmlUploadTask = transferManager.upload(putObjectRequest, null);

        // 设置回调
        cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                // An upload task's result is a COSXMLUploadTaskResult, whose accessUrl is what the
                // caller receives.
                COSXMLUploadTask.COSXMLUploadTaskResult uploadResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                // 回调成功结果
                callback.onSuccess(uploadResult.accessUrl);
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                // 回调错误信息
                String errorMessage = (clientException != null) ? clientException.getMessage() : serviceException.getHttpMessage();
                if (clientException != null) {
                    clientException.printStackTrace();
                } else {
                    serviceException.printStackTrace();
                }
                callback.onFail(errorMessage);
            }
        });
    }




    /**
     * Pauses GSY video playback and asks the backend for temporary COS credentials for a name
     * built as "rongfa/" plus the open id, a 14-digit yyyyMMddHHmmss stamp and ".mp4", whatever
     * type was picked. It then uploads videoPath and passes the resulting URL to postVideoUrl.
     */
    private void upload() {
        GSYVideoManager.onPause();
        UploadReq uploadReq = new UploadReq();
        uploadReq.setFileName("rongfa/" + AppPrefs.getOpenId() + TimeUtils.getNowTimeStr("yyyyMMddHHmmss") + ".mp4");

        // Observed with the fragment itself as lifecycle owner, so callbacks stop once the
        // fragment is destroyed.
        ApiFactory.getLoginApi().getUploadTempKey(uploadReq).observe(this, new BaseObserver<>(new BaseObserverCallBack<ApiResponse<UploadInfo>>() {
            @Override
            public void onFail(String error) {
                super.onFail(error);
                dismissDialog();
                ToastHelper.showToast(error);
            }

            @Override
            public void onSuccess(ApiResponse<UploadInfo> data) {
                if (data.getData() != null) {
                    // The object path is the key returned by the server, not the requested file
                    // name.
                    uploadFile(data.getData(), data.getData().getKey(), videoPath, new UploadCallback() {
                        @Override
                        public void onSuccess(String url) {
                            // The COS listener may run off the main thread, so the URL is handed
                            // to the main thread before LiveData is observed. Once the dialog's
                            // view is gone (for example after a rotation) nothing is observed.
                            new Handler(Looper.getMainLooper()).post(() -> {
                                if (getView() != null) {
                                    postVideoUrl(url);
                                }
                            });
                        }

                        @Override
                        public void onFail(String error) {
                            // Posted to the main thread because it touches the loading dialog and
                            // shows a toast.
                            new Handler(Looper.getMainLooper()).post(() -> {
                                dismissDialog();
                                ToastHelper.showToast(error);
                            });
                        }
                    });
                } else {
                    // A response without data is treated as a failed upload.
                    dismissDialog();
                    ToastHelper.showToast("上传失败");
                }
            }
        }));
    }
    private boolean isValidPhoneNumber(String phone) {
        if (phone == null || phone.isEmpty()) {
            return false;
        }
        String regex = "^1[3-9]\\d{9}$";
        return Pattern.matches(regex, phone);
    }
    /**
     * Accepts only the 18-character form: six digits starting 1–9, a year 18xx, 19xx or 20xx, a
     * month 01–12, a day matched as 01–31, three digits and a final digit, X or x. For example, a
     * birth part of 19900307 passes, while 19901307 fails on month 13. Only the form is checked.
     */
    private boolean isValidId(String id) {
        if (id == null || id.isEmpty()) {
            return false;
        }
        String regex = "^[1-9]\\d{5}(18|19|20)\\d{2}((0[1-9])|(1[0-2]))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$";
        return Pattern.matches(regex, id);
    }

    private void chooseVideo() {

        // The camera permission is requested before the picker opens; on refusal nothing further
        // happens and no loading dialog is shown.
        PermissionHelper.applyCameraPermission(requireActivity(), new PermissionHelper.PermissionCallback() {
            @Override
            public void requestPermissionSuccess() {
                // complexSelector with counts of 1 limits the picker to a single item, with videos
                // enabled.
                EasyPhotos.createAlbum(requireActivity(), false, false, GlideEngine.Companion.getInstance())
                        .complexSelector(true, 1, 1)
                        .setVideo(true)
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                // An empty result leaves every field unchanged. Otherwise the
                                // first item's path and type are stored before the loading dialog
                                // and upload start.
                                if (photos.size() > 0) {
                                    videoPath = photos.get(0).path;
                                    materialType = 1;
                                    if(photos.get(0).type.contains("video")){
                                        materialType = 3;
                                    }

                                    showLoadingDialog("开始上传素材");

                                    upload();
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }

            @Override
            public void requestPermissionFail(Map<String, Boolean> permissionMap) {
                // 部分权限授权失败回调
            }
        });

    }

    /**
     * Sends materialType as "1" or "3", the COS URL as link, and idCard. It is observed with the
     * view lifecycle owner, which is why upload checks getView before calling it. On success it
     * closes the loading dialog and this popup, then shows the server's message.
     */
    private void postVideoUrl(String url) {
        Map<String, String> param = new HashMap<>();
        param.put("materialType", materialType + "");
        param.put("link", url);
        param.put("idCard", idCard);

        ApiFactory.getLoginApi().userUploadFaceMaterial(param).observe(getViewLifecycleOwner(), new BaseObserver<>(new BaseObserverCallBack<ApiResponse>() {
            @Override
            public void onFail(String error) {
                super.onFail(error);
                dismissDialog();
                ToastHelper.showToast(error);
            }

            @Override
            public void onSuccess(ApiResponse data) {
                dismissDialog();
                dismiss();
                ToastHelper.showToast(data.getMsg());
            }
        }));
    }

    /**
     * The message is used only when the dialog is first created; later calls show the existing
     * dialog with its original text. It cannot be cancelled, so the user cannot dismiss it
     * mid-upload.
     */
    public void showLoadingDialog(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity(), msg);
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
        }

        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    /**
     * Does nothing when no dialog was created or it is already hidden, so each failure path can
     * call it unconditionally.
     */
    public void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed and dropped so the loading dialog does not outlive the fragment.
        if(this.loadingDialog != null) {
            this.loadingDialog.dismiss();
            this.loadingDialog = null;
        }
    }

    /**
     * Result contract for uploadFile: onSuccess receives the COS access URL despite its parameter
     * name, and onFail receives an error message.
     */
    public interface UploadCallback {
        void onSuccess(String key);
        void onFail(String error);
    }


}
