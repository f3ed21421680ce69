/*
 * Builds FFmpeg argument arrays for common video and audio edits (clip, merge, compress, crop,
 * rotate, speed change, format conversion, audio extraction, denoise, volume) and runs them
 * through the RxFFmpegInvoke singleton. Each public operation pairs with a private get*Command
 * builder and follows the same path: assemble the arguments, check that the input file exists and
 * is readable, run the command, then relay progress, errors and completion to a ProgressListener.
 * The class keeps no state, so separate calls share nothing beyond the library singleton. The two
 * estimate methods run synchronously and only scale the input's byte size by a fixed ratio per
 * mode.
 */
package app.common;

import android.media.MediaMetadataRetriever;
import android.util.Log;

import io.microshow.rxffmpeg.RxFFmpegCommandList;
import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Every member is static and each operation creates its own RxFFmpegCommandList, so results come
 * only from the arguments passed in and from the files on disk.
 */
public class FfmpegUtils {

    /**
     * 裁剪视频去头去尾
     * @param inputPath 输入文件路径
     * @param outputPath 输出文件路径
     * @param startTime 起始时间(秒)
     * @param endTime 结束时间(秒)
     * @param keepMiddle 是否保留中间部分(true:保留中间部分, false:只保留开头)
     * @param listener 进度监听
     */
    public static void clipVideo(String inputPath, String outputPath, double startTime, double endTime, 
                                boolean keepMiddle, ProgressListener listener) {
        // The argument array is assembled before the input file is checked, so any exception a
        // builder throws reaches the caller directly, ahead of the file test and without going
        // through the listener.
        String[] commands = getClipCommand(inputPath, outputPath, startTime, endTime, keepMiddle);
        File file = new File(inputPath);
        // When a listener is present, a missing or unreadable input is reported through onError
        // with a fixed message, and the method returns before FFmpeg is invoked.
        if (!file.exists() || !file.canRead()) {
            if (listener != null) {
                listener.onError("文件不存在或不可读");
                return;
            }
        }
        // The command runs on the library singleton and the returned subscription is not kept, so
        // the caller learns the outcome only through the listener callbacks below.
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(commands)
                .subscribe(new RxFFmpegSubscriber() {
                    @Override
                    public void onProgress(int progress, long progressTime) {
                        if (listener != null) {
                            listener.onProgress(progress);
                        }
                    }

                    @Override
                    public void onCancel() {
                        // 取消时不做处理
                    }

                    @Override
                    public void onError(String message) {
                        if (listener != null) {
                            listener.onError(message);
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (listener != null) {
                            listener.onFinish();
                        }
                    }
                });
    }

    /**
     * Seeks with -ss placed after -i and re-encodes video with libx264 while copying the audio
     * stream as is. For example, keepMiddle true with 5.0 and 20.0 produces "-i in -ss 5.0 -to
     * 20.0 -c:v libx264 -c:a copy out", which keeps seconds 5 to 20 of the source.
     */
    private static String[] getClipCommand(String inputPath, String outputPath, double startTime, 
                                         double endTime, boolean keepMiddle) {
        RxFFmpegCommandList cmdList = new RxFFmpegCommandList();
        
        // 基本命令部分
        cmdList.append("-i")          // 输入
               .append(inputPath);
               
        // Three shapes are possible: keepMiddle true uses both times; otherwise a positive
        // startTime picks the head, and a startTime of zero or less picks the tail starting at
        // endTime.
        if (keepMiddle) {
            // 保留中间部分
            cmdList.append("-ss")     // 开始时间
                   .append(String.valueOf(startTime))
                   .append("-to")     // 结束时间
                   .append(String.valueOf(endTime))
                   .append("-c:v")    // 视频编码
                   .append("libx264")
                   .append("-c:a")    // 音频编码
                   .append("copy");   // 复制音频流
        } else {
            // 只保留开头部分
            if (startTime > 0) {
                // This branch keeps the opening segment from 0 to startTime and ignores endTime.
                // startTime 8.0 gives "-ss 0 -to 8.0". In the else branch only "-ss endTime" is
                // given with no end, so the output runs from endTime to the end of the source.
                cmdList.append("-ss")
                       .append("0")
                       .append("-to")
                       .append(String.valueOf(startTime))
                       .append("-c:v")
                       .append("libx264")
                       .append("-c:a")
                       .append("copy");
            } else {
                // 只保留结尾部分
                cmdList.append("-ss")
                       .append(String.valueOf(endTime))
                       .append("-c:v")
                       .append("libx264")
                       .append("-c:a")
                       .append("copy");
            }
        }
        
        // The output path must come last, because FFmpeg applies the options before it to that
        // output.
        cmdList.append(outputPath);
        return cmdList.build();
    }

    /**
     * 合并视频的便捷方法
     * @param inputPaths 输入文件路径列表
     * @param outputPath 输出文件路径
     * @param listener 进度监听
     */
    public static void mergeVideos(String[] inputPaths, String outputPath, ProgressListener listener) {
        // The filter graph depends only on how many paths there are, so the command can be built
        // before any path is checked.
        String[] commands = getMergeCommand(inputPaths, outputPath);
        
        // 检查输入文件是否存在
        for (String path : inputPaths) {
            // Inputs are checked in array order and the message names the first path that fails
            // the test; paths after it are not examined.
            File file = new File(path);
            if (!file.exists() || !file.canRead()) {
                if (listener != null) {
                    listener.onError("文件不存在或不可读: " + path);
                    return;
                }
            }
        }
        
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(commands)
                .subscribe(new RxFFmpegSubscriber() {
                    @Override
                    public void onProgress(int progress, long progressTime) {
                        if (listener != null) {
                            listener.onProgress(progress);
                        }
                    }

                    @Override
                    public void onCancel() {
                        // 取消时不做处理
                    }

                    @Override
                    public void onError(String message) {
                        if (listener != null) {
                            listener.onError(message);
                            // The failure is also written to the Android log under the mergeVideos
                            // tag. Because the log call sits inside the listener null check,
                            // nothing is logged when no listener is given.
                            Log.e("mergeVideos", "onError: "+ message);
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (listener != null) {
                            listener.onFinish();
                        }
                    }
                });
    }


    /**
     * 根据参数构建合并视频的FFmpeg命令
     * @param inputPaths 输入文件路径列表
     * @param outputPath 输出文件路径
     * @return FFmpeg命令数组
     */
    private static String[] getMergeCommand(String[] inputPaths, String outputPath) {
        // Normalises every input to a 720x1280 frame and to 44.1 kHz stereo audio, then joins
        // video and audio in two separate concat filters. The filters need identical formats on
        // their inputs, and that is why every stream is converted first.
        RxFFmpegCommandList cmdList = new RxFFmpegCommandList();
        
        // 添加所有输入文件
        for (String inputPath : inputPaths) {
            // Input i in the filter graph refers to the i-th -i added here, so the array order
            // fixes both the stream labels and the playback order of the result.
            cmdList.append("-i").append(inputPath);
        }
        
        // 构建 complex filter
        StringBuilder filterComplex = new StringBuilder();
        
        // 为每个输入添加缩放和填充
        for (int i = 0; i < inputPaths.length; i++) {
            // Scaling with force_original_aspect_ratio=decrease fits each frame inside 720x1280
            // without distortion, and pad centres it on black. A 1920x1080 clip becomes 720x405
            // and is padded with about 437 pixels above and below. Every input also needs an audio
            // stream, because the graph refers to [i:a] for each index.
            filterComplex.append("[").append(i).append(":v]")
                    .append("scale=720:1280:force_original_aspect_ratio=decrease,")
                    .append("pad=720:1280:(ow-iw)/2:(oh-ih)/2:color=black")
                    .append("[v").append(i).append("];")
                    .append("[").append(i).append(":a]")
                    .append("aformat=sample_rates=44100:channel_layouts=stereo")  // 统一音频参数
                    .append("[a").append(i).append("];");
        }
        
        // 拼接视频和音频
        for (int i = 0; i < inputPaths.length; i++) {
            // The concat filter takes its inputs in the order the labels appear, so [v0][v1]...
            // keeps the array order.
            filterComplex.append("[v").append(i).append("]");
        }
        // With the audio count left at its default of zero, this concat outputs only video,
        // labelled [outv]; the audio is joined by a second concat below.
        filterComplex.append("concat=n=").append(inputPaths.length).append(":v=1[outv];");
        
        for (int i = 0; i < inputPaths.length; i++) {
            filterComplex.append("[a").append(i).append("]");
        }
        // For two inputs the full graph reads
        // "[0:v]scale…pad…[v0];[0:a]aformat…[a0];[1:v]…[v1];[1:a]…[a1];[v0][v1]concat=n=2:v=1[outv];[a0][a1]concat=n=2:v=0:a=1[outa]".
        // The -map options that follow select just these two labelled outputs for the file.
        filterComplex.append("concat=n=").append(inputPaths.length).append(":v=0:a=1[outa]");
        
        // 添加 filter_complex
        cmdList.append("-filter_complex")
                .append(filterComplex.toString())
                .append("-map").append("[outv]")
                .append("-map").append("[outa]")
                // 保持输出格式兼容性
                .append("-c:v").append("libx264")
                .append("-c:a").append("aac")
                .append("-preset").append("fast")
                .append("-movflags").append("+faststart")
                // 强制覆盖已存在的文件
                .append("-y")
                .append(outputPath);
        
        return cmdList.build();
    }

    /**
     * Callback contract shared by every asynchronous operation in this class. progress is
     * forwarded exactly as the library reports it. onFinish marks a completed run. onError carries
     * either a local message about a missing or unreadable input or FFmpeg's own error text.
     */
    public interface ProgressListener {
        void onProgress(int progress);
        void onFinish();
        void onError(String message);
    }

    /**
     * 压缩视频的便捷方法
     * @param inputPath 输入文件路径
     * @param outputPath 输出文件路径
     * @param compressionMode 压缩模式: "small_size"(小体积), "high_quality"(高质量), "fast"(快速压缩)
     * @param listener 进度监听
     */
    public static void compressVideo(String inputPath, String outputPath, String compressionMode, ProgressListener listener) {
        // An unrecognised compressionMode makes the builder throw IllegalArgumentException here,
        // synchronously, before the file check and without calling the listener.
        String[] commands = getCompressionCommand(inputPath, outputPath, compressionMode);
        File file = new File(inputPath);
        if (!file.exists() || !file.canRead()) {
            if (listener != null) {
                listener.onError("文件不存在或不可读");
                return;
            }
        }

        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(commands)
                .subscribe(new RxFFmpegSubscriber() {
                    @Override
                    public void onProgress(int progress, long progressTime) {
                        if (listener != null) {
                            listener.onProgress(progress);
                        }
                    }

                    @Override
                    public void onCancel() {
                        // 取消时不做处理
                    }

                    @Override
                    public void onError(String message) {
                        if (listener != null) {
                            listener.onError(message);
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (listener != null) {
                            listener.onFinish();
                        }
                    }
                });
    }

    /**
     * The mode is lower-cased before matching, so "Small_Size" selects the same branch as
     * "small_size". All three modes encode video with libx264 and audio with AAC, and differ only
     * in preset, CRF and audio bitrate. A lower CRF keeps more quality: 22 for high_quality, 28
     * for fast and 32 for small_size.
     */
    private static String[] getCompressionCommand(String inputPath, String outputPath, String compressionMode) {
        RxFFmpegCommandList cmdList = new RxFFmpegCommandList();
        
        // 基本命令部分 - 输入文件
        cmdList.append("-i")
               .append(inputPath);

        // 根据不同压缩模式设置参数
        switch (compressionMode.toLowerCase()) {
            case "small_size":
                // 针对体积压缩的设置
                cmdList.append("-c:v")
                       .append("libx264")
                       .append("-preset")
                       .append("veryfast")
                       .append("-crf")
                       .append("32")
                       .append("-c:a")
                       .append("aac")
                       .append("-b:a")
                       .append("64k"); // 降低音频比特率
                break;

            case "high_quality":
                // 针对质量的设置
                cmdList.append("-c:v")
                       .append("libx264")
                       .append("-preset")
                       .append("slow")
                       .append("-crf")
                       .append("22")
                       .append("-c:a")
                       .append("aac")
                       .append("-b:a")
                       .append("192k");
                break;

            // ultrafast is the quickest x264 preset and usually gives larger files at the same
            // CRF, which is why this mode sits between the other two in quality.
            case "fast":
                // 针对速度的设置
                cmdList.append("-c:v")
                       .append("libx264")
                       .append("-preset")
                       .append("ultrafast")
                       .append("-crf")
                       .append("28")
                       .append("-c:a")
                       .append("aac")
                       .append("-b:a")
                       .append("128k");
                break;

            default:
                throw new IllegalArgumentException("不支持的压缩模式: " + compressionMode);
        }

        cmdList.append(outputPath);
        return cmdList.build();
    }

    /**
     * 预估压缩后的文件大小
     * @param inputPath 输入文件路径
     * @param compressionMode 压缩模式
     * @return 预估文件大小(bytes)
     */
    public static long estimateCompressedFileSize(String inputPath, String compressionMode) {
        // 这里可以通过简单的算法预估压缩后的大小
        // 注意：这只是一个估算值，实际结果可能会有差异
        File file = new File(inputPath);
        // Unlike the asynchronous operations, this method reports a bad input by throwing, since
        // it has no listener to notify.
        if (!file.exists() || !file.canRead()) {
            throw new IllegalArgumentException("文件不存在或不可读");
        }

        long originalSize = file.length();
        double compressionRatio;

        // The file check comes before the mode check here, so a missing file is reported even when
        // the mode is also invalid.
        switch (compressionMode.toLowerCase()) {
            case "small_size":
                compressionRatio = 0.3; // 预估可以压缩到原来的30%
                break;
            case "high_quality":
                compressionRatio = 0.7; // 预估可以压缩到原来的70%
                break;
            case "fast":
                compressionRatio = 0.5; // 预估可以压缩到原来的50%
                break;
            default:
                throw new IllegalArgumentException("不支持的压缩模式: " + compressionMode);
        }

        // The result is the byte length times the mode ratio, truncated toward zero by the cast.
        // For example, 200,000,000 bytes with high_quality gives 140,000,000, and 1,001 bytes with
        // small_size gives 300.
        return (long)(originalSize * compressionRatio);
    }

    /**
     * 压缩音频的便捷方法
     * @param inputPath 输入文件路径
     * @param outputPath 输出文件路径
     * @param compressionMode 压缩模式: "small_size"(小体积), "high_quality"(高质量), "fast"(快速压缩)
     * @param listener 进度监听
     */
    public static void compressAudio(String inputPath, String outputPath, String compressionMode, ProgressListener listener) {
        // Building this command already reads the input's metadata through getOriginalSampleRate;
        // a missing file leaves the sample rate at -1 there instead of throwing.
        String[] commands = getAudioCompressionCommand(inputPath, outputPath, compressionMode);
        File file = new File(inputPath);
        if (!file.exists() || !file.canRead()) {
            if (listener != null) {
                listener.onError("文件不存在或不可读");
                return;
            }
        }

        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(commands)
                .subscribe(new RxFFmpegSubscriber() {
                    @Override
                    public void onProgress(int progress, long progressTime) {
                        if (listener != null) {
                            listener.onProgress(progress);
                        }
                    }

                    @Override
                    public void onCancel() {
                        // 取消时不做处理
                    }

                    @Override
                    public void onError(String message) {
                        if (listener != null) {
                            listener.onError(message);
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (listener != null) {
                            listener.onFinish();
                        }
                    }
                });
    }

    /**
     * Chooses the audio codec from the input's extension, caps the sample rate, then adds mode
     * settings. "-map 0:a:0" keeps only the first audio stream of the first input, so video and
     * any extra audio tracks are left out, and -y overwrites an existing output.
     */
    private static String[] getAudioCompressionCommand(String inputPath, String outputPath, String compressionMode) {
        RxFFmpegCommandList cmdList = new RxFFmpegCommandList();
        
        // 获取文件扩展名
        String fileExtension = inputPath.substring(inputPath.lastIndexOf(".") + 1).toLowerCase();
        
        // 基本命令部分
        cmdList.append("-y")
               .append("-i")
               .append(inputPath)
               .append("-map")           // 明确指定音频流
               .append("0:a:0");        // 选择第一个音频流

        // 根据不同格式设置合适的编码器
        String audioCodec;
        // The extension is everything after the last dot, lower-cased: "Track.FLAC" gives "flac"
        // and selects the flac encoder. A path with no dot yields the whole path, which matches no
        // case and falls through to AAC.
        switch (fileExtension) {
            case "mp3":
                audioCodec = "libmp3lame";
                break;
            case "wav":
                audioCodec = "pcm_s16le";
                break;
            case "flac":
                audioCodec = "flac";
                break;
            // Any extension other than mp3, wav or flac, such as m4a or ogg, is encoded to AAC and
            // also gets "-flush_packets 1".
            default:
                // 对于其他格式，默认使用AAC（更好的兼容性）
                audioCodec = "aac";
                // 添加flush_packets参数以提高可靠性
                cmdList.append("-flush_packets")
                       .append("1");
                break;
        }
        
        // 获取原始音频信息并设置合适的参数
        int originalSampleRate = getOriginalSampleRate(inputPath);
        // A readable rate up to 48000 Hz is kept as is; anything else falls back to 44100. For
        // example, 22050 stays 22050, 96000 becomes 44100, and -1 from a failed read also becomes
        // 44100.
        int targetSampleRate = (originalSampleRate > 0 && originalSampleRate <= 48000) 
                ? originalSampleRate 
                : 44100;  // 如果原始采样率无效或过高，使用CD质量的采样率
        
        // 添加通用的质量设置
        cmdList.append("-ar")        // 设置音频采样率
               .append(String.valueOf(targetSampleRate));

        // 根据不同压缩模式设置参数
        switch (compressionMode.toLowerCase()) {
            // small_size uses VBR quality level 7 and mixes down to one channel, roughly halving
            // the data for stereo sources.
            case "small_size":
                // 针对体积压缩的设置
                cmdList.append("-c:a")
                       .append(audioCodec)
                       .append("-q:a")
                       .append("7")
                       .append("-ac")
                       .append("1");        // 转换为单声道
                break;

            // high_quality uses a fixed 192k bitrate, forces two channels and sets compression
            // level 5; the compression level matters only to encoders that read it, such as flac.
            case "high_quality":
                // 针对质量的设置
                cmdList.append("-c:a")
                       .append(audioCodec)
                       .append("-b:a")
                       .append("192k")
                       .append("-ac")
                       .append("2")         // 保持立体声
                       .append("-compression_level")
                       .append("5");
                break;

            // fast sits between the other modes: VBR quality 5 and two channels.
            case "fast":
                // 针对速度的设置
                cmdList.append("-c:a")
                       .append(audioCodec)
                       .append("-q:a")
                       .append("5")
                       .append("-ac")
                       .append("2");        // 保持立体声
                break;

            default:
                throw new IllegalArgumentException("不支持的压缩模式");
        }

        // 添加通用参数以提高稳定性
        cmdList.append("-avoid_negative_ts")
               .append("make_zero");

        cmdList.append(outputPath);
        return cmdList.build();
    }

    // 获取原始音频的采样率，失败时返回-1
    private static int getOriginalSampleRate(String inputPath) {
        // Reads the sample rate in Hz from the file's metadata through MediaMetadataRetriever. The
        // method returns -1 if the key is absent, if the value does not parse as an integer, or if
        // setDataSource throws.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        int sampleRate = -1;
        try {
            retriever.setDataSource(inputPath);
            String rate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_SAMPLERATE);
            if (rate != null) {
                sampleRate = Integer.parseInt(rate);
            }
        } catch (Exception e) {
            // Read and parse failures are only printed, so the caller just sees -1.
            e.printStackTrace();
        } finally {
            try {
                // The retriever is released on every path. A failure during release is rethrown as
                // RuntimeException, which propagates out of the command builder and out of
                // compressAudio.
                retriever.release();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return sampleRate;
    }

    /**
     * 预估压缩后的音频文件大小
     * @param inputPath 输入文件路径
     * @param compressionMode 压缩模式
     * @return 预估文件大小(bytes)
     */
    public static long estimateCompressedAudioFileSize(String inputPath, String compressionMode) {
        File file = new File(inputPath);
        if (!file.exists() || !file.canRead()) {
            throw new IllegalArgumentException("文件不存在或不可读");
        }

        // Same scheme as the video estimate, with higher ratios for audio. 8,000,000 bytes in fast
        // mode gives 6,400,000, and small_size gives 6,000,000.
        long originalSize = file.length();
        double compressionRatio;

        switch (compressionMode.toLowerCase()) {
            case "small_size":
                compressionRatio = 0.75; // 预估可以压缩到原来的75%
                break;
            case "high_quality":
                compressionRatio = 0.9; // 预估可以压缩到原来的90%
                break;
            case "fast":
                compressionRatio = 0.8; // 预估可以压缩到原来的80%
                break;
            default:
                throw new IllegalArgumentException("不支持的压缩模式: " + compressionMode);
        }

        // The cast truncates the product toward zero, so an empty file always estimates to 0.
        return (long)(originalSize * compressionRatio);
    }

    /**
     * 裁剪音频的便捷方法
     * @param inputPath 输入文件路径
     * @param outputPath 输出文件路径
     * @param startTime 起始时间(秒)
     * @param duration 持续时间(秒)
     * @param listener 进度监听
     */
    public static void trimAudio(String inputPath, String outputPath, double startTime, double duration, ProgressListener listener) {
        // This builder has no branch that throws, so only the file check can stop the run early.
        String[] commands = getTrimAudioCommand(inputPath, outputPath, startTime, duration);
        File file = new File(inputPath);
        if (!file.exists() || !file.canRead()) {
            if (listener != null) {
                listener.onError("文件不存在或不可读");
                return;
            }
        }

        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(commands)
                .subscribe(new RxFFmpegSubscriber() {
                    @Override
                    public void onProgress(int progress, long progressTime) {
                        if (listener != null) {
                            listener.onProgress(progress);
                        }
                    }

                    @Override
                    public void onCancel() {
                        // 取消时不做处理
                    }

                    @Override
                    public void onError(String message) {
                        if (listener != null) {
                            listener.onError(message);
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (listener != null) {
                            listener.onFinish();
                        }
                    }
                });
    }

    /**
     * -ss and -t follow -i, so they act as output options, and the second value is a length, not
     * an end time. startTime 12.5 with duration 30 gives "-ss 12.5 -t 30.0", which keeps seconds
     * 12.5 to 42.5. String.valueOf prints whole doubles with a trailing ".0".
     */
    private static String[] getTrimAudioCommand(String inputPath, String outputPath, double startTime, double duration) {
        RxFFmpegCommandList cmdList = new RxFFmpegCommandList();
        
        // 基本命令部分
        cmdList.append("-i")          // 输入
               .append(inputPath)
               .append("-ss")         // 开始时间
               .append(String.valueOf(startTime))
               .append("-t")          // 持续时间
               .append(String.valueOf(duration));
               
        // 根据输入文件扩展名自动选择编码器
        String fileExtension = inputPath.substring(inputPath.lastIndexOf(".") + 1).toLowerCase();
        // The encoder follows the input extension, lower-cased, so the output is meant to share
        // the input's format. A path without a dot yields the whole lower-cased path, which falls
        // to the default.
        switch (fileExtension) {
            case "mp3":
                cmdList.append("-c:a")
                       .append("libmp3lame");
                break;
            case "wav":
                cmdList.append("-c:a")
                       .append("pcm_s16le");
                break;
            case "flac":
                cmdList.append("-c:a")
                       .append("flac");
                break;
            case "ogg":
                cmdList.append("-c:a")
                       .append("libvorbis");
                break;
            case "m4a":
            case "aac":
                cmdList.append("-c:a")
                       .append("aac");
                break;
            // Unknown extensions are encoded with AAC, the same choice as for m4a and aac.
            default:
                cmdList.append("-c:a")
                       .append("aac");
        }
        
        // 添加输出文件路径
        cmdList.append(outputPath);
        
        return cmdList.build();
    }

    /**
     * 视频裁剪（去除黑边等）
     * @param inputPath 输入文件路径
     * @param outputPath 输出文件路径
     * @param x 裁剪起始X坐标
     * @param y 裁剪起始Y坐标
     * @param width 裁剪后的宽度
     * @param height 裁剪后的高度
     * @param listener 进度监听
     */
    public static void cropVideo(String inputPath, String outputPath, int x, int y, int width, int height, ProgressListener listener) {
        // The crop builder has no branch that throws, so a missing input is the only case reported
        // before FFmpeg runs.
        String[] commands = getCropCommand(inputPath, outputPath, x, y, width, height);
        File file = new File(inputPath);
        if (!file.exists() || !file.canRead()) {
            if (listener != null) {
                listener.onError("文件不存在或不可读");
                return;
            }
        }

        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(commands)
                .subscribe(new RxFFmpegSubscriber() {
                    @Override
                    public void onProgress(int progress, long progressTime) {
                        if (listener != null) {
                            listener.onProgress(progress);
                        }
                    }

                    @Override
                    public void onCancel() {
                        // 取消时不做处理
                    }

                    @Override
                    public void onError(String message) {
                        if (listener != null) {
                            listener.onError(message);
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (listener != null) {
                            listener.onFinish();
                        }
                    }
                });
    }

    /**
     * 视频旋转和镜像的便捷方法
     * @param inputPath 输入文件路径
     * @param outputPath 输出文件路径
     * @param rotateMode 旋转模式: "right_90"(向右旋转90度), "left_90"(向左旋转90度), "horizontal_flip"(水平镜像), "vertical_flip"(垂直镜像)
     * @param listener 进度监听
     */
    public static void rotateVideo(String inputPath, String outputPath, String rotateMode, ProgressListener listener) {
        // An unrecognised rotateMode throws IllegalArgumentException from the builder before the
        // file check, without reaching the listener.
        String[] commands = getRotationCommand(inputPath, outputPath, rotateMode);
        File file = new File(inputPath);
        if (!file.exists() || !file.canRead()) {
            if (listener != null) {
                listener.onError("文件不存在或不可读");
                return;
            }
        }

        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(commands)
                .subscribe(new RxFFmpegSubscriber() {
                    @Override
                    public void onProgress(int progress, long progressTime) {
                        if (listener != null) {
                            listener.onProgress(progress);
                        }
                    }

                    @Override
                    public void onCancel() {
                        // 取消时不做处理
                    }

                    @Override
                    public void onError(String message) {
                        if (listener != null) {
                            listener.onError(message);
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (listener != null) {
                            listener.onFinish();
                        }
                    }
                });
    }

    /**
     * Produces a single crop filter in width:height:x:y order; for example, width 720, height
     * 1280, x 0 and y 100 give "crop=720:1280:0:100". The values pass straight through unchecked,
     * so keeping the region inside the source frame is up to the caller. No codecs are named, so
     * FFmpeg picks them from the output extension.
     */
    private static String[] getCropCommand(String inputPath, String outputPath, int x, int y, int width, int height) {
        RxFFmpegCommandList cmdList = new RxFFmpegCommandList();
        
        // 基本命令部分
        cmdList.append("-i")          // 输入
               .append(inputPath)
               .append("-vf")         // 视频过滤器
               .append("crop=" + width + ":" + height +  //注意 crop 语法要水平放在第一位，然后才是垂直
                       ":" + x + ":" + y)
               .append(outputPath);
        
        return cmdList.build();
    }

    /**
     * Only a video filter is added; audio and codecs are left to FFmpeg's defaults for the output
     * extension. The mode is lower-cased before matching.
     */
    private static String[] getRotationCommand(String inputPath, String outputPath, String rotateMode) {
        RxFFmpegCommandList cmdList = new RxFFmpegCommandList();
        
        // 基本命令部分
        cmdList.append("-i")
               .append(inputPath);
               
        // 根据不同模式设置视频过滤器
        switch (rotateMode.toLowerCase()) {
            // transpose=1 rotates 90 degrees clockwise, so a 1920x1080 frame becomes 1080x1920.
            case "right_90":
                cmdList.append("-vf")
                       .append("transpose=1");
                break;
                
            // transpose=2 rotates 90 degrees counter-clockwise, with the same swap of width and
            // height.
            case "left_90":
                cmdList.append("-vf")
                       .append("transpose=2");
                break;
                
            // hflip mirrors left to right and vflip top to bottom; neither changes the frame size.
            case "horizontal_flip":
                cmdList.append("-vf")
                       .append("hflip");
                break;
                
            case "vertical_flip":
                cmdList.append("-vf")
                       .append("vflip");
                break;
                
            default:
                throw new IllegalArgumentException("不支持的旋转方式: " + rotateMode);
        }
        
        cmdList.append(outputPath);
        return cmdList.build();
    }

    /**
     * 音频变速的便捷方法
     * @param inputPath 输入文件路径
     * @param outputPath 输出文件路径
     * @param speed 速度倍率(0.1-10.0)
     * @param listener 进度监听
     */
    public static void changeAudioSpeed(String inputPath, String outputPath, double speed, ProgressListener listener) {
        // A speed outside 0.1 to 10.0 makes the builder throw IllegalArgumentException here,
        // before the file check and without the listener.
        String[] commands = getAudioSpeedCommand(inputPath, outputPath, speed);
        File file = new File(inputPath);
        if (!file.exists() || !file.canRead()) {
            if (listener != null) {
                listener.onError("文件不存在或不可读");
                return;
            }
        }

        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(commands)
                .subscribe(new RxFFmpegSubscriber() {
                    @Override
                    public void onProgress(int progress, long progressTime) {
                        if (listener != null) {
                            listener.onProgress(progress);
                        }
                    }

                    @Override
                    public void onCancel() {
                        // 取消时不做处理
                    }

                    @Override
                    public void onError(String message) {
                        if (listener != null) {
                            listener.onError(message);
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (listener != null) {
                            listener.onFinish();
                        }
                    }
                });
    }

    /**
     * 视频变速的便捷方法
     * @param inputPath 输入文件路径
     * @param outputPath 输出文件路径
     * @param speed 速度倍率
     * @param listener 进度监听
     */
    public static void changeVideoSpeed(String inputPath, String outputPath, double speed, ProgressListener listener) {
        // This builder applies no range check of its own. The tempo loop inside it ends only for a
        // positive speed, so the caller must pass a value greater than zero.
        String[] commands = getSpeedChangeCommand(inputPath, outputPath, speed);
        File file = new File(inputPath);
        if (!file.exists() || !file.canRead()) {
            if (listener != null) {
                listener.onError("文件不存在或不可读");
                return;
            }
        }

        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(commands)
                .subscribe(new RxFFmpegSubscriber() {
                    @Override
                    public void onProgress(int progress, long progressTime) {
                        if (listener != null) {
                            listener.onProgress(progress);
                        }
                    }

                    @Override
                    public void onCancel() {
                        // 取消时不做处理
                    }

                    @Override
                    public void onError(String message) {
                        if (listener != null) {
                            listener.onError(message);
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (listener != null) {
                            listener.onFinish();
                        }
                    }
                });
    }

    /**
     * 音频降噪的便捷方法
     * @param inputPath 输入文件路径
     * @param outputPath 输出文件路径
     * @param strength 输出音量倍数(用于volume滤镜)
     * @param listener 进度监听
     */
    public static void audioDenoise(String inputPath, String outputPath, float strength, ProgressListener listener) {
        // An input extension that the denoise builder does not recognise throws
        // IllegalArgumentException here, synchronously, before the file check.
        String[] commands = getDenoiseCommand(inputPath, outputPath, strength);
        File file = new File(inputPath);
        if (!file.exists() || !file.canRead()) {
            if (listener != null) {
                listener.onError("文件不存在或不可读");
                return;
            }
        }

        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(commands)
                .subscribe(new RxFFmpegSubscriber() {
                    @Override
                    public void onProgress(int progress, long progressTime) {
                        if (listener != null) {
                            listener.onProgress(progress);
                        }
                    }

                    @Override
                    public void onCancel() {
                        // 取消时不做处理
                    }

                    @Override
                    public void onError(String message) {
                        if (listener != null) {
                            listener.onError(message);
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (listener != null) {
                            listener.onFinish();
                        }
                    }
                });
    }

    /**
     * Splits the speed into a chain of atempo filters, keeping each factor between 0.5 and 2.0 and
     * letting their product equal the requested speed; -vn drops any video so the output is audio
     * only.
     */
    private static String[] getAudioSpeedCommand(String inputPath, String outputPath, double speed) {
        // The bounds are inclusive, so 0.1 and 10.0 are accepted, and they also keep the loop
        // below short.
        if (speed < 0.1 || speed > 10.0) {
            throw new IllegalArgumentException("速度参数需在0.1到10倍之间");
        }

        RxFFmpegCommandList cmdList = new RxFFmpegCommandList();

        // 设置音频滤镜，分步骤调整各个处理步骤
        ArrayList<Double> tempoSteps = new ArrayList<>();
        // remainingTempo is the factor not yet covered; at every step the product of tempoSteps
        // and remainingTempo equals speed.
        double remainingTempo = speed;

        // 将速度分解为0.5-2.0范围内的多个步骤
        while (remainingTempo < 0.5 || remainingTempo > 2.0) {
            // Speed 5.0: step 2.0 leaves 2.5, step 2.0 leaves 1.25, which is in range. Speed 0.2:
            // step 0.5 leaves 0.4, step 0.5 leaves 0.8, which is in range.
            if (remainingTempo < 1.0) {
                tempoSteps.add(0.5);
                remainingTempo = remainingTempo / 0.5;
            } else {
                tempoSteps.add(2.0);
                remainingTempo = remainingTempo / 2.0;
            }
        }
        // The remainder always ends up between 0.5 and 2.0, so a speed already in that range
        // produces a single filter, for example "atempo=1.0" for 1.0.
        tempoSteps.add(remainingTempo);

        // 构建音频滤镜命令
        StringBuilder atempoFilter = new StringBuilder();
        for (Double step : tempoSteps) {
            if (atempoFilter.length() > 0) {
                atempoFilter.append(",");
            }
            // The steps are joined with commas into one chain, for example
            // "atempo=2.0,atempo=2.0,atempo=1.25" for 5.0.
            atempoFilter.append("atempo=").append(step);
        }

        cmdList.append("-i")
               .append(inputPath)
               .append("-filter:a")
               .append(atempoFilter.toString())
               .append("-vn")
               .append(outputPath);

        return cmdList.build();
    }

    /**
     * Speeds up video and audio together: setpts rescales video timestamps by the reciprocal of
     * speed, and an atempo chain built the same way as in getAudioSpeedCommand speeds up the
     * audio.
     */
    private static String[] getSpeedChangeCommand(String inputPath, String outputPath, double speed) {
        RxFFmpegCommandList cmdList = new RxFFmpegCommandList();

        // 计算视频和音频的速度调整参数
        double videoSpeed = 1.0 / speed;  // 视频速度是音频速度的倒数
        // Both streams change length by the same factor. Speed 2.0 gives "setpts=0.5*PTS" with
        // "atempo=2.0", and 0.5 gives "setpts=2.0*PTS" with "atempo=0.5".
        double audioSpeed = speed;         // 音频速度即为速度倍率

        // 处理atempo参数限制
        ArrayList<Double> tempoSteps = new ArrayList<>();
        double remainingTempo = audioSpeed;

        // 将速度分解为0.5-2.0范围内的多个步骤
        while (remainingTempo < 0.5 || remainingTempo > 2.0) {
            // Speed 4.0 yields "atempo=2.0,atempo=2.0": the first step leaves exactly 2.0, which
            // ends the loop.
            if (remainingTempo < 1.0) {
                tempoSteps.add(0.5);
                remainingTempo = remainingTempo / 0.5;
            } else {
                tempoSteps.add(2.0);
                remainingTempo = remainingTempo / 2.0;
            }
        }
        tempoSteps.add(remainingTempo);

        // 构建音频滤镜命令
        StringBuilder atempoFilter = new StringBuilder();
        for (Double step : tempoSteps) {
            if (atempoFilter.length() > 0) {
                atempoFilter.append(",");
            }
            atempoFilter.append("atempo=").append(step);
        }

        // Video and audio filters are passed as separate options and no codecs are named, so
        // FFmpeg picks encoders from the output extension and re-encodes both streams.
        cmdList.append("-i")
               .append(inputPath)
               .append("-filter:v")
               .append("setpts=" + videoSpeed + "*PTS")
               .append("-filter:a")
               .append(atempoFilter.toString())
               .append(outputPath);

        return cmdList.build();
    }

    /**
     * targetFormat chooses the codec pair; an unsupported format throws IllegalArgumentException
     * from the builder before the file check.
     */
    public static void convertVideo(String inputPath, String outputPath, String targetFormat, ProgressListener listener) {
        String[] commands = getConversionCommand(inputPath, outputPath, targetFormat);
        File file = new File(inputPath);
        if (!file.exists() || !file.canRead()) {
            if (listener != null) {
                listener.onError("文件不存在或不可读");
                return;
            }
        }

        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(commands)
                .subscribe(new RxFFmpegSubscriber() {
                    @Override
                    public void onProgress(int progress, long progressTime) {
                        if (listener != null) {
                            listener.onProgress(progress);
                        }
                    }

                    @Override
                    public void onCancel() {
                        // 取消时不做处理
                    }

                    @Override
                    public void onError(String message) {
                        if (listener != null) {
                            listener.onError(message);
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (listener != null) {
                            listener.onFinish();
                        }
                    }
                });
    }

    /**
     * Each branch writes the whole command, including -i, so the input appears only once the
     * format has matched. Apart from flv, the container comes from the output path's extension,
     * and the case only picks codecs suited to it.
     */
    private static String[] getConversionCommand(String inputPath, String outputPath, String targetFormat) {
        RxFFmpegCommandList cmdList = new RxFFmpegCommandList();
        
        // 基本命令部分
        switch (targetFormat.toLowerCase()) {
            case "mp4":
            case "mov":
            case "m4v":
                cmdList.append("-i")
                       .append(inputPath)
                       .append("-c:v")     // 视频编码器
                       .append("libx264")  // H.264
                       .append("-c:a")     // 音频编码器
                       .append("aac")      // AAC
                       .append(outputPath);
                break;
                
            // flv also forces the muxer with -f flv, so the container is FLV even if the output
            // path has another extension.
            case "flv":
                cmdList.append("-i")
                       .append(inputPath)
                       .append("-c:v")
                       .append("libx264")
                       .append("-c:a")
                       .append("aac")
                       .append("-f")       // 指定输出格式
                       .append("flv")
                       .append(outputPath);
                break;
                
            // AVI uses the mpeg4 video encoder with MP3 audio.
            case "avi":
                cmdList.append("-i")
                       .append(inputPath)
                       .append("-c:v")
                       .append("mpeg4")    // MPEG-4 视频编码器
                       .append("-c:a")
                       .append("mp3")      // MP3 音频编码器
                       .append(outputPath);
                break;
                
            // WMV uses the wmv2 and wmav2 encoders.
            case "wmv":
                cmdList.append("-i")
                       .append(inputPath)
                       .append("-c:v")
                       .append("wmv2")     // WMV视频编码器
                       .append("-c:a")
                       .append("wmav2")    // WMA音频编码器
                       .append(outputPath);
                break;
                
            // mpeg, mpg and ts all use MPEG-2 video with MP2 audio; the output extension decides
            // between program and transport stream.
            case "mpeg":
            case "mpg":
            case "ts":
                cmdList.append("-i")
                       .append(inputPath)
                       .append("-c:v")
                       .append("mpeg2video")
                       .append("-c:a")
                       .append("mp2")
                       .append(outputPath);
                break;
                
            default:
                throw new IllegalArgumentException("暂不支持的格式: " + targetFormat);
        }
        
        return cmdList.build();
    }

    /**
     * 音频格式转换的便捷方法
     * @param inputPath 输入文件路径
     * @param outputPath 输出文件路径
     * @param targetFormat 目标格式(mp3, wav, aac, flac, ogg, mp2, ac3, amr, m4a, mp4, mov, aiff, alac)
     * @param listener 进度监听
     */
    public static void convertAudio(String inputPath, String outputPath, String targetFormat, ProgressListener listener) {
        // An unsupported targetFormat throws IllegalArgumentException before the file check; for
        // amr and alac the file actually written can differ from outputPath.
        String[] commands = getAudioConversionCommand(inputPath, outputPath, targetFormat);
        File file = new File(inputPath);
        if (!file.exists() || !file.canRead()) {
            if (listener != null) {
                listener.onError("文件不存在或不可读");
                return;
            }
        }

        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(commands)
                .subscribe(new RxFFmpegSubscriber() {
                    @Override
                    public void onProgress(int progress, long progressTime) {
                        if (listener != null) {
                            listener.onProgress(progress);
                        }
                    }

                    @Override
                    public void onCancel() {
                        // 取消时不做处理
                    }

                    @Override
                    public void onError(String message) {
                        if (listener != null) {
                            listener.onError(message);
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (listener != null) {
                            listener.onFinish();
                        }
                    }
                });
    }

    private static String[] getAudioConversionCommand(String inputPath, String outputPath, String targetFormat) {
        RxFFmpegCommandList cmdList = new RxFFmpegCommandList();
        
        // 基本命令部分
        cmdList.append("-i")
               .append(inputPath);

        switch (targetFormat.toLowerCase()) {
            // No encoder is named, so FFmpeg picks one from the output extension. -q:a 0 asks for
            // the best VBR quality, and "-map a" keeps every audio stream while dropping video.
            case "mp3":
                cmdList.append("-q:a")      // 音频质量参数
                       .append("0")         // 最高质量
                       .append("-map")
                       .append("a")
                       .append(outputPath);
                break;

            case "wav":
                cmdList.append("-c:a")
                       .append("pcm_s16le")  // PCM 16位，小端序
                       .append(outputPath);
                break;

            // aac and m4a share AAC at 192k; the container follows outputPath.
            case "aac":
            case "m4a":
                cmdList.append("-c:a")
                       .append("aac")
                       .append("-b:a")     // 音频比特率
                       .append("192k")
                       .append(outputPath);
                break;

            case "flac":
                cmdList.append("-c:a")
                       .append("flac")
                       .append(outputPath);
                break;

            case "ogg":
                cmdList.append("-c:a")
                       .append("libvorbis")
                       .append(outputPath);
                break;

            // MP2 is fixed at 192k and 44.1 kHz, whatever the source rate.
            case "mp2":
                cmdList.append("-c:a")
                       .append("mp2")
                       .append("-b:a")
                       .append("192k")
                       .append("-ar")      // 采样率
                       .append("44100")
                       .append(outputPath);
                break;

            case "ac3":
                cmdList.append("-c:a")
                       .append("ac3")
                       .append(outputPath);
                break;

            case "amr":
                // The case-insensitive regex swaps only the last extension: "/sdcard/out.wav"
                // becomes "/sdcard/out.amr" and "a.tar.gz" becomes "a.tar.amr", while a path
                // without an extension stays the same. AMR-NB needs 8 kHz mono, which the -ar 8000
                // and -ac 1 options provide.
                String output_name = outputPath.replaceFirst("(?i)\\.\\w+$", ".amr");
                cmdList.append("-i")
                       .append(inputPath)
                       .append("-ar")      // 采样率
                       .append("8000")
                       .append("-ab")      // 比特率
                       .append("12.2k")
                       .append("-ac")      // 单声道
                       .append("1")
                       .append("-c:a")
                       .append("amr_nb")
                       .append("-y")
                       .append(output_name);
                break;

            // -vn drops any video and -f mp4 forces the container, so the output is audio-only MP4
            // even from a video source.
            case "mp4":
                cmdList.append("-c:a")
                       .append("aac")
                       .append("-b:a")
                       .append("192k")
                       .append("-vn")        // 不包含视频
                       .append("-f")
                       .append("mp4")
                       .append(outputPath);
                break;

            // Same as mp4 but with the QuickTime muxer.
            case "mov":
                cmdList.append("-c:a")
                       .append("aac")
                       .append("-b:a")
                       .append("192k")
                       .append("-f")
                       .append("mov")
                       .append("-vn")        // 不包含视频
                       .append(outputPath);
                break;

            // AIFF stores big-endian PCM, so pcm_s16be is used rather than the little-endian codec
            // used for WAV.
            case "aiff":
                cmdList.append("-c:a")
                       .append("pcm_s16be")  // PCM 16位，大端序
                       .append(outputPath);
                break;

            case "alac":                     // Apple Lossless
                // String.replace changes every ".alac" in the path: "song.alac" becomes
                // "song.m4a", and a path without ".alac" is kept. -f ipod writes the MP4-family
                // container that ALAC needs.
                String outputM4a = outputPath.replace(".alac", ".m4a");
                cmdList.append("-c:a")
                       .append("alac")
                       .append("-f")
                       .append("ipod")
                       .append("-vn")
                       .append(outputM4a);
                break;

            default:
                throw new IllegalArgumentException("不支持的音频格式: " + targetFormat);
        }

        return cmdList.build();
    }

    /**
     * 提取音频的便捷方法
     * @param inputPath 输入文件路径
     * @param outputPath 输出文件路径
     * @param targetFormat 目标格式(mp3, wav, aac, flac, ogg, mp2, ac3, amr, m4a, mp4, mov, aiff, alac)
     * @param listener 进度监听
     */
    public static void extractAudio(String inputPath, String outputPath, String targetFormat, ProgressListener listener) {
        // The output is written to outputPath except for amr and alac, whose extension may be
        // rewritten by the builder; unsupported formats throw before the file check.
        String[] commands = getAudioExtractionCommand(inputPath, outputPath, targetFormat);
        File file = new File(inputPath);
        if (!file.exists() || !file.canRead()) {
            if (listener != null) {
                listener.onError("文件不存在或不可读");
                return;
            }
        }

        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(commands)
                .subscribe(new RxFFmpegSubscriber() {
                    @Override
                    public void onProgress(int progress, long progressTime) {
                        if (listener != null) {
                            listener.onProgress(progress);
                        }
                    }

                    @Override
                    public void onCancel() {
                        // 取消时不做处理
                    }

                    @Override
                    public void onError(String message) {
                        if (listener != null) {
                            listener.onError(message);
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (listener != null) {
                            listener.onFinish();
                        }
                    }
                });
    }

    /**
     * Mirrors getAudioConversionCommand but lighter: mp4 and mov here only set AAC, without -vn, a
     * bitrate or a forced muxer, so stream selection is left to FFmpeg's defaults.
     */
    private static String[] getAudioExtractionCommand(String inputPath, String outputPath, String targetFormat) {
        RxFFmpegCommandList cmdList = new RxFFmpegCommandList();

        // 基本命令部分
        cmdList.append("-i")
               .append(inputPath);

        switch (targetFormat.toLowerCase()) {
            case "aac":
            case "m4a":
                cmdList.append("-c:a")
                       .append("aac")
                       .append("-b:a")
                       .append("192k")
                       .append(outputPath);
                break;

            case "ac3":
                cmdList.append("-c:a")
                       .append("ac3")
                       .append(outputPath);
                break;

            case "amr":
                // Same last-extension swap as in the conversion builder: "clip.mp4" becomes
                // "clip.amr".
                String amrOutput = outputPath.replaceFirst("(?i)\\.\\w+$", ".amr");
                cmdList.append("-i")
                       .append(inputPath)
                       .append("-ar")
                       .append("8000")
                       .append("-ab")
                       .append("12.2k")
                       .append("-ac")
                       .append("1")
                       .append("-c:a")
                       .append("amr_nb")
                       .append("-y")
                       .append(amrOutput);
                break;

            case "mp2":
                cmdList.append("-c:a")
                       .append("mp2")
                       .append("-b:a")
                       .append("192k")
                       .append("-ar")
                       .append("44100")
                       .append(outputPath);
                break;

            // As in conversion, the encoder comes from the output extension, and "-map a" drops
            // the video stream of the source.
            case "mp3":
                cmdList.append("-q:a")
                       .append("0")
                       .append("-map")
                       .append("a")
                       .append(outputPath);
                break;

            case "mp4":
                cmdList.append("-c:a")
                       .append("aac")
                       .append(outputPath);
                break;

            case "mov":
                cmdList.append("-c:a")
                       .append("aac")
                       .append(outputPath);
                break;

            case "ogg":
                cmdList.append("-c:a")
                       .append("libvorbis")
                       .append(outputPath);
                break;

            case "wav":
                cmdList.append("-c:a")
                       .append("pcm_s16le")
                       .append(outputPath);
                break;

            case "aiff":
                cmdList.append("-c:a")
                       .append("pcm_s16be")
                       .append(outputPath);
                break;

            case "alac":
                // Every ".alac" in the path becomes ".m4a" so the file name matches the ipod
                // container.
                String outputM4a = outputPath.replace(".alac", ".m4a");
                cmdList.append("-c:a")
                       .append("alac")
                       .append("-f")
                       .append("ipod")
                       .append("-vn")
                       .append(outputM4a);
                break;

            case "flac":
                cmdList.append("-c:a")
                       .append("flac")
                       .append(outputPath);
                break;

            default:
                throw new IllegalArgumentException("不支持的音频格式: " + targetFormat);
        }

        return cmdList.build();
    }

    /**
     * 生成音频降噪命令
     * @param inputPath 输入文件路径
     * @param outputPath 输出文件路径
     * @param strength 输出音量倍数
     * @return FFmpeg命令数组
     */
    private static String[] getDenoiseCommand(String inputPath, String outputPath, float strength) {
        // Keeps the input's format and applies a fixed filter chain: high-pass at 80 Hz, low-pass
        // at 8 kHz, a pan that keeps only the first channel as mono, and a volume scale by
        // strength. strength is formatted with one decimal in Locale.US, so 1.04 becomes
        // "volume=1.0" with a dot even on devices using a comma locale.
        RxFFmpegCommandList cmdList = new RxFFmpegCommandList();

        // 获取音频格式
        String format = getFileExtension(inputPath).toLowerCase();

        // 构建命令
        cmdList.append("-y")
                .append("-i")
                .append(inputPath)
                .append("-map")           // 明确指定音频流
                .append("0:a:0");        // 选择第一个音频流

        // 根据文件格式选择合适的编码器
        switch (format) {
            // The encoder is chosen from the input extension, lower-cased: "talk.OGA" selects
            // libvorbis, and mp4 and mov inputs are written back as AAC audio.
            case "aac":
            case "m4a":
            case "mp4":
            case "mov":
                cmdList.append("-c:a").append("aac");
                break;
            case "mp3":
                cmdList.append("-c:a").append("libmp3lame");
                break;
            case "wav":
                cmdList.append("-c:a").append("pcm_s16le");
                break;
            case "flac":
                cmdList.append("-c:a").append("flac");
                break;
            case "oga":
            case "ogg":
                cmdList.append("-c:a").append("libvorbis");
                break;
            default:
                // A path without a dot gives an empty extension and ends here too, as does any
                // format not listed above.
                throw new IllegalArgumentException("暂时不支持此格式");
        }

        // 滤镜：高通、低通、转单声道并调整音量
        String filterString = String.format(Locale.US,
                "highpass=f=80,lowpass=f=8000,pan=mono|c0=c0,volume=%.1f",

                strength);

        // 添加其他参数
        cmdList.append("-af")
                .append(filterString)
                .append("-fflags").append("+genpts")
                .append(outputPath).build();

        return cmdList.build();
    }

    // 辅助方法：获取文件扩展名
    private static String getFileExtension(String filePath) {
        // Returns what follows the last dot, with case preserved; callers lower-case it.
        // "music.Mp3" gives "Mp3" and "x." gives an empty string. A dot only in a folder name
        // counts as well, so "a.b/c" gives "b/c".
        int lastDotIndex = filePath.lastIndexOf('.');
        if (lastDotIndex == -1) {
            return "";
        }
        return filePath.substring(lastDotIndex + 1);
    }

    /**
     * 合并音频文件的便捷方法
     * @param inputPaths 输入文件路径列表
     * @param outputPath 输出文件路径
     * @param outputFormat 输出音频格式 (flac, aac, m4a, wav, mp3)
     * @param listener 进度监听
     */
    public static void mergeAudios(String[] inputPaths, String outputPath, String outputFormat, ProgressListener listener) {
        // An unsupported outputFormat throws IllegalArgumentException from the builder before any
        // input path is checked.
        String[] commands = getAudioMergeCommand(inputPaths, outputPath, outputFormat);

        // 检查输入文件是否存在
        for (String path : inputPaths) {
            // As with mergeVideos, the first missing or unreadable path is named in the error and
            // the loop stops there.
            File file = new File(path);
            if (!file.exists() || !file.canRead()) {
                if (listener != null) {
                    listener.onError("文件不存在或不可读: " + path);
                    return;
                }
            }
        }

        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(commands)
                .subscribe(new RxFFmpegSubscriber() {
                    @Override
                    public void onProgress(int progress, long progressTime) {
                        if (listener != null) {
                            listener.onProgress(progress);
                        }
                    }

                    @Override
                    public void onCancel() {
                        // 取消时不做处理
                    }

                    @Override
                    public void onError(String message) {
                        if (listener != null) {
                            listener.onError(message);
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (listener != null) {
                            listener.onFinish();
                        }
                    }
                });
    }

    /**
     * 根据参数构建合并音频的FFmpeg命令
     * @param inputPaths 输入文件路径列表
     * @param outputPath 输出文件路径
     * @param outputFormat 输出音频格式
     * @return FFmpeg命令数组
     */
    private static String[] getAudioMergeCommand(String[] inputPaths, String outputPath, String outputFormat) {
        // Resamples every input to 44.1 kHz stereo so the concat filter accepts them, then joins
        // them in array order. For three inputs the graph reads
        // "[0:a]aformat…[0a];[1:a]aformat…[1a];[2:a]aformat…[2a];[0a][1a][2a]concat=n=3:v=0:a=1[outa]".
        // Every input needs an audio stream, because each [i:a] is referenced.
        RxFFmpegCommandList cmdList = new RxFFmpegCommandList();

        // 添加所有输入文件
        for (String inputPath : inputPaths) {
            cmdList.append("-i").append(inputPath);
        }

        StringBuilder filterComplex = new StringBuilder();

        // 统一处理所有格式，转换为立体声 44.1kHz
        for (int i = 0; i < inputPaths.length; i++) {
            // Locale.US keeps the numbers in the labels as ASCII digits, which the filter parser
            // requires.
            filterComplex.append(String.format(Locale.US,
                    "[%d:a]aformat=sample_rates=44100:channel_layouts=stereo[%da];",
                    i, i));
        }

        // 拼接音频
        for (int i = 0; i < inputPaths.length; i++) {
            filterComplex.append(String.format("[%da]", i));
        }
        // v=0 with a=1 makes concat output audio only, which is the single stream mapped into the
        // file.
        filterComplex.append("concat=n=").append(inputPaths.length)
                .append(":v=0:a=1[outa]");

        // 添加 filter_complex
        cmdList.append("-filter_complex")
                .append(filterComplex.toString())
                .append("-map").append("[outa]");

        // 根据目标格式设置编码器参数
        switch (outputFormat.toLowerCase()) {
            // The encoder follows outputFormat, not the path's extension, so the caller must keep
            // the two consistent; the format is lower-cased before matching.
            case "aac":
            case "m4a":
                cmdList.append("-c:a").append("aac")
                        .append("-b:a").append("192k");
                break;
            case "mp3":
                cmdList.append("-c:a").append("libmp3lame")
                        .append("-q:a").append("0");  // 最高质量
                break;
            case "wav":
                cmdList.append("-c:a").append("pcm_s16le");
                break;
            case "flac":
                cmdList.append("-c:a").append("flac");
                break;
            default:
                throw new IllegalArgumentException("不支持的输出格式: " + outputFormat);
        }

        // 强制覆盖已存在的文件
        cmdList.append("-y").append(outputPath);

        return cmdList.build();
    }

    /**
     * 调整音频音量
     * @param inputPath 输入文件路径
     * @param outputPath 输出文件路径
     * @param volume 音量调整值
     * @param isDb 是否使用dB单位（true使用dB，false使用线性倍数）
     * @param listener 进度监听
     */
    public static void adjustVolume(String inputPath, String outputPath, double volume, boolean isDb, ProgressListener listener) {
        // This builder has no branch that throws, so only the file check can stop the run early.
        String[] commands = getVolumeAdjustmentCommand(inputPath, outputPath, volume, isDb);
        File file = new File(inputPath);
        if (!file.exists() || !file.canRead()) {
            if (listener != null) {
                listener.onError("文件不存在或不可读");
                return;
            }
        }

        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(commands)
                .subscribe(new RxFFmpegSubscriber() {
                    @Override
                    public void onProgress(int progress, long progressTime) {
                        if (listener != null) {
                            listener.onProgress(progress);
                        }
                    }

                    @Override
                    public void onCancel() {
                        // 取消时不做处理
                    }

                    @Override
                    public void onError(String message) {
                        if (listener != null) {
                            listener.onError(message);
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (listener != null) {
                            listener.onFinish();
                        }
                    }
                });
    }

    /**
     * 根据参数构建音量调整的FFmpeg命令
     * @param inputPath 输入文件路径
     * @param outputPath 输出文件路径
     * @param volume 音量调整值
     * @param isDb 是否使用dB单位
     * @return FFmpeg命令数组
     */
    private static String[] getVolumeAdjustmentCommand(String inputPath, String outputPath, double volume, boolean isDb) {
        // Applies one volume filter; no codec is named, so FFmpeg re-encodes audio with its
        // default for the output extension.
        RxFFmpegCommandList cmdList = new RxFFmpegCommandList();
        
        // 添加输入文件
        cmdList.append("-i").append(inputPath);
        
        // 构建音频滤镜
        if (isDb) {
            // In dB mode the value is a gain offset: -6.0 gives "volume=-6.0dB", roughly halving
            // amplitude, and 0.0 leaves the level as it was.
            cmdList.append("-filter:a").append("volume=" + volume + "dB");
        } else {
            // In linear mode the value multiplies amplitude: 1.5 gives "volume=1.5", 0.5 halves
            // the level and 0 produces silence.
            cmdList.append("-filter:a").append("volume=" + volume);
        }
        
        // 设置输出文件
        cmdList.append(outputPath);
        
        return cmdList.build();
    }

}
