/*
 * Shows a saved image or video named by the launching Intent and offers ways to share it. onCreate
 * reads the "type", "path" and "videoUrl" extras once into fields. Every click handler branches on
 * type: "img" means an image, any other non-empty value means a video, and an empty or missing
 * type does nothing. For a video, an ExoPlayer is created in onCreate, stopped in onPause,
 * prepared again from path in onResume and released in onDestroy. Sharing goes either through the
 * system chooser or through WxShareHelper.
 */
package com.valrifen.cn.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.valrifen.cn.R;
import com.valrifen.cn.base.RFBaseActivity;
import com.valrifen.cn.databinding.RfActivitySaveSuccBinding;
import com.valrifen.cn.uitls.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Locale;

import app.wxshare.WxShareHelper;

import app.common.ScreenUtils;

public class RFKeepActivity extends RFBaseActivity {
    /**
     * Timestamp has one-second resolution, so two image shares in the same second get the same
     * file name and the second write truncates the first file.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);
    public RfActivitySaveSuccBinding binding;
    public SimpleExoPlayer player;
    public String path;
    public String type;
    public String videoUrl;

    /**
     * Clearing the field makes the null checks in onPause and onResume skip the player afterwards,
     * and a second call does nothing.
     */
    private void playStop() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RfActivitySaveSuccBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Missing extras come back null, which TextUtils.isEmpty treats as empty, so nothing is
        // shown and the share buttons do nothing.
        type = this.getIntent().getStringExtra("type");
        path = this.getIntent().getStringExtra("path");
        videoUrl = this.getIntent().getStringExtra("videoUrl");
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("img")) {
                if (!TextUtils.isEmpty(path)) {
                    // Glide resizes to the screen width by the "height" extra, which defaults to
                    // 800 pixels when absent.
                    Glide.with(this).load(path).override(ScreenUtils.getScreenWidth(this), this.getIntent().getIntExtra("height", 800)).into(binding.imageView);
                }
            } else {
                // Any type other than "img" is handled as a video, and the player view replaces
                // the image view.
                if (!TextUtils.isEmpty(path)) {
                    binding.imageView.setVisibility(View.GONE);
                    binding.playerView.setVisibility(View.VISIBLE);
                    player = ExoPlayerFactory.newSimpleInstance(this);
                    binding.playerView.setPlayer(player);
                    // Repeat-all loops the single clip for as long as the screen is shown.
                    player.setRepeatMode(Player.REPEAT_MODE_ALL);
                    // path is parsed as a URI and read through DefaultDataSourceFactory, which can
                    // serve local files as well as http sources.
                    Uri uri = Uri.parse(path);
                    DataSource.Factory dataSourceFactory =
                            new DefaultDataSourceFactory(this, Util.getUserAgent(this, "ai-camera"));
                    MediaSource videoSource =
                            new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
                    player.prepare(videoSource);
                    player.setPlayWhenReady(true);
                }
            }
        }

        // Image shares re-render drawingView into a new file rather than sending path, while video
        // shares send the file at path itself.
        binding.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(type)) {
                    if (type.equals("img")) {
                        callShareImg(RFKeepActivity.this);
                    } else {
                        callShareVideo(RFKeepActivity.this);
                    }
                }
            }
        });

        // The channel and more buttons call the same WxShareHelper methods and differ only in the
        // second argument, 0 here and 1 below. Images go by local path, videos by videoUrl, with
        // the app name as title and a description built from it.
        binding.shareChannelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(type)) {
                    if (type.equals("img")) {
                        WxShareHelper.shareImg(RFKeepActivity.this, 0, path, null);
                    } else {
                        WxShareHelper.shareVideo(RFKeepActivity.this, 0, videoUrl, RFKeepActivity.this.getString(R.string.app_name), RFKeepActivity.this.getString(R.string.app_name) + "APP 的视频分享", null);
                    }
                }
            }
        });

        binding.shareMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(type)) {
                    if (type.equals("img")) {
                        WxShareHelper.shareImg(RFKeepActivity.this, 1, path, null);
                    } else {
                        WxShareHelper.shareVideo(RFKeepActivity.this, 1, videoUrl, RFKeepActivity.this.getString(R.string.app_name), RFKeepActivity.this.getString(R.string.app_name) + "APP 的视频分享", null);
                    }
                }

            }
        });

        // Close and back both just finish, after which onDestroy releases the player.
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * From Android N on, file URIs may not be passed to other apps, so a content URI is built from
     * the FileProvider registered under the package name plus ".fileprovider".
     * FileProvider.getUriForFile throws IllegalArgumentException for a file outside that
     * provider's configured paths. Older versions send a plain file URI.
     */
    private void shareVideo() {
        File shareFile = new File(path);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            shareIntent.putExtra(Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", shareFile));
        } else {
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shareFile));
        }
        shareIntent.setType("video/*");
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The read grant lets the receiving app open the content URI.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, this.getString(R.string.share_video)));
    }

    /**
     * Captures drawingView through its drawing cache, writes it as a quality-100 JPEG under
     * FileUtils.SAVE_DIR with a dateFormat timestamp in the name, and shares that file. The
     * drawing cache can return null, for example for a view with zero size, and then nothing
     * happens.
     */
    private void shareImg() {
        binding.drawingView.setDrawingCacheEnabled(true);
        binding.drawingView.buildDrawingCache();
        Bitmap bitmap = binding.drawingView.getDrawingCache();
        if (bitmap != null) {
            try {
                String shareImgPath = FileUtils.SAVE_DIR + "/IMG-" + dateFormat.format(System.currentTimeMillis()) + ".jpg";
                File shareFile = new File(shareImgPath);
                FileOutputStream out = new FileOutputStream(shareFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
                // The chooser opens only if the JPEG actually landed on disk.
                if (shareFile.exists()) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        shareIntent.putExtra(Intent.EXTRA_STREAM,
                                FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", shareFile));
                    } else {
                        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shareFile));
                    }
                    shareIntent.setType("image/*");
                    shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(shareIntent, this.getString(R.string.share_video)));
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        playStop();
    }

    // Static entry points to the private share methods.
    public static void callShareVideo(RFKeepActivity activity) {
        activity.shareVideo();
    }

    public static void callShareImg(RFKeepActivity activity) {
        activity.shareImg();
    }

    @Override
    public void onPause() {
        super.onPause();
        // stop keeps the player instance but drops its prepared source, which is why onResume
        // builds and prepares the source again.
        if (player != null) {
            player.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the same source as onCreate; a fresh prepare starts playback from the beginning
        // of the clip.
        if (player != null) {
            player.setRepeatMode(Player.REPEAT_MODE_ALL);
            Uri uri = Uri.parse(path);
            DataSource.Factory dataSourceFactory =
                    new DefaultDataSourceFactory(this, Util.getUserAgent(this, "ai-camera"));
            MediaSource videoSource =
                    new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
            player.prepare(videoSource);
            player.setPlayWhenReady(true);
        }
    }
}
