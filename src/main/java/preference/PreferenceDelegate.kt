/*
 * Maps a Kotlin property onto one SharedPreferences entry. Reads return the default until the key
 * exists, then decode by the declared class. Writes pick the put method from the value's runtime
 * type and save asynchronously through apply.
 */
package preference

import android.content.SharedPreferences
import app.common.PreferenceHelper2
import com.google.gson.Gson
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property kept in SharedPreferences. Booleans, numbers and strings are stored as themselves,
 * any other type as Gson JSON. [prefs] is asked on every access (null: the PreferenceHelper2
 * store), and [key] null means the property name.
 */
class PreferenceDelegate<T>(
    private val default: T,
    private val type: Class<T>,
    private val prefs: () -> SharedPreferences?,
    private val key: String?
) : ReadWriteProperty<Any?, T> {

    private fun store(): SharedPreferences = prefs() ?: PreferenceHelper2.prefs

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val name = key ?: property.name
        val sp = store()
        // Checking contains first means a stored false, 0 or empty string comes back as stored
        // rather than being replaced by default.
        if (!sp.contains(name)) return default
        // type is compared by equality with boxed classes such as java.lang.Integer, so a delegate
        // built with a primitive class like Int::class.java falls through to the Gson branch.
        return when (type) {
            Boolean::class.javaObjectType -> sp.getBoolean(name, false) as T
            Int::class.javaObjectType -> sp.getInt(name, 0) as T
            Long::class.javaObjectType -> sp.getLong(name, 0L) as T
            Float::class.javaObjectType -> sp.getFloat(name, 0f) as T
            String::class.java -> sp.getString(name, null) as T
            else -> Gson().fromJson(sp.getString(name, null), type) ?: default
        }
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val name = key ?: property.name
        val editor = store().edit()
        // This branches on the value, not on type, so a null value reaches the Gson branch and is
        // stored as the text null; reading that back gives null from fromJson, which is replaced
        // by default.
        when (value) {
            is Boolean -> editor.putBoolean(name, value)
            is Int -> editor.putInt(name, value)
            is Long -> editor.putLong(name, value)
            is Float -> editor.putFloat(name, value)
            is String -> editor.putString(name, value)
            else -> editor.putString(name, Gson().toJson(value))
        }
        editor.apply()
    }
}
