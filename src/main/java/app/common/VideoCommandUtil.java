/*
 * Builds FFmpeg argument arrays. Each command overwrites the output file (-y), re-encodes the
 * video with libx264 at the superfast preset, and copies the audio stream unchanged.
 */
package app.common;

import io.microshow.rxffmpeg.RxFFmpegCommandList;

/**
 * 构建交给 RxFFmpegInvoke.runCommandRxJava 执行的 FFmpeg 命令
 */
public class VideoCommandUtil {

    /**
     * 把图片叠加到视频右下角（留 10 像素边距），音频直接复制
     */
    public static String[] addVideoWaterMark(String videoPath, String imagePath, String outputPath) {
        RxFFmpegCommandList cmdList = new RxFFmpegCommandList();
        // The overlay position is the main size minus the overlay size minus 10; for example, a
        // 200x100 image on a 1280x720 video lands at 1070,610.
        cmdList.append("-y")
                .append("-i").append(videoPath)
                .append("-i").append(imagePath)
                .append("-filter_complex").append("overlay=main_w-overlay_w-10:main_h-overlay_h-10")
                .append("-c:v").append("libx264")
                .append("-preset").append("superfast")
                .append("-c:a").append("copy")
                .append(outputPath);
        return cmdList.build();
    }

    /**
     * 重新编码为 25 帧每秒
     */
    public static String[] changeFps(String videoPath, String outputPath) {
        RxFFmpegCommandList cmdList = new RxFFmpegCommandList();
        // -r 25 fixes the output frame rate, so FFmpeg drops or duplicates frames to reach it.
        cmdList.append("-y")
                .append("-i").append(videoPath)
                .append("-r").append("25")
                .append("-c:v").append("libx264")
                .append("-preset").append("superfast")
                .append("-c:a").append("copy")
                .append(outputPath);
        return cmdList.build();
    }
}
