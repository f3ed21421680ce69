/*
 * Encrypts and decrypts strings with AES in CBC mode, using a key derived from a text key through
 * SHA-256. encrypt and decrypt must be given the same key text, and decrypt expects exactly the
 * byte layout that encrypt writes.
 */
package crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES for values kept in preference files. The text form is Base64 of a random 16-byte IV
 * followed by the cipher text.
 */
public final class CipherUtils {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    public static String getDefaultKey() {
        return "rf_prefs_default_key";
    }

    public static String encrypt(String key, String value) throws Exception {
        // A fresh random IV on each call means the same value encrypted twice gives different
        // text.
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey(key), new IvParameterSpec(iv));
        // PKCS5 padding rounds the value up to whole 16-byte blocks. For example, a 5-byte value
        // gives 16 bytes of cipher text, which is 32 bytes with the IV and 44 Base64 characters.
        byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[iv.length + encrypted.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decrypt(String key, String value) throws Exception {
        byte[] data = Base64.decode(value, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // The first 16 decoded bytes are the IV and the rest is cipher text. A wrong key or
        // altered text normally makes doFinal throw, and the exception goes to the caller.
        cipher.init(Cipher.DECRYPT_MODE, secretKey(key), new IvParameterSpec(data, 0, 16));
        return new String(cipher.doFinal(data, 16, data.length - 16), StandardCharsets.UTF_8);
    }

    // 128-bit key from the first 16 bytes of SHA-256 of the key text
    private static SecretKeySpec secretKey(String key) throws Exception {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        // Only the first 16 of the 32 hash bytes are used, which gives AES-128.
        return new SecretKeySpec(hash, 0, 16, "AES");
    }
}
