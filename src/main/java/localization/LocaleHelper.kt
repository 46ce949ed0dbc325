package localization

import android.content.Context

/** The app's language for a context, as a language tag (e.g. zh-TW). */
class LocaleHelper(private val context: Context) {
    fun getLanguageCode(): String = app.locale.LocaleHelper.getLocale(context).toLanguageTag()
}
