package logging;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * There is no log server here: lines go to the system log, and to a file a day under the
 * configured path (config.path), from where the About page sends them.
 */
public class LogUploader {

    public static LogConfig config;

    public static void init(LogConfig logConfig) {
        config = logConfig;
    }

    /**
     * Level 1 debug, 2 info, 3 warn, 4 error; level + 2 is the matching android.util.Log priority.
     */
    public static synchronized void w(String log, int level) {
        Log.println(level + 2, "LogUploader", log);
        if (config == null) {
            return;
        }
        File dir = new File(config.path);
        dir.mkdirs();
        try (FileWriter out = new FileWriter(new File(dir, new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + ".log"), true)) {
            out.write(level + " " + log + "\n");
        } catch (IOException e) {
            Log.w("LogUploader", e);
        }
    }
}
