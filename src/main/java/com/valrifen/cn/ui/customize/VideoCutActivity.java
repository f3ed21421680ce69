/*
 * Previews a picked video in ExoPlayer, lets the user mark a clip range, and uploads the result to
 * object storage, then opens the show screen with the returned URL. start() stores the source path
 * in a static field before launching, and onCreate reads it for metadata, the poster frame and the
 * player. A 100 ms handler loop reports playback progress to progressListener and pauses at the
 * clip end. On confirm, a video of at most 10 seconds is either re-encoded whole or clipped on a
 * worker thread and then re-encoded. Either path then fetches temporary upload credentials from
 * the API and hands the file to the COS transfer manager.
 */
package com.valrifen.cn.ui.customize;

import app.ui.handlers.VideoCutClickListener;
import app.ui.handlers.VideoCutFrameListener;
import app.ui.handlers.VideoCutListener;

import app.api.ApiFactory;

import app.common.ToastHelper;
import app.common.AppPrefs;
import app.common.FfmpegUtils;
import app.common.VideoCommandUtil;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SeekParameters;
import com.valrifen.cn.R;
import com.valrifen.cn.base.BaseActivity;
import com.valrifen.cn.bean.TempInfo;
import com.valrifen.cn.bean.UploadInfo;
import com.valrifen.cn.bean.req.UploadReq;
import com.valrifen.cn.databinding.ActivityVideoCutBinding;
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

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 视频剪辑并上传的页面
 */
public class VideoCutActivity extends BaseActivity {
    /**
     * Static because start() passes the path here rather than in the Intent, so every instance
     * reads the last value set and it must be set before launch.
     */
    public static String videoPath;
    public ExoPlayer exoPlayer;
    public ActivityVideoCutBinding binding;

    /**
     * Clip bounds in milliseconds for player control; 0 means unset, which is why each check
     * against clipEndPosition also requires it to be greater than 0.
     */
    public long clipStartPosition = 0;
    public long clipEndPosition = 0;
    public int videoHeight;
    public int videoWidth;
    /**
     * Clip bounds in seconds passed to the clipping command; both 0 means no range was chosen and
     * the whole video is used.
     */
    public double clipStart;
    public double clipEnd;
    /**
     * Guards initFrameView so duration and progress are pushed to frameView only once, not on
     * every later STATE_READY.
     */
    public boolean frameInitialized;
    /**
     * Path of the re-encoded file, set in changeFps and read in its finish callback for upload.
     */
    public String outputPath;
    public String fileExtension = "mp4";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoCutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The same listener class handles close (2), save (1) and play/pause (0), selected by the
        // integer code.
        binding.closeVideo.setOnClickListener(new VideoCutClickListener(this, 2));
        binding.saveTxt.setOnClickListener(new VideoCutClickListener(this, 1));

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // If any metadata is missing or not a number, the exception is caught below, width and
            // height stay 0, and the player view keeps its layout height.
            retriever.setDataSource(this, Uri.parse(videoPath));

            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);

            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            // A 90- or 270-degree rotation tag means the stored frame is sideways, so width and height are
            // swapped to get the displayed orientation used for the player height below.
            if (rotation.equals("90") || rotation.equals("270")) {
                videoWidth = Integer.parseInt(height);
                videoHeight = Integer.parseInt(width);
            } else {
                videoWidth = Integer.parseInt(width);
                videoHeight = Integer.parseInt(height);
            }

            // Landscape video gets a 120 dp tall player and anything else 200 dp. For example,
            // 1920x1080 tagged 90 degrees becomes 1080x1920, which is portrait, so at density 3
            // the height is 600 px.
            if (videoWidth > videoHeight) {
                float density = VideoCutActivity.this.getResources().getDisplayMetrics().density;
                int i = (int) (density * 120);
                binding.playerView.getLayoutParams().height = i;
            } else {
                float density = VideoCutActivity.this.getResources().getDisplayMetrics().density;
                int i = (int) (density * 200);
                binding.playerView.getLayoutParams().height = i;
            }
            binding.playerView.setVisibility(View.VISIBLE);
            binding.playerView.requestLayout();

        } catch (Exception e) {
            // Failure is only logged, so the screen still opens and the player is still created
            // below.
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                //抛错就算了
            }
        }


        // Releases any earlier player before a new one replaces the reference.
        if (exoPlayer != null) {
            exoPlayer.pause();
            exoPlayer.release();
        }

        // Create and configure the ExoPlayer instance
        exoPlayer = ExoPlayerFactory.newSimpleInstance(this);
        binding.playerView.setUseController(false); // Ensure default controls are not displayed
        binding.playerView.setPlayer(exoPlayer);

        // Configure seeking parameters for fast-forward and rewind
        exoPlayer.setSeekParameters(SeekParameters.EXACT);

        // Do not pause at the end of media items
        exoPlayer.setPauseAtEndOfMediaItems(false);

        // Load and prepare the video source
        MediaItem mediaItem = MediaItem.fromUri(videoPath);
        exoPlayer.setMediaItem(mediaItem);
        exoPlayer.prepare();



        // Set up listeners
        setupListeners();

        // Start playback
        exoPlayer.play();
        binding.thirdImageView.setImageResource(R.mipmap.pause);
        // The frame is read with a second retriever; a null result leaves both the thumbnail and
        // frameView without a bitmap.
        Bitmap bitmap = getVideoFrame(videoPath);
        if (bitmap != null) {
            binding.secondImageView.setImageBitmap(bitmap);
            binding.frameView.setVideoFrameBitmap(bitmap);
        }

        // Progress reported by frameView is handled by VideoCutFrameListener, which holds this
        // activity.
        binding.frameView.setOnProgressListener(new VideoCutFrameListener(this));

        // Code 0 is registered as the ready listener and code 1 as the progress listener;
        // updateSeekBar and the STATE_READY branch call these fields.
        setOnVideoReadyListener(new VideoCutListener(this, 0));
        setOnProgressListener(new VideoCutListener(this, 1));
        // Start the periodic progress updates
        updateSeekBar();
    }


    /**
     * Receives the position in ms relative to clipStartPosition, about every 100 ms while playing;
     * null means updates are dropped.
     */
    public ProgressListener progressListener;

    public interface ProgressListener {
        void onProgress(long progress);
    }

    public void setOnProgressListener(ProgressListener listener) {
        this.progressListener = listener;
    }


    /**
     * Called each time the player reaches STATE_READY with the on-screen size and position of the
     * video surface.
     */
    public VideoReadyListener videoReadyListener;

    public interface VideoReadyListener {
        void onVideoReady(int videoWidth, int videoHeight, int left, int top);
    }

    public void setOnVideoReadyListener(VideoReadyListener listener) {
        this.videoReadyListener = listener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the polling loop before the player is released; without it the posted runnable
        // would keep calling the released player.
        seekBarHandler.removeCallbacksAndMessages(null);
        if (exoPlayer != null) {
            exoPlayer.release();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pauses in the background and resets the button icon so it shows play when the user
        // returns.
        if (exoPlayer != null) {
            exoPlayer.pause();
            binding.thirdImageView.setImageResource(R.mipmap.play);
        }
    }

    /**
     * The path goes into the static field, not the Intent, so it must be set before startActivity
     * for onCreate to read it.
     */
    public static void start(Context context, String videoPath) {
        VideoCutActivity.videoPath = videoPath;
        Intent starter = new Intent(context, VideoCutActivity.class);
        context.startActivity(starter);
    }


    // Method to set up the listeners
    private void setupListeners() {
        // Button listeners
        binding.thirdImageView.setOnClickListener(new VideoCutClickListener(this, 0));

        // The ready state can fire again after seeks, so the ready listener may be called many
        // times.
        exoPlayer.addListener(new Player.EventListener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_READY) {
                    // Reads the surface position in screen coordinates, not relative to the player
                    // view.
                    int[] location = new int[2];
                    binding.playerView.getVideoSurfaceView().getLocationOnScreen(location);

                    int left = location[0];
                    int top = location[1];
                    int viewHeight = binding.playerView.getVideoSurfaceView().getHeight();
                    // The width is derived from the surface height and the video aspect ratio. For
                    // example, a 600 px height with 1080x1920 video gives 600*1080/1920 = 337. If
                    // the sizes are unknown (height 0), it falls back to the surface width and
                    // avoids division by zero.
                    int viewWidth = videoHeight > 0 ? viewHeight * videoWidth / videoHeight
                            : binding.playerView.getVideoSurfaceView().getWidth();

                    if (videoReadyListener != null) {
                        videoReadyListener.onVideoReady(viewWidth, viewHeight, left, top);
                    }

                } else if (state == Player.STATE_ENDED) {
                    binding.thirdImageView.setImageResource(R.mipmap.play);
                    // At the end of the media it rewinds to the clip start, or to 0 when no start
                    // is set, and stays paused.
                    exoPlayer.seekTo(clipStartPosition);
                    exoPlayer.pause();
                }
            }
        });
    }

    // Method to handle play/pause
    public void onPlayPauseClick(View view) {
        // The icon is always updated with the player state, so it shows the action the next tap
        // will do.
        if (exoPlayer.isPlaying()) {
            exoPlayer.pause();
            binding.thirdImageView.setImageResource(R.mipmap.play);
        } else {
            exoPlayer.play();
            long currPos = exoPlayer.getCurrentPosition();
            // If play resumes at or past the clip end, it jumps back to the clip start so the
            // range plays again rather than being paused at once by updateSeekBar.
            if (currPos >= clipEndPosition && clipEndPosition > 0) {
                exoPlayer.seekTo(clipStartPosition);
            }
            binding.thirdImageView.setImageResource(R.mipmap.pause);
        }
    }


    public void initFrameView(int videoWidth, int videoHeight, int left, int top) {
        // The size and position parameters are not read; only the player's duration and current
        // position are passed on, once.
        if (!frameInitialized) {
            frameInitialized = true; // 确保只初始化一次

            // 设置视频的总时长和当前播放进度
            binding.frameView.setDuration(exoPlayer.getDuration());
            binding.frameView.setProgress(exoPlayer.getCurrentPosition());
        }
    }


    // Method to handle the confirm click
    public void confirmClick(View view) {
        // With no range, the whole video's length decides: 12500 ms gives 12.5 s and is rejected
        // with a toast; 8000 ms gives 8.0 s and is re-encoded without clipping.
        if (clipStart == 0 && clipEnd == 0) {
            double duration = exoPlayer.getDuration() / 1000.0;
            if (duration > 10.0) {
                ToastHelper.showToast("视频不能大于10s哦");
                return;
            }
            pausePlayback();

            showLoadingDialog("上传中...");
            changeFps(false, videoPath);
            return;
        }
        // A start with no end means clip to the end. For example, a start of 3 s with a 12.5 s
        // video gives an end of 12.5 and a length of 9.5, which is allowed.
        if (clipStart > 0 && clipEnd == 0) {
            clipEnd = exoPlayer.getDuration() / 1000.0;
        }
        // A range longer than 10 seconds shows the same toast and stops before any dialog is
        // shown.
        if (clipEnd - clipStart > 10.0) {
            ToastHelper.showToast("视频不能大于10s哦");
            return;
        }
        pausePlayback(); // Pause playback before starting the clip process
        clipVideo();
    }

    /**
     * beClip only selects the error toast text; the input is the original path or the clipped
     * file.
     */
    private void changeFps(boolean beClip, String videoPath) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);
        // The name has one-second resolution, so two runs in the same second write to the same
        // output path.
        outputPath = FileUtils.SAVE_DIR + "/IMG-" + simpleDateFormat.format(System.currentTimeMillis()) + ".mp4";
        // Runs the frame-rate command from VideoCommandUtil; on finish the new file goes to
        // upload, and on error the loading dialog is closed.
        io.microshow.rxffmpeg.RxFFmpegInvoke.getInstance()
                .runCommandRxJava(VideoCommandUtil.changeFps(videoPath, outputPath))
                .subscribe(new RxFFmpegSubscriber() {
                    @Override
                    public void onFinish() {
                        upload(outputPath);
                    }

                    @Override
                    public void onProgress(int progress, long progressTime) {

                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError(String message) {
                        dismissDialog();
                        if (beClip) {
                            ToastHelper.showToast("剪辑失败");
                        } else {
                            ToastHelper.showToast("上传失败");
                        }
                    }
                });
    }

    private void upload(String confirmedPath) {
        UploadReq req = new UploadReq();
        // Requests a temporary key for this object name built from the user id and a timestamp;
        // the upload itself uses the key the server returns.
        req.setFileName("yuanhe/" + AppPrefs.getOpenId() + TimeUtils.getNowTimeStr("yyyyMMddHHmmss") + ".mp4");
        ApiFactory.getLoginApi().getUploadTempKey(req).observe(this, new BaseObserver<>(new BaseObserverCallBack<ApiResponse<UploadInfo>>() {
            @Override
            public void onSuccess(ApiResponse<UploadInfo> uploadInfoApiResponse) {
                // A response without data is reported as a failure and closes the dialog instead
                // of starting an upload.
                if (uploadInfoApiResponse.getData() != null) {
                    VideoCutActivity.this.uploadFile(uploadInfoApiResponse.getData(), uploadInfoApiResponse.getData().getKey(), confirmedPath, new VideoShowActivity.UploadCallback() {
                        @Override
                        public void onFail(String message) {
                            // Both upload callbacks post to the UI thread because they close the
                            // dialog, show toasts and start activities.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    faceVideoFail(message);
                                }
                            });
                        }

                        @Override
                        public void onSuccess(String videoUrl) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissDialog();
                                    TempInfo.TemplateListBean bean = new TempInfo.TemplateListBean();
                                    bean.setVideoUrl(videoUrl);
                                    // Passes the uploaded URL in a template bean and finishes this
                                    // screen, so back from the show screen does not return here.
                                    Intent starter = new Intent(VideoCutActivity.this, CustomizeVideoShowActivity.class);
                                    starter.putExtra("info", bean);
                                    startActivity(starter);
                                    finish();
                                }
                            });
                        }
                    });
                } else {
                    faceVideoFail("剪辑失败！");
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
     * Builds a COS client for the region returned by the API and uploads the local file at
     * filePath under the key path; it reports the access URL or an error message through callback.
     */
    private void uploadFile(UploadInfo uploadInfo, String path, String filePath, VideoShowActivity.UploadCallback callback) {
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .setRegion(uploadInfo.getRegion())
                .isHttps(true) // 使用 HTTPS 请求
                .builder();


        // Credentials come only from the fetched UploadInfo. Expiry is the server time plus 6000
        // seconds, so a current time of 1000 gives 7000, 100 minutes later.
        CosXmlService cosXmlService = new CosXmlService(this, serviceConfig, new BasicLifecycleCredentialProvider() {
            @Override
            public QCloudLifecycleCredentials fetchNewCredentials() {
                // 用接口返回的临时密钥创建 SessionQCloudCredentials 对象
                return new SessionQCloudCredentials(
                        uploadInfo.getTmpSecretId(),
                        uploadInfo.getTmpSecretKey(),
                        uploadInfo.getSessionToken(),
                        uploadInfo.getCurrentUtcSeconds() + 6000 // 过期时间，单位是秒
                );
            }
        });

        // Default transfer settings; the transfer manager decides how the file is sent.
        TransferConfig transferConfig = new TransferConfig.Builder().build();
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
        String bucket = uploadInfo.getBucketName();
        String cosPath = path;
        String srcPath = filePath;
        // 上传对象
        COSXMLUploadTask cosxmlUploadTask = transferManager.upload(new PutObjectRequest(bucket, cosPath, srcPath), null);

        // On success the generic result is cast to the upload-task result to read accessUrl.
        cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                COSXMLUploadTask.COSXMLUploadTaskResult cosxmlUploadTaskResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                callback.onSuccess(cosxmlUploadTaskResult.accessUrl);
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                // A client exception takes priority; otherwise the service exception's HTTP
                // message is used as the error text.
                String errorMessage = null;
                if (exception != null) {
                    exception.printStackTrace();
                    errorMessage = exception.getMessage();
                } else {
                    serviceException.printStackTrace();
                    errorMessage = serviceException.getHttpMessage();
                }
                callback.onFail(errorMessage);
            }
        });
    }


    /**
     * The dialog is shown on the calling thread before the work moves to a new thread.
     */
    private void clipVideo() {
        showLoadingDialog("剪辑中...");
        new Thread(() -> clipInBackground()).start();
    }

    // Runs on a worker thread: clips the selected range, then changes its fps and uploads it
    private void clipInBackground() {
        // Any exception thrown while starting the clip ends in the same failure path as an error
        // reported by FfmpegUtils.
        try {
            // The clip name uses the user id, a timestamp and fileExtension, and is saved in the
            // same directory as the later re-encoded file.
            String fileName = AppPrefs.getOpenId() + TimeUtils.getNowTimeStr("yyyyMMddHHmmss") + "." + fileExtension;
            String clipPath = FileUtils.SAVE_DIR + File.separator + fileName;
            FfmpegUtils.clipVideo(videoPath, clipPath, clipStart, clipEnd, true, new FfmpegUtils.ProgressListener() {
                @Override
                public void onError(String message) {
                    // The callbacks post back to the UI thread before touching the dialog or
                    // starting the next step.
                    runOnUiThread(() -> faceVideoFail("剪辑失败"));
                }

                @Override
                public void onFinish() {
                    // On finish, the clipped file goes through the same frame-rate step with
                    // beClip true, so the first video is not uploaded directly.
                    runOnUiThread(() -> changeFps(true, clipPath));
                }

                @Override
                public void onProgress(int progress) {

                }
            });
        } catch (Exception e) {
            runOnUiThread(() -> faceVideoFail("剪辑失败"));
        }
    }

    /**
     * Shared failure path: it closes the loading dialog and shows the message, and it must run on
     * the UI thread.
     */
    private void faceVideoFail(String msg) {
        dismissDialog();
        ToastHelper.showToast(msg);
    }


    /**
     * Returns null on any failure so callers can skip setting the bitmap. The retriever is
     * released in every case, and errors from release are ignored.
     */
    private Bitmap getVideoFrame(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            // Without a time argument the retriever chooses the frame itself; it is used as both
            // the thumbnail and the frameView background.
            return retriever.getFrameAtTime();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                //抛错就算了
            }
        }
    }


    /**
     * The icon is reset even when the player was already paused or is null.
     */
    public void pausePlayback() {
        if (exoPlayer != null && exoPlayer.isPlaying()) {
            exoPlayer.pause();
        }
        binding.thirdImageView.setImageResource(R.mipmap.play);
    }

    /**
     * Created when the instance is created, before onCreate runs, so updateSeekBar can post to it
     * on first call.
     */
    private final Handler seekBarHandler = new Handler();

    // Periodically report the playback progress
    private void updateSeekBar() {
        // Only playing state is reported; the loop still reschedules while paused, so progress
        // resumes with playback.
        if (exoPlayer.isPlaying()) {
            long currPos = exoPlayer.getCurrentPosition();
            // Stops at the clip end: with clipEndPosition 8000 and a position of 8050, playback
            // pauses and the icon switches to play.
            if (currPos >= clipEndPosition && clipEndPosition > 0) {
                exoPlayer.pause();
                binding.thirdImageView.setImageResource(R.mipmap.play);
            }
            // Progress is reported relative to the clip start: a start of 2000 and a position of
            // 3500 report 1500.
            if (clipStartPosition > 0) {
                currPos = currPos - clipStartPosition;
            }
            long currTotal = exoPlayer.getDuration();
            if (progressListener != null) {
                progressListener.onProgress(currPos);
            }
        }
        // Reschedules itself forever on the main thread; only onDestroy removes it.
        seekBarHandler.postDelayed(() -> updateSeekBar(), 100); // Update every 100ms
    }

    /**
     * super is not called, so the back key does nothing and the screen is closed only through its
     * own buttons or after upload.
     */
    @Override
    public void onBackPressed() {
    }
}
