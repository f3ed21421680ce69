/*
 * Encrypts a string with the default key from CipherUtils and stores it under one key in a named
 * SharedPreferences file through PrefsStore.
 */
package app.prefs;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import crypto.CipherUtils;
import util.CommonUtils;

public final class EncryptedPrefsWriter {
	/**
	 * A blank file name or key, a null context, or any thrown error makes the method return
	 * silently without writing; it is synchronized on the class.
	 */
	public static synchronized void saveEncrypted(Context context, String fileName, String key, String value) {
		try {
			if (CommonUtils.isBlank(fileName) || CommonUtils.isBlank(key)) {
				return;
			}
			if (context == null) {
				return;
			}
			String secretKey = CipherUtils.getDefaultKey();
			value = CipherUtils.encrypt(secretKey, value);
			Map<String, String> map = new HashMap<String, String>();
			map.put(key, value);
			PrefsStore.writeStrings(context, fileName, map);
		} catch (Throwable e) {
			// ignore;
		}
	}

}
