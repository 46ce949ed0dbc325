/*
 * Keeps one process-wide store over the com.torlanix.auth preferences, built on first use with
 * double-checked locking.
 */
package auth

import android.content.Context
import android.content.SharedPreferences

/** The shop's auth token and the member's user auth token, kept in shared preferences. */
class AuthTokenStore private constructor(private val prefs: SharedPreferences) {
    fun getAuthToken(): String? = prefs.getString(KEY_AUTH, null)
    fun getUserAuthToken(): String? = prefs.getString(KEY_UAUTH, null)
    fun getUAuthToken(): String? = getUserAuthToken()

    /**
     * Writes both tokens in one edit; a null value removes that key, as SharedPreferences treats a
     * null string.
     */
    fun setTokens(auth: String?, userAuth: String?) =
        prefs.edit().putString(KEY_AUTH, auth).putString(KEY_UAUTH, userAuth).apply()

    companion object {
        private const val KEY_AUTH = "auth"
        private const val KEY_UAUTH = "uAuth"
        @Volatile private var instance: AuthTokenStore? = null

        @JvmStatic
        fun getInstance(context: Context): AuthTokenStore = instance ?: synchronized(this) {
            // The second check inside the lock stops two threads that both saw null from building
            // two stores; once one exists, later contexts are ignored.
            instance ?: AuthTokenStore(context.getSharedPreferences("com.torlanix.auth", Context.MODE_PRIVATE)).also { instance = it }
        }

        @JvmStatic fun from(context: Context): AuthTokenStore = getInstance(context)
    }
}
