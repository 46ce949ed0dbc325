/*
 * Every getInstance returns a new wrapper on the application context; the private preferences file
 * is fetched again on each call.
 */
package userprefs

import android.content.Context
import android.content.SharedPreferences

/** Preferences file of the shop's service list. */
class ServicePrefs private constructor(private val context: Context) {
    fun getPreferences(): SharedPreferences = context.getSharedPreferences("com.torlanix.shareprefs.px", Context.MODE_PRIVATE)

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = ServicePrefs(context.applicationContext)
    }
}
