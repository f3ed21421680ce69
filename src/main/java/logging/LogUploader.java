package logging;

import android.util.Log;

/**
 * There is no log server here: lines go to the system log.
 */
public class LogUploader {

    public static LogConfig config;

    public static void init(LogConfig logConfig) {
        config = logConfig;
    }

    /**
     * Level 1 debug, 2 info, 3 warn, 4 error; level + 2 is the matching android.util.Log priority.
     */
    public static void w(String log, int level) {
        Log.println(level + 2, "LogUploader", log);
    }
}
