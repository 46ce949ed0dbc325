package prefs

import android.content.Context
import preference.PreferenceProvider

/** Same preferences file as [PreferenceProvider], for Java callers. */
object SharedPreferencesProvider {
    @JvmStatic
    fun get(context: Context) = PreferenceProvider.getPreference(context)
}
