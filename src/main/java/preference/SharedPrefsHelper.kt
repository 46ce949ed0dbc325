package preference

import android.content.Context
import android.content.SharedPreferences
import preferences.PreferencesProvider

/** The app's preferences, for the screens that read shop settings kept there (such as the shop's LINE code). */
class SharedPrefsHelper(context: Context) {
    val sharedPreferences: SharedPreferences = PreferencesProvider.get(context)
}
