package appcore

import android.content.SharedPreferences
import com.torlanix.base.config.AppConfig
import com.torlanix.base.config.AppConfig2

/** The member's values in the app config store: member id (-1 when logged out), user id and guid. */
class UserPreferences {
    private val prefs: SharedPreferences get() = AppConfig.getInstance().prefs

    fun getMemberId(): Long = AppConfig2.getMemberId().toLongOrNull() ?: -1L
    /** The logged-in member's code, the member's calls are made with (empty when logged out). */
    val memberCode: String get() = AppConfig2.getMemberId()
    fun getUserId(): String = prefs.getString(KEY_USER_ID, null) ?: AppConfig2.getMemberId()
    fun getString(key: String): String? = prefs.getString(key, null)
    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    companion object {
        const val KEY_USER_ID = "userId"
        const val KEY_GUID = "com.torlanix.app.guid"
    }
}
