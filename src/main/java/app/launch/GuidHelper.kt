package app.launch

import appcore.UserPreferences
import java.util.UUID

/** The device's GUID kept in the member preferences under a key; the first read makes and keeps one. */
class GuidHelper {
    fun get(key: String): String = getGUID(key)

    fun getGUID(key: String): String {
        val preferences = UserPreferences()
        return preferences.getString(key) ?: UUID.randomUUID().toString().also { preferences.putString(key, it) }
    }
}
