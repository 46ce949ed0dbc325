package analytics

import android.content.Context
import android.content.SharedPreferences

/** The device's advertising id for analytics: the stored id, else the one given in [settings]. */
class AdvertisingIdProvider(val flags: Int) {
    lateinit var settings: Settings

    class Settings {
        var advertisingId: String = ""
        lateinit var context: Context
        lateinit var preferences: SharedPreferences
    }

    fun getAdvertisingId(): String = settings.preferences.getString(KEY, null) ?: settings.advertisingId

    fun saveAdvertisingId(id: String) {
        settings.advertisingId = id
        settings.preferences.edit().putString(KEY, id).apply()
    }

    companion object {
        private const val KEY = "advertisingId"
        lateinit var instance: AdvertisingIdProvider
    }
}
