package app.prefs;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads a small config file kept under external storage (e.g. ".SystemConfig/<key>").
 */
final class ConfigFile {

    /**
     * Returns the trimmed file text, or "" when the file is missing or cannot be read.
     */
    static String read(String path) {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        if (!file.isFile()) {
            return "";
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int length = in.read(bytes);
            return length <= 0 ? "" : new String(bytes, 0, length, StandardCharsets.UTF_8).trim();
        } catch (Exception e) {
            return "";
        }
    }
}
