package locale

import android.content.Context
import app.locale.LocaleHelper

/** Loads the app's chosen locale as language and country codes. */
class LocaleLoader(private val context: Context) {
    data class LocaleInfo(val languageCode: String, val countryCode: String)

    suspend fun load(): LocaleInfo = LocaleHelper.getLocale(context).let { LocaleInfo(it.language, it.country) }
}
