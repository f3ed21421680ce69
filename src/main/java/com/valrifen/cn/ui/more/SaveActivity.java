/*
 * Shows a result image named by the path extra. One button copies it into the shared Pictures
 * collection, and another sends it through the system share sheet as a FileProvider content URI.
 * The path only arrives through the intent extra that start sets, so start is the way to open this
 * screen.
 */
package com.valrifen.cn.ui.more;

import app.common.ToastHelper;

import com.valrifen.cn.uitls.FileUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.valrifen.cn.R;
import com.valrifen.cn.base.BaseActivity;
import com.valrifen.cn.databinding.ActivitySaveBinding;

import java.io.File;

/**
 * Shows a photo-tool result (a downloaded file under FileUtils.SAVE_DIR) and saves it to the
 * gallery or shares it.
 */
public class SaveActivity extends BaseActivity {

    public ActivitySaveBinding binding;
    public String path;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySaveBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Both buttons and the preview read this one field, so it must name a file this app can
        // read.
        path = getIntent().getStringExtra("path");
        Glide.with(this).load(path).into(binding.imageView2);
        binding.imageView1.setOnClickListener(v -> finish());
        binding.linearLayout1.setOnClickListener(v -> {
            FileUtils.copyPrivateToPicture(SaveActivity.this, path);
            ToastHelper.showToast("保存到相册中查看");
        });
        binding.linearLayout2.setOnClickListener(v -> {
            Intent imageIntent = new Intent(Intent.ACTION_SEND);
            // The file is wrapped as a content URI under the authority package name plus
            // ".fileprovider", which must match the provider declared for the app; getUriForFile
            // throws if the file lies outside the paths that provider shares.
            imageIntent.putExtra(Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(path)));
            imageIntent.setType("image/*");
            // The read grant lets the receiving app open the content URI it gets in EXTRA_STREAM.
            imageIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(imageIntent, getString(R.string.fx)));
        });
    }

    public static void start(Context context, String path) {
        Intent intent = new Intent(context, SaveActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }
}
