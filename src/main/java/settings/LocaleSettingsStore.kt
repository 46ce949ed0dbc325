package settings

import android.content.Context
import preference.PreferenceProperty

/** A locale the user picked by hand, which overrides the shop's locale settings while [useCustomLocale] is on. */
class LocaleSettingsStore(context: Context) {
    private val prefs = context.getSharedPreferences("com.torlanix.locale.settings", Context.MODE_PRIVATE)
    var useCustomLocale by PreferenceProperty(prefs, "useCustomLocale", false)
    var language: String by PreferenceProperty(prefs, "language", "")
    var country: String by PreferenceProperty(prefs, "country", "")
}
