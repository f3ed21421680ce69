/*
 * Moves file bytes between streams: it opens a content URI for reading, copies one stream into
 * another with an 8 KB buffer, and publishes a private file into the shared Pictures or Movies
 * collection. copyPrivateToPicture and copyPrivateToVideo only build the MediaStore row; both hand
 * it to copyToMediaStore, which inserts the row and streams the file into it through copyFile. I/O
 * exceptions are printed and not rethrown, so these methods return normally after an I/O failure.
 */
package com.valrifen.cn.uitls;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.valrifen.cn.base.AppApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 应用私有目录下的文件读写，以及把私有文件复制到系统相册
 */
public class FileUtils {

    /**
     * 拍照、压缩、下载和剪辑的文件都放在这里（应用的外部私有目录）
     */
    public static final String SAVE_DIR = AppApplication.instance.getExternalFilesDir(null).getAbsolutePath();

    public static InputStream getStreamFromURI(Context context, Uri uri) throws FileNotFoundException {
        return context.getContentResolver().openInputStream(uri);
    }

    /**
     * 复制完成后两个流都会关闭
     */
    public static void copyFile(InputStream in, OutputStream out) {
        try {
            byte[] buffer = new byte[8192];
            int len;
            // read returns -1 at the end of the stream. Only len bytes of each read are written,
            // because the last chunk is usually shorter than the buffer.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // This runs on success and on failure, so the caller must not use either stream
            // afterwards.
            try {
                in.close();
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void copyPrivateToPicture(Context context, String path) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, new File(path).getName());
        // Any path not ending in ".png" is tagged as JPEG; for example, "a.webp" becomes
        // image/jpeg. The test is case-sensitive, so ".PNG" also counts as JPEG.
        values.put(MediaStore.Images.Media.MIME_TYPE, path.endsWith(".png") ? "image/png" : "image/jpeg");
        // The entry goes under the shared Pictures folder and keeps the private file's name.
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        copyToMediaStore(context, path, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    public static void copyPrivateToVideo(Context context, String path) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, new File(path).getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
        copyToMediaStore(context, path, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }

    private static void copyToMediaStore(Context context, String path, Uri collection, ContentValues values) {
        // The empty gallery entry is created first. A null result means the provider refused the
        // row, and then nothing is copied.
        Uri uri = context.getContentResolver().insert(collection, values);
        if (uri == null) {
            return;
        }
        try {
            // copyFile closes both streams itself.
            copyFile(new FileInputStream(path), context.getContentResolver().openOutputStream(uri));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }
}
