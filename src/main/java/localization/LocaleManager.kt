package localization

import locale.LocaleConfig
import java.util.Locale

/** The app's current locale, read from the locale settings. */
class LocaleManager(val config: LocaleConfig) {
    /** The chosen language's locale, or null when no language is set. */
    fun currentLocale(): Locale? = config.currentLanguageCode().takeIf { it.isNotBlank() }?.let { Locale.forLanguageTag(it) }

    fun applyDefault() {
        currentLocale()?.let { Locale.setDefault(it) }
    }

    companion object {
        lateinit var instance: LocaleManager
    }
}
