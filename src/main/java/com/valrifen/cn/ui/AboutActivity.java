/*
 * Builds the about screen from ActivityAboutBinding and fills the version line from the package
 * manager. Both clickable views get an AboutClickListener built with this activity and an index.
 * The static handlers take the activity as a parameter instead of using an instance.
 */
package com.valrifen.cn.ui;

import app.common.ToastHelper;
import app.listeners.AboutClickListener;

import logging.LogUploader;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.FileProvider;

import com.valrifen.cn.R;
import com.valrifen.cn.base.BaseActivity;
import com.valrifen.cn.databinding.ActivityAboutBinding;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows the app version. The description link sends the log files (LogUploader's log directory)
 * through the share chooser.
 */
public class AboutActivity extends BaseActivity {

    public ActivityAboutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        try {
            // This looks up the app's own package; on NameNotFoundException the version text keeps
            // whatever the layout gave it.
            binding.versionText.setText("版本号：V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        binding.backImage.setOnClickListener(new AboutClickListener(this, 0));
        binding.descriptionText.setOnClickListener(new AboutClickListener(this, 1));
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    public static void onFinishClicked(AboutActivity activity, View view) {
        activity.finish();
    }

    public static void onShareLogClicked(AboutActivity activity, View view) {
        // A null config, or a path that is not a readable directory, makes listFiles return null.
        // That leaves uris empty, which shows the toast.
        File[] files = LogUploader.config == null ? null : new File(LogUploader.config.path).listFiles();
        ArrayList<Uri> uris = new ArrayList<>();
        if (files != null) {
            for (File file : files) {
                // Only regular files are shared; subdirectories are skipped, not walked.
                if (file.isFile()) {
                    // The authority must match a FileProvider declared in the manifest; otherwise
                    // getUriForFile throws IllegalArgumentException.
                    uris.add(FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file));
                }
            }
        }
        if (uris.isEmpty()) {
            ToastHelper.showToast("暂无日志");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.setType("*/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.fx)));
    }
}
