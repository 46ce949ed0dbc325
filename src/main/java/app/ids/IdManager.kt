package app.ids

import android.content.Context
import java.util.UUID

/** The install's device id, made once and kept in the app's preferences. */
class IdManager(private val context: Context) {
    fun deviceId(): String {
        val prefs = context.getSharedPreferences("ids", Context.MODE_PRIVATE)
        return prefs.getString("deviceId", null) ?: UUID.randomUUID().toString().also { prefs.edit().putString("deviceId", it).apply() }
    }

    /** The id the sign-in flows go by: the install's device id. */
    fun currentId(): String? = deviceId()
}
