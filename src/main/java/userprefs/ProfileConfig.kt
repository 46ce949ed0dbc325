/*
 * One shared instance holds a private preferences file and reads and writes a boolean flag through
 * a delegate.
 */
package userprefs

import android.content.Context
import preference.PreferenceProperty

/** Member profile settings stored in preferences. */
class ProfileConfig private constructor(context: Context) {
    private val prefs = context.getSharedPreferences("com.torlanix.profile.config", Context.MODE_PRIVATE)
    var isSelriNorEnabled by PreferenceProperty(prefs, "isSelriNorEnabled", false)

    companion object {
        @Volatile private var instance: ProfileConfig? = null

        // The volatile field is checked twice, once outside and once inside the lock, so only the
        // first caller builds it, on the application context.
        @JvmStatic
        fun getInstance(context: Context): ProfileConfig =
            instance ?: synchronized(this) { instance ?: ProfileConfig(context.applicationContext).also { instance = it } }
    }
}
