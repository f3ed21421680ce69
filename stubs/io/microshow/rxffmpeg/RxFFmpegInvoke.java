// Stand-in for RxFFmpeg's RxFFmpegInvoke: runs the command with the system's ffmpeg (Debian's
// /usr/bin/ffmpeg) in a process on a background thread, reads its progress from the log, and
// reports progress, finish and error to the subscriber on the main thread.
package io.microshow.rxffmpeg;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RxFFmpegInvoke {

    private static final String FFMPEG = "/usr/bin/ffmpeg";
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    private RxFFmpegInvoke() {
    }

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    /**
     * RxFFmpeg returns an RxJava Flowable from this call. This stub returns a plain Command
     * instead, and its subscribe() starts a new thread at once.
     */
    public Command runCommandRxJava(String[] command) {
        return new Command(command);
    }

    /** One ffmpeg run; it starts when subscribed to. */
    public static final class Command {
        private final String[] command;

        Command(String[] command) {
            this.command = command;
        }

        public void subscribe(final RxFFmpegSubscriber subscriber) {
            final Handler handler = new Handler(Looper.getMainLooper());
            new Thread(() -> run(subscriber, handler), "rxffmpeg").start();
        }

        private void run(RxFFmpegSubscriber subscriber, Handler handler) {
            List<String> args = new ArrayList<>();
            // Unlike RxFFmpeg, which runs its bundled ffmpeg library inside the app process, this
            // stub starts a separate system ffmpeg process. It also puts -hide_banner, -nostdin
            // and -y ahead of the given arguments, so an existing output file is overwritten
            // without asking.
            args.add(FFMPEG);
            args.add("-hide_banner");
            args.add("-nostdin");
            args.add("-y");
            List<String> given = Arrays.asList(command);
            args.addAll(!given.isEmpty() && "ffmpeg".equals(given.get(0)) ? given.subList(1, given.size()) : given);
            Deque<String> lastLines = new ArrayDeque<>();
            try {
                Process process = new ProcessBuilder(args).redirectErrorStream(true).start();
                long durationUs = 0;
                StringBuilder line = new StringBuilder();
                try (Reader in = new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8)) {
                    int c;
                    while ((c = in.read()) != -1) {
                        if (c != '\r' && c != '\n') {
                            line.append((char) c);
                            continue;
                        }
                        if (line.length() == 0) {
                            continue;
                        }
                        String text = line.toString();
                        line.setLength(0);
                        lastLines.addLast(text);
                        if (lastLines.size() > 5) {
                            lastLines.removeFirst();
                        }
                        Matcher duration = DURATION.matcher(text);
                        if (durationUs == 0 && duration.find()) {
                            durationUs = micros(duration);
                        }
                        Matcher time = TIME.matcher(text);
                        if (time.find()) {
                            final long timeUs = micros(time);
                            final int progress = durationUs > 0 ? (int) Math.min(100, timeUs * 100 / durationUs) : 0;
                            handler.post(() -> subscriber.onProgress(progress, timeUs));
                        }
                    }
                }
                if (process.waitFor() == 0) {
                    handler.post(subscriber::onFinish);
                } else {
                    final String message = String.join("\n", lastLines);
                    handler.post(() -> subscriber.onError(message));
                }
            } catch (IOException e) {
                handler.post(() -> subscriber.onError(String.valueOf(e.getMessage())));
            } catch (InterruptedException e) {
                handler.post(subscriber::onCancel);
            }
        }

        private static long micros(Matcher m) {
            double seconds = Long.parseLong(m.group(1)) * 3600 + Long.parseLong(m.group(2)) * 60
                    + Double.parseDouble(m.group(3));
            return (long) (seconds * 1_000_000);
        }
    }
}
