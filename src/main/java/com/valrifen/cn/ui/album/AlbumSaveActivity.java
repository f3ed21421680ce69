/*
 * Shows the items of an AlbumResult in a banner and saves or shares the one on screen. start()
 * puts the result in a static field before launch, onCreate reads it, and the page listener keeps
 * position and the cover image in step with the banner. When showWatermark is on, save and share
 * render bottomLayout to a JPEG in FileUtils.SAVE_DIR. Otherwise, or when that capture fails,
 * downLoadFile fetches the current item's image URL into the same directory. Both paths set
 * imagePath before calling savaImg or shareImg, which read it, and the watermark toggle writes to
 * AppConfig and reports the new value to the server.
 */
package com.valrifen.cn.ui.album;

import app.api.ApiFactory;
import common.DownloadCallback;
import app.common.HttpDownloader;
import app.common.ToastHelper;

import com.valrifen.cn.uitls.FileUtils;

import naming.FileNameGenerator;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bytedance.android.openliveplugin.RequestParams;
import com.valrifen.cn.R;
import com.valrifen.cn.base.BaseActivity;
import com.valrifen.cn.bean.AlbumResult;
import com.valrifen.cn.databinding.ActivityAlbumSaveBinding;
import com.valrifen.cn.event.AppConfig;
import com.valrifen.cn.http.livedata.ApiResponse;
import com.valrifen.cn.http.livedata.BaseObserver;
import com.valrifen.cn.http.livedata.BaseObserverCallBack;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.Call;

public class AlbumSaveActivity extends BaseActivity {

    public ActivityAlbumSaveBinding binding;

    /**
     * Set by start() before the activity launches. onCreate closes the screen when it is null, so
     * open this screen only through start().
     */
    public static AlbumResult albumResult;
    /**
     * True makes save and share capture bottomLayout; false makes them download the plain image
     * URL. onCreate overwrites it from AppConfig, so the initial value only holds until then.
     */
    public boolean showWatermark = true;
    /**
     * Gives capture names of the form IMG-<timestamp>.jpg, to the second. Two captures in the same
     * second get the same path, so the later write replaces the earlier file.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);

    /**
     * Index of the banner page on screen. It starts at 0, so onCreate loads the first item into
     * coverImage, and downLoadFile uses it to pick the URL.
     */
    public int position;


    /**
     * Absolute path of the file last written or downloaded. savaImg and shareImg read it, so it
     * must be set before either runs.
     */
    public String imagePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (albumResult == null) {
            finish();
            return;
        }
        binding = ActivityAlbumSaveBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        // The stored flag records removal, so it is inverted: removal on means showWatermark is
        // false.
        showWatermark = !AppConfig.INSTANCE.isRemoveWaterMark();


        // 显示水印
        if (showWatermark) {
            binding.iconImage.setImageResource(R.mipmap.rf_toggle_open);
            binding.cancelImage.setVisibility(View.VISIBLE);
        } else {
            binding.iconImage.setImageResource(R.mipmap.rf_toggle_closed);
            binding.cancelImage.setVisibility(View.GONE);
        }

        binding.confirmLayout.setOnClickListener(this::clickWatermarkToggle);
        binding.cancelLayout.setOnClickListener(this::clickShare);
        binding.selectLayout.setOnClickListener(this::clickSave);
        binding.previewImage.setOnClickListener(this::clickClose);

        binding.banner.setAdapter(new ResultBannerAdapter(this, albumResult.getItems()))
                .addBannerLifecycleObserver(this)//添加生命周期观察者
                .isAutoLoop(false)
                .setIndicator(new CircleIndicator(this))
                .setIndicatorNormalColor(Color.parseColor("#CAD1E3"))
                .setIndicatorSelectedColor(Color.parseColor("#5FB8B4"))
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Recording the page here makes save and share act on the image on screen
                        // rather than on the first item.
                        AlbumSaveActivity.this.position = position;
                        Glide.with(AlbumSaveActivity.this)
                                .load(albumResult.getItems().get(AlbumSaveActivity.this.position).getImageUrl())
                                .into(binding.coverImage);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
        // This guard stops an empty item list from throwing on get(0); the cover then stays blank.
        if (albumResult.getItems().size() > 0) {
            Glide.with(this)
                    .load(albumResult.getItems().get(position).getImageUrl())
                    .into(binding.coverImage);
        }

    }


    /**
     * Action 0 saves and any other value shares; only the loading text, the toast and the final
     * step differ. It runs when the watermark is off or when the capture of bottomLayout fails.
     */
    private void downLoadFile(int action) {

        // With no items, position has nothing to index, so it fails early with the matching toast
        // and shows no dialog.
        if (albumResult.getItems().isEmpty()) {
            ToastHelper.showToast(action == 0 ? "保存失败" : "分享失败");
            return;
        }

        if (action == 0) {
            showLoadingDialog("保存中...");
        }else{
            showLoadingDialog("分享中...");
        }

        // The URL is read once here, so swiping the banner during the download does not change
        // which file comes back.
        String url = albumResult.getItems().get(position).getImageUrl();

        HttpDownloader.okHttpDownloadFile(
                url,
                new DownloadCallback.FileCallback(FileUtils.SAVE_DIR, FileNameGenerator.buildName(dateFormat, new StringBuilder(), ".jpg")) {
                    @Override
                    public void onProgress(float progress, long total) {

                    }

                    @Override
                    public void onResponse(File response) {
                        // Dismissing first means the dialog closes even when response is null, a
                        // case that shows no toast.
                        dismissDialog();

                        if (response != null) {
                            dismissDialog();
                            // If the file is missing after the download, it counts as failure and
                            // gets the same toast as onFailure.
                            if (response.exists()) {
                                imagePath = response.getAbsolutePath();

                                if (action == 0) {
                                    savaImg();
                                } else {
                                    shareImg();
                                }
                            } else {

                                if (action == 0) {
                                    ToastHelper.showToast("保存失败");
                                } else {
                                    ToastHelper.showToast("分享失败");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        dismissDialog();
                        ToastHelper.showToast(action == 0 ? "保存失败" : "分享失败");
                    }
                }
        );


    }


    // 开/关水印
    public void clickWatermarkToggle(View v) {

        // The field is flipped first, then the icon, cancelImage and AppConfig follow it, so all
        // three agree with what save and share read.
        showWatermark = !showWatermark;
        if (showWatermark) {
            // 显示水印
            binding.iconImage.setImageResource(R.mipmap.rf_toggle_open);
            binding.cancelImage.setVisibility(View.VISIBLE);
        } else {
            // 关闭水印
            binding.iconImage.setImageResource(R.mipmap.rf_toggle_closed);
            binding.cancelImage.setVisibility(View.GONE);
        }

        // Storing the inverse keeps the AppConfig flag meaning removal, which matches how onCreate
        // reads it on the next launch.
        AppConfig.INSTANCE.setRemoveWaterMark(!showWatermark);

        // 修改水印
        modifyUserAppSwitch();
    }

    // 分享
    public void clickShare(View view) {

        // With the watermark on, the shared image is bottomLayout as drawn on screen, not the
        // downloaded original. Each failure on that path falls back to downloading the plain
        // image.
        if (showWatermark) {

            // The drawing cache must be enabled and built before getDrawingCache can return the
            // rendered bitmap; it returns null when the view cannot be drawn.
            binding.bottomLayout.setDrawingCacheEnabled(true);
            binding.bottomLayout.buildDrawingCache();
            Bitmap bitmap = binding.bottomLayout.getDrawingCache();
            if (bitmap != null) {
                try {
                    // The file goes straight into FileUtils.SAVE_DIR, named IMG- plus the
                    // dateFormat timestamp plus .jpg.
                    String imageName = FileUtils.SAVE_DIR + "/IMG-" +
                            dateFormat.format(System.currentTimeMillis()) +
                            ".jpg";

                    File imageFile = new File(imageName);
                    FileOutputStream fos = new FileOutputStream(imageFile);
                    // 100 is the highest JPEG quality setting.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

                    if (imageFile.exists()) {
                        imagePath = imageFile.getAbsolutePath();
                        shareImg();
                    } else {
                        // 下载
                        downLoadFile(1);
                    }

                    fos.flush();
                    fos.close();
                } catch (Exception e) {
                    // 下载
                    downLoadFile(1);
                }

            } else {
                // 下载
                downLoadFile(1);
            }
        } else {
            // 下载
            downLoadFile(1);
        }

    }

    // 保存
    public void clickSave(View v) {

        // Same capture-then-fallback flow as clickShare, ending in savaImg or downLoadFile(0)
        // instead.
        if (showWatermark) {
            binding.bottomLayout.setDrawingCacheEnabled(true);
            binding.bottomLayout.buildDrawingCache();

            Bitmap bitmap = binding.bottomLayout.getDrawingCache();
            if (bitmap != null) {
                try {

                    String imageName = FileUtils.SAVE_DIR + "/IMG-" +
                            dateFormat.format(System.currentTimeMillis()) +
                            ".jpg";

                    File imageFile = new File(imageName);
                    FileOutputStream fos = new FileOutputStream(imageFile);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);


                    if (imageFile.exists()) {
                        imagePath = imageFile.getAbsolutePath();
                        savaImg();
                    } else {
                        // 下载
                        downLoadFile(0);
                    }
                    fos.flush();
                    fos.close();

                } catch (Exception e) {
                    // 下载
                    downLoadFile(0);
                }

            } else {
                // 下载
                downLoadFile(0);
            }
        } else {

            // 下载
            downLoadFile(0);
        }

    }

    // 关闭
    public void clickClose(View v) {
        finish();
    }

    // 修改用户应用开关
    private void modifyUserAppSwitch() {

        // RequestParams.of starts the map with the "index" entry. switchValue is true when the
        // watermark has just been turned off.
        HashMap<String, Object> params = RequestParams.of("index", "15");
        params.put("switchValue", !showWatermark);
        // Observed with this activity as lifecycle owner. onSuccess is empty because the local
        // state was already updated before the call.
        ApiFactory.getLoginApi().modifyUserAppSwitch(params).observe(this, new BaseObserver<>(new BaseObserverCallBack<ApiResponse<Object>>() {
            @Override
            public void onSuccess(ApiResponse<Object> response) {

            }
        }));
    }

    private void savaImg() {

        // The toast is shown without checking what copyPrivateToPicture did with the file.
        FileUtils.copyPrivateToPicture(AlbumSaveActivity.this, imagePath);
        ToastHelper.showToast("保存到相册中查看");
    }

    private void shareImg() {
        // The file must lie under a path declared for the provider whose authority is the package
        // name plus ".fileprovider", or getUriForFile throws IllegalArgumentException.
        File filePath = new File(imagePath);
        Intent imageIntent = new Intent(Intent.ACTION_SEND);
        imageIntent.putExtra(Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(
                        this, getPackageName() + ".fileprovider",
                        filePath));// 分享的内容
        imageIntent.setType("image/*");// 分享发送的数据类型
        // setFlags replaces any flags already on the Intent, so the read grant has to be added
        // after it for both to stay set.
        imageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        imageIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //添加这一句表示对目标应用临时授权该Uri所代表的文件
        startActivity(Intent.createChooser(imageIntent,
                getString(R.string.fx)));// 目标应用选择对话框的标题
    }

    /**
     * The static field is written before startActivity so onCreate finds it. A later call replaces
     * the result for any instance still reading it.
     */
    public static void start(Context context, AlbumResult result) {
        AlbumSaveActivity.albumResult = result;
        context.startActivity(new Intent(context, AlbumSaveActivity.class));
    }

}
