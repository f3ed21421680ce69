package permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runtime permission requests, made through the activity's own result registry, so the activity
 * needs no onRequestPermissionsResult override. The callers show the app's own dialogs
 * (PermissionDialog, TitleMessageDialog) around the request.
 */
public class PermissionHelper {

    public interface PermissionCallback {
        void requestPermissionSuccess();

        /**
         * @param deniedPermissions each permission that was refused, mapped to false
         */
        void requestPermissionFail(Map<String, Boolean> deniedPermissions);
    }

    private static final AtomicInteger nextKey = new AtomicInteger();

    public final ComponentActivity activity;
    public String[] permissions = new String[0];

    private PermissionHelper(ComponentActivity activity) {
        this.activity = activity;
    }

    /**
     * 摄像头和存储空间权限：拍照与相册选图都要先经过这里
     */
    public static void applyCameraPermission(ComponentActivity activity, PermissionCallback callback) {
        launch(activity, new String[]{Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, result -> {
            Map<String, Boolean> denied = new HashMap<>();
            for (Map.Entry<String, Boolean> entry : result.entrySet()) {
                if (!entry.getValue()) {
                    denied.put(entry.getKey(), false);
                }
            }
            if (denied.isEmpty()) {
                callback.requestPermissionSuccess();
            } else {
                callback.requestPermissionFail(denied);
            }
        });
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static PermissionHelper with(ComponentActivity activity) {
        return new PermissionHelper(activity);
    }

    public PermissionHelper permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /**
     * onGranted is called when at least one permission was granted, onDenied when at least one
     * was refused.
     */
    public void request(permission.PermissionCallback callback) {
        launch(activity, permissions, result -> {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean never = false;
            for (String permission : permissions) {
                if (Boolean.TRUE.equals(result.get(permission))) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                        never = true;
                    }
                }
            }
            if (!granted.isEmpty()) {
                callback.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                callback.onDenied(denied, never);
            }
        });
    }

    /**
     * Opens this app's page in the system settings, where the denied permissions can be turned on.
     */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /**
     * The launcher is registered for this one request and unregistered when its result arrives.
     * Already granted permissions are answered without a system prompt.
     */
    private static void launch(ComponentActivity activity, String[] permissions,
                               ActivityResultCallback<Map<String, Boolean>> callback) {
        List<ActivityResultLauncher<String[]>> holder = new ArrayList<>(1);
        holder.add(activity.getActivityResultRegistry().register("permission#" + nextKey.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    holder.get(0).unregister();
                    callback.onActivityResult(result);
                }));
        holder.get(0).launch(permissions);
    }
}
