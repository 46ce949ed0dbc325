/*
 * Wraps the package's default preferences file, named packageName + "_preferences".
 */
package preference

import android.content.Context
import android.content.SharedPreferences

/** The app's default preferences file. */
class PreferenceStore private constructor(context: Context) {
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    companion object {
        // Builds a new wrapper on the application context for each call.
        @JvmStatic
        fun getInstance(context: Context) = PreferenceStore(context.applicationContext)
    }
}
