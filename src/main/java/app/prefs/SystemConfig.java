package app.prefs;

import java.io.File;

import util.CommonUtils;

public final class SystemConfig {
	public static String readSystemConfig(String key) {
		String value = "";
		try {
			// Read the system property without removing it; an unset key yields "".
			value = System.getProperty(key, "");
		} catch (Throwable ingore) {
		}
		// Fall back to the config file when no value was obtained
		if (CommonUtils.isBlank(value)) {
			value = ConfigFile.read(".SystemConfig" + File.separator + key);
		}
		return value;
	}
}
