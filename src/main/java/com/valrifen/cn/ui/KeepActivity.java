/*
 * Shows a saved photo or video result, lets the user switch a watermark on or off, and copies the
 * chosen file into the device gallery. onCreate reads the type, path and waterPath extras. For
 * "img" it previews a watermarked image and a plain image with Glide. For any other type it plays
 * mediaPath in a looping ExoPlayer and sizes an overlay once layout has settled. A horizontal
 * strip of recommended templates fills templateList from the API, and tapping an item passes the
 * list through DataCache to a viewer. The waterMarkOn flag drives the preview, the toggle, the
 * save button and the server switch, and the player lives from onCreate until onDestroy.
 */
package com.valrifen.cn.ui;

import app.common.VideoCommandUtil;
import app.common.DataCache;
import app.common.ScreenUtils;
import app.common.ToastHelper;
import app.api.ApiFactory;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.valrifen.cn.R;
import com.valrifen.cn.base.BaseActivity;
import com.valrifen.cn.bean.TempInfo;
import com.valrifen.cn.databinding.RfActivitySaveSuccBinding;
import com.valrifen.cn.event.AppConfig;
import com.valrifen.cn.http.livedata.ApiResponse;
import com.valrifen.cn.http.livedata.BaseObserver;
import com.valrifen.cn.http.livedata.BaseObserverCallBack;
import com.valrifen.cn.uitls.FileUtils;
import com.valrifen.cn.view.recyclerview.RCommonAdapter;
import com.valrifen.cn.view.recyclerview.base.RViewHolder;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class KeepActivity extends BaseActivity{
    
    public RfActivitySaveSuccBinding binding;
    /**
     * Backing list for the adapter. The recommend calls append to it, and the item click handler
     * hands this same list to DataCache.
     */
    public ArrayList<TempInfo.TemplateListBean> templateList = new ArrayList<>();
    public RCommonAdapter<TempInfo.TemplateListBean> adapter;
    /**
     * "img" selects the photo branch and any other non-empty value the video branch. When it is
     * null or empty, neither preview is set up and the save button does nothing.
     */
    public String type;
    /**
     * The plain result file. In video mode it is also the ExoPlayer source, the metadata source
     * and the ffmpeg input.
     */
    public String mediaPath;
    /**
     * True means the watermarked version is shown and saved. onCreate sets it from AppConfig and
     * onToggleClick flips it.
     */
    public boolean waterMarkOn = true;
    /**
     * Photo file that already carries the watermark; it is read only on the "img" branch.
     */
    public String waterMarkPath;
    /**
     * Created only in video mode with a non-empty mediaPath and null otherwise; play, onPause and
     * playStop all check for null.
     */
    public SimpleExoPlayer player;
    /**
     * Display size after the rotation swap in measureVideoSize, used there to derive the overlay
     * width.
     */
    public int videoWidth;
    public int videoHeight;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RfActivitySaveSuccBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        
        // The extras are read before the adapter and the previews are built, since both branches
        // and the save handler depend on them.
        type = getIntent().getStringExtra("type");
        mediaPath = getIntent().getStringExtra("path");
        waterMarkPath = getIntent().getStringExtra("waterPath");
    
        adapter = new RCommonAdapter<TempInfo.TemplateListBean>(this, R.layout.item_keep_template, templateList) {
            @Override
            public void convert(RViewHolder holder, TempInfo.TemplateListBean item, int position) {
    
                RelativeLayout llMain;
                ImageView imgTemp;
                llMain = (RelativeLayout) holder.getView(R.id.ll_main);
                imgTemp = (ImageView) holder.getView(R.id.iv_cover);
                
                // Only URLs containing ".gif" load as animated GIFs. Other items load a still
                // bitmap from imageUrl, or from videoCoverUrl when imageUrl is empty.
                if (!TextUtils.isEmpty(item.getVideoGifUrl()) && item.getVideoGifUrl().contains(".gif")) {
                    Glide.with(KeepActivity.this)
                            .asGif()
                            .load(item.getVideoGifUrl())
                            .listener(new RequestListener<GifDrawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                    // Returning false leaves the failure unconsumed, so Glide
                                    // still notifies the listener added below and applies its own
                                    // error handling.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                    // When the GIF is ready, adjustViewBounds lets the view follow
                                    // the GIF's aspect ratio. Returning false lets Glide set the
                                    // drawable on the view as usual.
                                    imgTemp.setAdjustViewBounds(true);
                                    return false;
                                }
                            })
                            .addListener(new KeepCoverFallbackListener(KeepActivity.this, item, imgTemp))
                            .into(imgTemp);
                } else {
                    String templateImageUrl = "";
                    if (!TextUtils.isEmpty(item.getImageUrl())) {
                        templateImageUrl = item.getImageUrl();
                    } else {
                        templateImageUrl = item.videoCoverUrl;
                    }
                    Glide.with(KeepActivity.this)
                            .asBitmap()
                            .load(templateImageUrl)
                            .into(imgTemp);
                }
                
                // An item with a video URL opens VideoShowActivity and any other item opens
                // PhotoShowActivity. The whole list is cached under key "1" or "2", and pos tells
                // the viewer where to start. finish() removes this screen from the back stack.
                llMain.setOnClickListener(v -> {
                    Intent intent = new Intent();
                    if (!TextUtils.isEmpty(item.getVideoUrl())) {
                        intent.setClass(KeepActivity.this, VideoShowActivity.class);
                        DataCache.getInstance().saveData("1", templateList);
                    } else {
                        intent.setClass(KeepActivity.this, PhotoShowActivity.class);
                        DataCache.getInstance().saveData("2", templateList);
                    }
                    intent.putExtra("pos", position);
                    startActivity(intent);
                    finish();
                });
            }
        };
    
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The templates scroll as a single horizontal row.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
    
        // A tap anywhere in contentLayout flips the watermark.
        binding.contentLayout.setOnClickListener(v -> {
            onToggleClick(v);
        });
    
        // AppConfig stores the inverse flag ("remove watermark"), so it is negated here and
        // written back negated in onToggleClick.
        waterMarkOn = !AppConfig.INSTANCE.isRemoveWaterMark();
        if (waterMarkOn) {
            binding.waterMarkSwitch.setImageResource(R.mipmap.rf_toggle_open);
        } else {
            binding.waterMarkSwitch.setImageResource(R.mipmap.rf_toggle_closed);
        }
    
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("img")) {
            
                // Loads asynchronously; the adapter refreshes when the data arrives.
                getPhotoList();

                if (!TextUtils.isEmpty(waterMarkPath)) {
                    // secondImage holds the watermarked photo and fourthImage the plain one, both
                    // with the same rounded corners.
                    RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(ScreenUtils.getDimePx(this, R.dimen.corner_radius)));
                    Glide.with(this)
                            .load(waterMarkPath)
                            .apply(options)
                            .into(binding.secondImage);
                }
            
                if (!TextUtils.isEmpty(mediaPath)) {
                    RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(ScreenUtils.getDimePx(this, R.dimen.corner_radius)));
                    Glide.with(this)
                            .load(mediaPath)
                            .apply(options)
                            .into(binding.fourthImage);
                }
            
                // At start fourthImage stays visible in both states and only secondImage depends
                // on the flag, whereas onToggleClick shows exactly one of the two.
                if (waterMarkOn) {
                    binding.fourthImage.setVisibility(View.VISIBLE);
                    binding.secondImage.setVisibility(View.VISIBLE);
                } else {
                    binding.fourthImage.setVisibility(View.VISIBLE);
                    binding.secondImage.setVisibility(View.INVISIBLE);
                }
            
            } else {
                getVideoList();
            
                if (!TextUtils.isEmpty(mediaPath)) {
                    // Video mode replaces the still preview with the player view.
                    binding.fourthImage.setVisibility(View.GONE);
                    binding.playerView.setVisibility(View.VISIBLE);
                
                    player = ExoPlayerFactory.newSimpleInstance(KeepActivity.this);
                    binding.playerView.setPlayer(player);
                    // The clip loops until onPause stops it.
                    player.setRepeatMode(Player.REPEAT_MODE_ALL);
                
                    Uri uri = Uri.parse(mediaPath);
                    DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(KeepActivity.this, Util.getUserAgent(KeepActivity.this, "ai-camera"));
                    MediaSource mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
                    player.prepare(mediaSource);
                    player.setPlayWhenReady(true);

                    // Waits one second so headerLayout has been laid out. Before layout getHeight
                    // returns 0, which would yield a zero-width overlay.
                    binding.headerLayout.postDelayed(() -> measureVideoSize(), 1000);
                }
            }
        }
    
        // titleText acts as the save button. In photo mode it copies waterMarkPath or mediaPath to
        // the pictures area, depending on the flag. In video mode with the watermark on, it hands
        // off to addVideoLogo, which shows its own toast when it finishes. With the watermark off,
        // it copies mediaPath directly.
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(type)) {
                    if (type.equals("img")) {
                        if (waterMarkOn) {
                            FileUtils.copyPrivateToPicture(KeepActivity.this, waterMarkPath);
                        } else {
                            FileUtils.copyPrivateToPicture(KeepActivity.this, mediaPath);
                        }
                        ToastHelper.showToast("保存到相册中查看");
                    
                    } else {
                        if (waterMarkOn) {
                            addVideoLogo();
                        } else {
                            FileUtils.copyPrivateToVideo(KeepActivity.this, mediaPath);
                            ToastHelper.showToast("保存到相册中查看");
                        }
                    }
                }
            }
        });
    
        binding.thirdImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        
        // setOnClickListener replaces the listener set just above; both only finish the activity.
        binding.thirdImage.setOnClickListener(view -> {
            finish();
        });
    }
    
    /**
     * Appends photo recommendations to templateList and refreshes the strip. A null data list
     * leaves everything unchanged, and because addAll appends, each call adds to whatever is
     * already there.
     */
    private void getPhotoList() {
        ApiFactory.getLoginApi()
                .getPhotoRecommends()
                .observe(this, new BaseObserver<>(new BaseObserverCallBack<ApiResponse<List<TempInfo.TemplateListBean>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<TempInfo.TemplateListBean>> response) {
                        List<TempInfo.TemplateListBean> tempInfoList = response.getData();
                        if (tempInfoList != null) {
                            templateList.addAll(tempInfoList);
                            adapter.notifyDataSetChanged();
                        }
                    }
                
                    @Override
                    public void onFail(String errorMessage) {
                        // Failure and completion are left entirely to the BaseObserverCallBack
                        // defaults.
                        super.onFail(errorMessage);
                    }
                
                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                }));
    }

    /**
     * Video counterpart of getPhotoList. Only one of the two runs per screen, chosen by type in
     * onCreate.
     */
    private void getVideoList() {
        ApiFactory.getLoginApi()
                .getVideoRecommends()
                .observe(this, new BaseObserver<>(new BaseObserverCallBack<ApiResponse<List<TempInfo.TemplateListBean>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<TempInfo.TemplateListBean>> response) {
                        List<TempInfo.TemplateListBean> tempInfoList = response.getData();
                        if (tempInfoList != null) {
                            templateList.addAll(tempInfoList);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFail(String errorMessage) {
                        super.onFail(errorMessage);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                }));
    }

    /**
     * Flips the flag, then updates the switch icon and the preview. In photo mode the on state
     * shows only secondImage and the off state only fourthImage. In video mode the footerLayout
     * overlay stands for the watermark. The new state is then stored and sent to the server.
     */
    private void onToggleClick(View v) {
        waterMarkOn = !waterMarkOn;
        if (waterMarkOn) {
            binding.waterMarkSwitch.setImageResource(R.mipmap.rf_toggle_open);
            if ("img".equals(type)) {
                binding.fourthImage.setVisibility(View.INVISIBLE);
                binding.secondImage.setVisibility(View.VISIBLE);
            } else {
                binding.footerLayout.setVisibility(View.VISIBLE);
            }
        } else {
            binding.waterMarkSwitch.setImageResource(R.mipmap.rf_toggle_closed);
            if ("img".equals(type)) {
                binding.fourthImage.setVisibility(View.VISIBLE);
                binding.secondImage.setVisibility(View.INVISIBLE);
            } else {
                binding.footerLayout.setVisibility(View.INVISIBLE);
            }
        }
        // The local setting is written before the request and does not depend on the response,
        // since onSuccess in modifyUserAppSwitch is empty.
        AppConfig.INSTANCE.setRemoveWaterMark(!waterMarkOn);
        modifyUserAppSwitch();
    }

    /**
     * Sizes footerLayout to the video's aspect ratio at the header's height. If the rotation is
     * "90" or "270", width and height are swapped first. For example, 1920x1080 with rotation 90 becomes
     * 1080x1920, and a header 800 px tall gives 1080 * 800 / 1920 = 450 px. Integer division
     * truncates.
     */
    private void measureVideoSize() {
        // Read here, after the delayed post, so the header already has its laid-out height.
        int headerHeight = binding.headerLayout.getHeight();
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(this, Uri.parse(mediaPath));
            
            String width = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String rotation = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            // Missing or non-numeric metadata ends in the catch below, which leaves the footer's
            // size and visibility as they were.
            if (rotation.equals("90") || rotation.equals("270")) {
                videoWidth = Integer.parseInt(height);
                videoHeight = Integer.parseInt(width);
            } else {
                videoWidth = Integer.parseInt(width);
                videoHeight = Integer.parseInt(height);
            }
            // Guards the division below against a zero height.
            if (videoWidth != 0 && videoHeight != 0) {
                int footerWidth = videoWidth * headerHeight / videoHeight;
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(footerWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                binding.footerLayout.setLayoutParams(params);
                // Visibility follows the current flag, so a toggle during the one-second delay is
                // still respected.
                if (waterMarkOn) {
                    binding.footerLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.footerLayout.setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Release runs on every path; an exception from release itself is ignored.
                mediaMetadataRetriever.release();
            } catch (Exception e) {    }
        }
    }

    private void modifyUserAppSwitch() {
        // The request carries index "15" and switchValue set to !waterMarkOn, so it sends true
        // when the watermark is removed. Any response is ignored.
        HashMap map = com.bytedance.android.openliveplugin.RequestParams.of("index", "15");
        map.put("switchValue", !waterMarkOn);
        ApiFactory.getLoginApi()
                .modifyUserAppSwitch(map)
                .observe(this, new BaseObserver<>(new BaseObserverCallBack<ApiResponse<Object>>() {
                    @Override
                    public void onSuccess(ApiResponse<Object> response) {
                    }
                }));
    }

    /**
     * Writes the bundled video_logo bitmap to a PNG in SAVE_DIR. It then runs the VideoCommandUtil
     * ffmpeg command to overlay that PNG on mediaPath, producing a new .mp4, and copies the result
     * to the gallery when it finishes. The loading dialog is dismissed on an ffmpeg error or
     * finish, on an exception, or when the bitmap is null.
     */
    private void addVideoLogo() {
        showLoadingDialog("保存中...");
        // Both names format the current time to the second with the same pattern. The .mp4 and
        // .png therefore share a stem unless the clock moves to the next second between the two
        // calls.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);
        String headImaPath = FileUtils.SAVE_DIR;
        String finalPath = headImaPath + "/IMG-" + formatter.format(System.currentTimeMillis()) + ".mp4";
        String realIcon = headImaPath + "/IMG-" + formatter.format(System.currentTimeMillis()) + ".png";
        BitmapDrawable resource = (BitmapDrawable) ContextCompat.getDrawable(KeepActivity.this, R.mipmap.video_logo);
        if (resource != null) {
            Bitmap finalIcon = resource.getBitmap();
            if (finalIcon != null) {
                try {
                    File file = new File(realIcon);
                    FileOutputStream out = new FileOutputStream(file);
                    // For PNG the quality value of 100 is ignored, because the format is lossless.
                    finalIcon.compress(Bitmap.CompressFormat.PNG, 100, out);
                    if (file.exists()) {
                        // Subscribing starts ffmpeg, and the callbacks below report the outcome.
                        // Only onFinish copies finalPath to the gallery and shows the success
                        // toast.
                        RxFFmpegInvoke.getInstance().runCommandRxJava(VideoCommandUtil.addVideoWaterMark(mediaPath, realIcon, finalPath))
                                .subscribe(new RxFFmpegSubscriber() {
                                    
                                    @Override
                                    public void onError(String message) {
                                        dismissDialog();
                                        ToastHelper.showToast("保存失败");
                                    }
                                    
                                    @Override
                                    public void onFinish() {
                                        dismissDialog();
                                        FileUtils.copyPrivateToVideo(KeepActivity.this, finalPath);
                                        ToastHelper.showToast("保存到相册中查看");
                                    }
                                    
                                    @Override
                                    public void onCancel() {}
                                    
                                    @Override
                                    public void onProgress(int progress, long progressTime) {}
                                });
                    }
                    out.flush();
                    out.close();
                } catch (Exception e1) {
                    dismissDialog();
                    ToastHelper.showToast("保存失败");
                }
            } else {
                dismissDialog();
                ToastHelper.showToast("保存失败");
            }
        }
    }

    /**
     * Stops and releases the player, then nulls the field so that play and onPause become no-ops
     * afterwards.
     */
    private void playStop() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so on first start play prepares a new source
        // over the one set in onCreate. After a pause it restarts playback.
        play();
    }

    /**
     * Builds a fresh media source from mediaPath, because the player needs a new prepare after the
     * stop() issued in onPause.
     */
    private void play() {
        if (player != null) {
            player.setRepeatMode(Player.REPEAT_MODE_ALL);
            Uri uri = Uri.parse(mediaPath);
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(KeepActivity.this, Util.getUserAgent(KeepActivity.this, "ai-camera"));
            MediaSource mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
            player.prepare(mediaSource);
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            // Only stops here and keeps the instance, so onResume can prepare and play it again.
            player.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Final release; after this the player field is null.
        playStop();
    }

}
