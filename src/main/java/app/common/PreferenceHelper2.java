/*
 * Static front end over one private SharedPreferences file, opened by init and shared by every
 * method through the static prefs field. Typed putPreferences overloads write with apply(); typed
 * getPreferences overloads read and turn any exception, including a type mismatch, into the
 * caller's default. setObject and getObject store objects as Base64 text via Java serialization.
 * init must run first: before it the getters quietly return defaults and setObject does nothing,
 * while the other writers, putPreferencesSet and getObject throw NullPointerException.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.HashSet;
import java.util.Set;

public class PreferenceHelper2 {
    public static SharedPreferences prefs ;

    /**
     * 把数据存到 cameraPreferences 文件中
     * @param context
     */
    public static void init(Context context) {
        // MODE_PRIVATE keeps the file to this app; calling init again simply points prefs at the
        // same named file.
        prefs = context.getSharedPreferences("cameraPreferences", Context.MODE_PRIVATE);
    }

    // 只处理 String 类型的值
    public static synchronized void putPreferences(String key, Object object) {
        SharedPreferences.Editor editor = prefs.edit();
        // Only String values are stored; any other object, or null, leaves the editor empty, so
        // apply() writes nothing and the old value under key remains.
        if (object instanceof String) {
            editor.putString(key, (String) object);
        }
        editor.apply();
    }

    public static synchronized void putPreferences(String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static synchronized void putPreferences(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static synchronized void putPreferences(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static synchronized void putPreferences(String key, float value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    public static synchronized void putPreferences(String key, Set<String> values) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putStringSet(key, values);
        editor.apply();
        editor.clear();
    }

    //数据存取
    public static void putPreferencesSet(String value) {
        // The set returned by getStringSet must not be changed in place, so it is copied into
        // newSet before adding; a value already present skips the write entirely.
        Set<String> strings = prefs.getStringSet("set", new HashSet<String>());
        Set<String> newSet = new HashSet<>(strings);

        if (!newSet.contains(value)) {
            newSet.add(value);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putStringSet("set", newSet);
            edit.apply();
        }
    }

    public static String getPreferences(String key, String defaultValue) {
        try {
            // A key stored under another type makes getString throw ClassCastException, which the
            // catch turns into defaultValue; every getter below follows the same pattern.
            String value = prefs.getString(key, defaultValue);
            return value;
        }catch (Exception e){
            return defaultValue;
        }
    }

    public static int getPreferences(String key, int defaultValue) {
        try {
            int value = prefs.getInt(key, defaultValue);
            return value;
        }catch (Exception e){
            return defaultValue;
        }
    }

    public static boolean getPreferences(String key, boolean defaultValue) {
        try {
            boolean value = prefs.getBoolean(key, defaultValue);
            return value;
        }catch (Exception e){
            return defaultValue;
        }
    }

    public static long getPreferences(String key, long defaultValue) {
        try {
            long value = prefs.getLong(key, defaultValue);
            return value;
        }catch (Exception e){
            return defaultValue;
        }
    }

    public static float getPreferences(String key, float defaultValue) {
        try {
            float value = prefs.getFloat(key, defaultValue);
            return value;
        }catch (Exception e){
            return defaultValue;
        }
    }

    public static Set<String> getPreferences(String key, Set<String> defaultValue) {
        try {
            Set<String> value = prefs.getStringSet(key, defaultValue);
            return value;
        }catch (Exception e){
            return defaultValue;
        }
    }

    public static void removePreferences(String key) {
        // A null key returns before prefs is touched.
        if (key == null)
            return;
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * 保存对象到sp
     *
     * @param key   key
     * @param value value
     */
    public static void setObject(String key, Object value) {
        // A null value returns at once, leaving any earlier object under key in place.
        if (value == null) {
            return;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            try {
                objectOutputStream.writeObject(value);
                byte[] bytes = byteArrayOutputStream.toByteArray();
                // Base64.DEFAULT inserts line breaks; getObject decodes with the same flag, so the
                // text round-trips.
                String string = new String(Base64.encode(bytes, Base64.DEFAULT));
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(key, string);
                // commit() writes synchronously on the calling thread, unlike the apply() used by
                // the other writers.
                editor.commit();
                byteArrayOutputStream.close();
                objectOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
                byteArrayOutputStream.close();
                objectOutputStream.close();
            } catch (Throwable e) {
                try {
                    byteArrayOutputStream.close();
                    objectOutputStream.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                // Anything other than IOException, such as a RuntimeException, is rethrown only to
                // reach the outer catch, which discards it, so setObject never throws.
                throw e;
            }
        } catch (Throwable e) {
            // 保存失败时不做处理
        }
    }

    /**
     * 获取保存到sp的信息
     *
     * @param key key
     * @param <T>
     * @return obj
     */
    public static <T> T getObject(String key) {
        // Returns null for a missing key, a stored value that is not a String, text that is not
        // valid Base64, or any deserialization failure.
        if (prefs.contains(key)) {
            String string;
            byte[] bytes;
            try {
                string = prefs.getString(key, null);
                bytes = Base64.decode(string, Base64.DEFAULT);
            } catch (RuntimeException e) {
                return null;
            }
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
            ObjectInputStream objectInputStream = null;
            try {
                objectInputStream = new ObjectInputStream(byteArrayInputStream);
                Object obj = objectInputStream.readObject();
                try {
                    byteArrayInputStream.close();
                    objectInputStream.close();
                    // The cast is unchecked because of erasure; a wrong T surfaces as
                    // ClassCastException where the caller assigns the result, not here.
                    return (T) obj;
                } catch (IOException e) {
                    e.printStackTrace();
                    return (T) obj;
                }
            } catch (StreamCorruptedException e) {
            } catch (IOException e) {
            } catch (ClassNotFoundException e) {
            } catch (Throwable e) {
            } finally {
                // Runs after the return above as well; closing these streams a second time has no
                // effect.
                try {
                    byteArrayInputStream.close();
                    if (objectInputStream != null) {
                        objectInputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
