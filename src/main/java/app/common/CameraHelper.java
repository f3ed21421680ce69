/*
 * Wraps CameraX for one activity. openCamera fetches the camera provider asynchronously, then on
 * the main executor binds a preview into the given PreviewView and an image-capture use case to
 * the activity's lifecycle. switchCamera flips between the front and back lens and rebinds once a
 * provider exists. takePhoto works only after binding has created imageCapture. The saved callback
 * should be set before taking a photo, because it is passed as is to takePicture.
 */
package app.common;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * CameraX 预览和拍照，默认前置摄像头，跟随 activity 的生命周期
 */
public class CameraHelper {
    public final PreviewView previewView;
    public final AppCompatActivity activity;
    /**
     * Null until the future from openCamera completes; switchCamera checks it before rebinding.
     */
    public ProcessCameraProvider cameraProvider;
    /**
     * A new instance is built on every bind, so a capture always goes through the use case that is
     * currently bound.
     */
    public ImageCapture imageCapture;
    public ImageCapture.OnImageSavedCallback imageSavedCallback;
    /**
     * switchCamera compares this by reference, which works because it only ever holds one of the
     * two DEFAULT_ constants.
     */
    public CameraSelector cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA;
    /**
     * A single thread, so takePicture's save callbacks run one after another, off the main thread.
     */
    private final ExecutorService photoExecutor = Executors.newSingleThreadExecutor();

    public CameraHelper(PreviewView previewView, AppCompatActivity activity) {
        this.previewView = previewView;
        this.activity = activity;
    }

    public void setImageSavedCallback(ImageCapture.OnImageSavedCallback imageSavedCallback) {
        this.imageSavedCallback = imageSavedCallback;
    }

    public void openCamera() {
        ListenableFuture<ProcessCameraProvider> future;
        try {
            future = ProcessCameraProvider.getInstance(activity);
        } catch (IllegalStateException e) {
            // 没有 CameraX 的相机实现（没有相机）：不预览，拍照不可用
            e.printStackTrace();
            return;
        }
        future.addListener(() -> {
            try {
                cameraProvider = future.get();
                // Runs on the main executor, which CameraX requires for binding to a lifecycle.
                bindCamera();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, ContextCompat.getMainExecutor(activity));
    }

    private void bindCamera() {
        Preview preview = new Preview.Builder().build();
        preview.setSurfaceProvider(previewView.getSurfaceProvider());
        imageCapture = new ImageCapture.Builder().build();
        // Unbinding first lets a rebind after switchCamera replace the old lens's use cases
        // instead of adding to them.
        cameraProvider.unbindAll();
        cameraProvider.bindToLifecycle(activity, cameraSelector, preview, imageCapture);
    }

    public void switchCamera() {
        cameraSelector = cameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA
                ? CameraSelector.DEFAULT_BACK_CAMERA : CameraSelector.DEFAULT_FRONT_CAMERA;
        if (cameraProvider != null) {
            bindCamera();
        }
    }

    /**
     * 照片写到 path，结果交给 setImageSavedCallback 设置的回调（在后台线程）
     */
    public void takePhoto(String path) {
        if (imageCapture == null) {
            // Before binding finishes, or when no camera exists, the request is dropped and the
            // callback is never called.
            return;
        }
        ImageCapture.OutputFileOptions options = new ImageCapture.OutputFileOptions.Builder(new File(path)).build();
        imageCapture.takePicture(options, photoExecutor, imageSavedCallback);
    }
}
