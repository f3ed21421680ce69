/*
 * Carries the logging settings as plain public fields, filled in through the nested Builder's
 * chained setters and handed over by build().
 */
package logging;

/**
 * Settings handed to LogUploader.init: where logs are cached and written, and the 16-byte key
 * and IV.
 */
public class LogConfig {
    public String cachePath;
    public String path;
    public byte[] encryptKey16;
    public byte[] encryptIV16;

    /**
     * Setters write into the single config created with the builder and return the builder;
     * build() hands out that same instance, so a setter called after build() still changes the
     * config already returned.
     */
    public static class Builder {
        public final LogConfig config = new LogConfig();

        public Builder setCachePath(String cachePath) {
            config.cachePath = cachePath;
            return this;
        }

        public Builder setPath(String path) {
            config.path = path;
            return this;
        }

        public Builder setEncryptKey16(byte[] key) {
            config.encryptKey16 = key;
            return this;
        }

        public Builder setEncryptIV16(byte[] iv) {
            config.encryptIV16 = iv;
            return this;
        }

        public LogConfig build() {
            return config;
        }
    }
}
