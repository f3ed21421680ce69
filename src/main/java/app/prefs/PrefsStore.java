/*
 * Thin wrapper over SharedPreferences opened with mode 0 (private): it reads one string, or writes
 * several strings in a single commit.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public final class PrefsStore {
 
	public static String readString(Context context, String fileName, String key, String defaultValue) {
		String string = null;
   		SharedPreferences sp = null;
   		// The context must not be null, because getSharedPreferences is called on it directly.
   		sp = context.getSharedPreferences(fileName, 0);
   		string = sp.getString(key, defaultValue);
   		return string;
	}

	/**
	 * commit writes synchronously, so every entry in items is stored together before the method
	 * returns.
	 */
	public static void writeStrings(Context context, String fileName, Map<String, String> items) {
		SharedPreferences.Editor editor = null;
		SharedPreferences sp = null;
		sp = context.getSharedPreferences(fileName, 0);
		editor = sp.edit();
		if (editor != null) {
			for (String key : items.keySet()) {
				editor.putString(key, items.get(key));
			}
			editor.commit();
		}
	}
}
