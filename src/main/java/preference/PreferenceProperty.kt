/*
 * Maps one delegated property onto one SharedPreferences key. Reads pick a typed getter by the
 * default's runtime type, and writes pick a putter by the value's type.
 */
package preference

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A property delegate that keeps its value in [preference] under [key], falling back to [default]. */
class PreferenceProperty<T>(
    private val preference: SharedPreferences,
    private val key: String,
    private val default: T,
) : ReadWriteProperty<Any?, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = with(preference) {
        // The default picks the branch, so a null default falls through to getString(key, null),
        // as appVersion does.
        when (default) {
            is Boolean -> getBoolean(key, default)
            is Int -> getInt(key, default)
            is Long -> getLong(key, default)
            is Float -> getFloat(key, default)
            else -> getString(key, default as String?)
        } as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        preference.edit().apply {
            // Any other type, including null, is cast to String? and stored with putString.
            when (value) {
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                else -> putString(key, value as String?)
            }
        }.apply()
    }
}
