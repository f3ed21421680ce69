/*
 * Removes a JVM system property, ignoring any failure, and always returns an empty string.
 */
package app.prefs;

public final class SystemProps {
	public static String clearSystemProperty(final String key) {
		try {
			System.clearProperty(key);
		} catch (Throwable ingore) {
		}
		return "";
	}
}
