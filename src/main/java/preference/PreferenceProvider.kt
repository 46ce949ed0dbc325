package preference

import android.content.Context
import android.content.SharedPreferences

/** The app's shared preferences file for tracking and launch state. */
object PreferenceProvider {
    @JvmStatic
    fun getPreference(context: Context): SharedPreferences =
        context.getSharedPreferences("com.torlanix.shared.preferences", Context.MODE_PRIVATE)
}
