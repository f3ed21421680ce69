// Stand-in for RxFFmpeg's RxFFmpegSubscriber: what the app hears about one ffmpeg run, on the main thread.
package io.microshow.rxffmpeg;

public abstract class RxFFmpegSubscriber {

    public abstract void onFinish();

    /**
     * @param progress     percent of the input's duration done so far (0 to 100)
     * @param progressTime position reached in the output, in microseconds
     */
    public abstract void onProgress(int progress, long progressTime);

    public abstract void onCancel();

    public abstract void onError(String message);
}
