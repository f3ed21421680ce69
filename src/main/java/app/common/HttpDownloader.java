/*
 * Downloads a URL asynchronously with one shared OkHttpClient and streams the body into
 * callback.destDir/callback.fileName, creating the directory when needed. Copying happens on
 * OkHttp's worker thread, while progress, success and failure are all posted to the main looper,
 * so the callback's methods run on the UI thread. A non-success status, a read error or a write
 * error each end in onFailure.
 */
package app.common;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import common.DownloadCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 用 OkHttp 把文件下载到回调给出的目录，回调切回主线程
 */
public class HttpDownloader {
    public static OkHttpClient client = new OkHttpClient();
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void okHttpDownloadFile(String url, final DownloadCallback.FileCallback callback) {
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callback.onFailure(call, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Turns a non-success status into an IOException so it takes the same
                    // onFailure path as a network error.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    File file = saveFile(response.body(), callback);
                    mainHandler.post(() -> callback.onResponse(file));
                } catch (Exception e) {
                    mainHandler.post(() -> callback.onFailure(call, e));
                } finally {
                    // Closes the response whether saving returned or threw, which releases the
                    // connection.
                    response.close();
                }
            }
        });
    }

    private static File saveFile(ResponseBody body, DownloadCallback.FileCallback callback) throws IOException {
        File dir = new File(callback.destDir);
        if (!dir.exists()) {
            // The mkdirs result is ignored; if the directory still does not exist, opening the
            // output stream throws and the caller reports onFailure.
            dir.mkdirs();
        }
        File file = new File(dir, callback.fileName);
        // This is -1 when the server sends no length, which the progress check below turns into 0.
        long total = body.contentLength();
        long sum = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                sum += len;
                // Gives a fraction from 0 to 1; for example, 4096 of 16384 bytes gives 0.25. One
                // progress post is made for each read of up to 8 KB.
                final float progress = total > 0 ? sum * 1.0f / total : 0;
                mainHandler.post(() -> callback.onProgress(progress, total));
            }
            out.flush();
        }
        return file;
    }
}
