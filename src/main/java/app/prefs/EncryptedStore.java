/*
 * Writes and reads one string per key in a named SharedPreferences file. On write the value is
 * encrypted with the default key from CipherUtils and stored through PrefsStore; on read it is
 * decrypted with the same key. Both methods are synchronized on the class and swallow every
 * Throwable.
 */
package app.prefs;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import crypto.CipherUtils;
import util.CommonUtils;

public class EncryptedStore {
	public static synchronized void storeEncrypted(Context context, String fileName, String key, String value) {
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

	/**
	 * Returns null for a blank file name or key, a null context, a missing or blank stored value,
	 * or any failure during the read or decryption.
	 */
	public static synchronized String loadEncrypted(Context context, String fileName, String key) {
		try {
			if (CommonUtils.isBlank(fileName) || CommonUtils.isBlank(key)) {
				return null;
			}

			if (context == null) {
				return null;
			}
			// The empty default makes a missing key fail the blank check below, so decrypt is
			// never reached for it.
			String encrypted = PrefsStore.readString(context, fileName, key, "");
			String value = null;
			if (!CommonUtils.isBlank(encrypted)) {
				String secretKey = CipherUtils.getDefaultKey();

				value = CipherUtils.decrypt(secretKey, encrypted);
			}
			return value;
		} catch (Throwable e) {
			// ignore;
		}
		return null;
	}

}
