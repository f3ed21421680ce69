/*
 * Runs the photo-choosing screen. onCreate wires each button to a listener class that asks for
 * camera permission first, and it also requests that permission itself. The permission callbacks
 * come back in through the static call* methods. The preview route names a file, has CameraHelper
 * save into it, and compresses it in onImageSaved. The system-camera and gallery routes copy the
 * returned content into a newly named local file and then compress it. photoPath is state shared
 * by all routes: each route sets it before compress reads it.
 */
package com.valrifen.cn.ui;

import top.zibin.luban.OnCompressListener;

import app.dialog.CloseDialog;
import app.dialog.ImageDialog;

import app.common.CameraHelper;
import app.common.PreferenceHelper2;

import naming.FileNameGenerator;

import permission.PermissionHelper;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;

import com.valrifen.cn.base.BaseActivity;
import com.valrifen.cn.databinding.RfActivityTakePhotoBinding;
import com.valrifen.cn.uitls.LiveDataBus;
import com.valrifen.cn.uitls.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Locale;

import top.zibin.luban.Luban;

/**
 * Screen for choosing a photo from the in-app camera preview, the system camera or the gallery.
 * Each route writes a file under FileUtils.SAVE_DIR, compresses it and posts the result on
 * "CHOOSE_SUCCESS", then closes.
 */
public class ChooseActivity extends BaseActivity implements ImageCapture.OnImageSavedCallback {
    public RfActivityTakePhotoBinding binding;
    /**
     * Created only in init, so it stays null until camera permission has been granted once. The
     * switch and take-photo callbacks check it for that reason.
     */
    public CameraHelper cameraHelper;
    /**
     * Path of the file most recently written for compression, or the stored PHOTO1 path when the
     * reuse dialog is shown. Both compress and the ImageDialog listener read it, so a later route
     * that sets it replaces what they see.
     */
    public String photoPath;
    /**
     * FileProvider URI handed to the system camera as its output target. It is set only in
     * takeCamera, and handleCameraResult does nothing while it is null.
     */
    public Uri photoUri;
    /**
     * Pattern passed to FileNameGenerator.buildName, together with the SAVE_DIR + "/IMG-" prefix
     * and the ".jpg" suffix, whenever a new file name is built.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);

    // Entry points for the listener classes, which cannot reach the private methods directly.
    public static void callInit(ChooseActivity activity) {
        activity.init();
    }

    public static void callTakePhoto(ChooseActivity activity) {
        activity.takePhoto();
    }

    public static void callTakeCamera(ChooseActivity activity) {
        activity.takeCamera();
    }

    public static void callPickImage(ChooseActivity activity) {
        activity.pickImage();
    }

    /**
     * Luban skips compressing files under the ignoreBy size (800 KB). On a compression error a
     * toast is shown and the screen stays open with nothing posted.
     */
    private void compress() {
        try {
            // photoPath is read when load is called, so the caller must already have pointed it at
            // the file to compress.
            Luban.with(this)
                    .load(photoPath)
                    .ignoreBy(800)
                    .setTargetDir(FileUtils.SAVE_DIR)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }
                        @Override
                        public void onSuccess(File file) {
                            LiveDataBus.get().with("CHOOSE_SUCCESS").postValue(file.getAbsolutePath());
                            finish();
                        }
                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(ChooseActivity.this, "图片处理失败", Toast.LENGTH_LONG).show();
                        }
                    }).launch();
        }catch (Exception e){
            // compression failures are ignored
        }
    }
    /**
     * Starts the in-app preview. On the first launch it clears IS_FIRST_TAKE_PHOTO and shows
     * CloseDialog. On later launches, if a stored PHOTO1 file still exists, it offers that file in
     * ImageDialog; accepting posts the path on CHOOSE_SAME_SUCCESS and closes the screen without
     * compressing again.
     */
    private void init() {
        cameraHelper = new CameraHelper(binding.previewView,this);
        cameraHelper.setImageSavedCallback(this);
        cameraHelper.openCamera();
        // The flag is written as false before the dialog opens, so every later launch goes
        // straight to the PHOTO1 check.
        if (PreferenceHelper2.getPreferences("IS_FIRST_TAKE_PHOTO",true)){
            PreferenceHelper2.putPreferences("IS_FIRST_TAKE_PHOTO",false);
            new CloseDialog(this);
        }else {
            if (!TextUtils.isEmpty(PreferenceHelper2.getPreferences("PHOTO1", ""))) {
                if (new File(PreferenceHelper2.getPreferences("PHOTO1", "")).exists()) {
                    photoPath = PreferenceHelper2.getPreferences("PHOTO1", "");
                    new ImageDialog(this, photoPath, new ImageDialog.ImageDialogListener() {
                        @Override
                        public void onClick() {
                            LiveDataBus.get().with("CHOOSE_SAME_SUCCESS").postValue(photoPath);
                            finish();
                        }
                    });
                } else {
                    // Clears a stored path whose file is gone, so the next launch fails the
                    // isEmpty test and skips the file check.
                    PreferenceHelper2.putPreferences("PHOTO1", "");

                }
            }
        }
    }
    /**
     * The launchers are registered in field initializers, during construction, because the
     * Activity Result API requires registration before the activity reaches STARTED.
     */
    public ActivityResultLauncher<Intent> pickImageLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),this::handleGalleryResult);

    public ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::handleCameraResult);

    /**
     * Runs when the system camera returns. The photo is read back through photoUri and copied into
     * a second, newly named file, which becomes photoPath and is then compressed. A non-OK result
     * does nothing.
     */
    public void handleCameraResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK && photoUri != null) {
            photoPath = FileNameGenerator.buildName(dateFormat, new StringBuilder().append(FileUtils.SAVE_DIR).append("/IMG-"), ".jpg");
            try {
                // If the output file cannot be opened, the exception is printed and nothing is
                // compressed or posted.
                FileUtils.copyFile(FileUtils.getStreamFromURI(this, photoUri), new FileOutputStream(photoPath));
                if (new File(photoPath).exists()) {
                    compress();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
    private void pickImage() {
        final Intent intent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        pickImageLauncher.launch(intent);
    }
    /**
     * The result code is not checked here; setImage returns early when the intent or its URI is
     * null.
     */
    public void handleGalleryResult(ActivityResult result) {
        setImage(result.getData());
    }
    /**
     * Copies the picked image from its content URI into a new IMG- file under SAVE_DIR, so
     * compress works on a local path. It compresses only when the copy left a file on disk.
     */
    private void setImage(@Nullable Intent result) {
        if (result == null) return;
        final Uri selectedMediaUri = result.getData();

        if (selectedMediaUri == null) return;
        photoPath = FileNameGenerator.buildName(dateFormat, new StringBuilder().append(FileUtils.SAVE_DIR).append("/IMG-"), ".jpg");
        try {
            FileUtils.copyFile(FileUtils.getStreamFromURI(this, selectedMediaUri), new FileOutputStream(photoPath));
            if (new File(photoPath).exists()) {
                compress();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

    }
    /**
     * Shows a toast and stops if no app handles ACTION_IMAGE_CAPTURE. Otherwise it builds a
     * FileProvider URI for a new file under SAVE_DIR and passes it as EXTRA_OUTPUT. The authority,
     * the package name plus ".fileprovider", must match the provider the app declares.
     */
    private void takeCamera() {
        final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, "当前系统没有可用相机", Toast.LENGTH_LONG).show();
            return;
        }
        final String filename = FileNameGenerator.buildName(dateFormat, new StringBuilder().append(FileUtils.SAVE_DIR).append("/IMG-"), ".jpg");
        final File newFile = new File(filename);
        final Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", newFile);
        // Kept in a field because the launcher callback receives only the ActivityResult, not this
        // URI.
        photoUri = uri;
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        cameraLauncher.launch(intent);
    }
    /**
     * photoPath is set before capture starts because onImageSaved checks and compresses photoPath
     * instead of reading a path from the save result.
     */
    private void takePhoto() {
        final String filename = photoPath = FileNameGenerator.buildName(dateFormat, new StringBuilder().append(FileUtils.SAVE_DIR).append("/IMG-"), ".jpg");
        cameraHelper.takePhoto(filename);

    }
    /**
     * firstImage closes the screen. The other three controls each run their own permission check
     * before acting, and the permission request here runs init on success.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RfActivityTakePhotoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.firstImage.setOnClickListener(view -> finish());
        binding.secondImage.setOnClickListener(new SwitchCameraClickListener(this));
        binding.titleText.setOnClickListener(new PickPhotoClickListener(this));
        binding.thirdImage.setOnClickListener(new TakePhotoClickListener(this));
        PermissionHelper.applyCameraPermission(this, new CameraPermissionCallback(this));
        // Any DETECT_SUCCESS post closes this screen. Observing with the activity as owner ties
        // the subscription to its lifecycle.
        LiveDataBus.get().with("DETECT_SUCCESS", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                finish();
            }
        });
    }
    /**
     * Hops to the UI thread, so the existence check and compress run there whatever thread
     * delivers the capture callback.
     */
    @Override
    public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
        runOnUiThread(()->{
            if (new File(photoPath).exists()) {
                compress();
            }
        });
    }
    @Override
    public void onError(@NonNull ImageCaptureException exception) {
        runOnUiThread(()->{

        });
    }
}
