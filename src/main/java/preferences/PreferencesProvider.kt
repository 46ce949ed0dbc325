/*
 * Opens the default preferences file, the same file PreferenceStore wraps.
 */
package preferences

import android.content.Context
import android.content.SharedPreferences

/** The app's default shared preferences. */
object PreferencesProvider {
    @JvmStatic
    fun get(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
}
