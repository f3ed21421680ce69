/*
 * Holds FileCallback, the listener for one file download. The target directory and file name are
 * fixed at construction, and the subclass receives the progress, the finished File or the failure.
 */
package common;

import java.io.File;

import okhttp3.Call;

/**
 * 下载回调，都在主线程执行
 */
public class DownloadCallback {

    /**
     * 下载到 destDir/fileName，完成后 onResponse 拿到这个文件
     */
    public abstract static class FileCallback {
        public final String destDir;
        public final String fileName;

        public FileCallback(String destDir, String fileName) {
            this.destDir = destDir;
            this.fileName = fileName;
        }

        public abstract void onProgress(float progress, long total);

        public abstract void onResponse(File response);

        public abstract void onFailure(Call call, Exception e);
    }
}
