package locale

import android.content.Context
import com.torlanix.base.config.AppConfig2
import org.json.JSONObject
import java.math.BigDecimal
import java.util.Locale

/**
 * The app's language and currency settings, kept in shared preferences: what the shop allows,
 * its defaults, the current choice, and flags marking a choice the user made himself.
 */
class LocaleConfig(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    private fun str(key: String, def: String) = prefs.getString(key, null) ?: def
    private fun put(key: String, value: String) = prefs.edit().putString(key, value).apply()

    var salesMarket: String
        get() = str("salesMarket", "")
        set(value) = put("salesMarket", value)

    var enableLanguage: Boolean
        get() = prefs.getBoolean("enableLanguage", false)
        set(value) = prefs.edit().putBoolean("enableLanguage", value).apply()
    val isLanguageEnabled: Boolean get() = enableLanguage

    val isCurrencySwitchEnable: Boolean get() = prefs.getBoolean("enableCurrency", false)
    val isCurrencyEnabled: Boolean get() = isCurrencySwitchEnable

    /** Whether the shop offers member cards and e-invoice carriers; [memberCards] and [eInvoiceCarriers] are the ones it offers. */
    val isMemberCardEnabled: Boolean get() = com.torlanix.base.config.AppConfig2.isMemberCardEnabled()
    fun isEInvoiceCarrierEnabled(): Boolean = com.torlanix.base.config.AppConfig2.isEInvoiceEnabled()
    val memberCards: Set<String> get() = prefs.getStringSet("memberCards", null).orEmpty()
    val eInvoiceCarriers: Set<String> get() = prefs.getStringSet("eInvoiceCarriers", null).orEmpty()
    fun setCurrencySwitchEnable(enable: Boolean) = prefs.edit().putBoolean("enableCurrency", enable).apply()

    var availableLanguages: Set<String>
        get() = prefs.getStringSet("availableLanguages", null) ?: setOf(AppConfig2.defaultLanguageCode)
        set(value) = prefs.edit().putStringSet("availableLanguages", HashSet(value)).apply()
    val allowedLanguageCodes: Set<String> get() = availableLanguages

    var availableCurrencies: Set<String>
        get() = prefs.getStringSet("availableCurrencies", null) ?: setOf(AppConfig2.defaultCurrencyCode)
        set(value) = prefs.edit().putStringSet("availableCurrencies", HashSet(value)).apply()
    val allowedCurrencyCodes: Set<String> get() = availableCurrencies

    fun flags(): Set<String> = prefs.getStringSet("flags", null) ?: emptySet()
    private fun addFlag(flag: String) = prefs.edit().putStringSet("flags", flags() + flag).apply()

    fun defaultLanguageCode(): String = str("defaultLanguage", AppConfig2.defaultLanguageCode)
    fun setDefaultLanguage(code: String) = put("defaultLanguage", code)
    fun currentLanguageCode(): String = str("language", defaultLanguageCode())
    fun setLanguageCode(code: String) = put("language", code)

    fun defaultCurrencyCode(): String = str("defaultCurrency", AppConfig2.defaultCurrencyCode)
    fun setDefaultCurrency(code: String) = put("defaultCurrency", code)
    fun currentCurrencyCode(): String = str("currency", defaultCurrencyCode())
    fun setCurrencyCode(code: String) = put("currency", code)

    /** The current currency; setting it is the user's own switch and marks it so. */
    var currency: String
        get() = currentCurrencyCode()
        set(value) {
            setCurrencyCode(value)
            addFlag(FLAG_SWITCH_CURRENCY)
        }

    /** Makes [code] the current language as the user's own choice, marked so that the next start keeps it. */
    fun switchLanguage(code: String) {
        setLanguageCode(code)
        addFlag(FLAG_SWITCH_LANG)
    }

    fun languageCode(): String = currentLanguageCode()
    fun getLanguage(): String = currentLanguageCode()
    val regionTag: String get() = currentLanguageCode()
    fun getDefaultLocaleTag(): String = defaultLanguageCode()
    fun getLocale(): Locale = Locale.forLanguageTag(currentLanguageCode())
    fun getCurrentLocale(): String = currentLanguageCode()

    fun currencyCode(): String = currentCurrencyCode()
    fun getCurrencyCode(): String = currentCurrencyCode()
    /** The shop's base currency, which prices are quoted in. */
    fun getCurrencyRegion(): String = defaultCurrencyCode()
    fun getRegion(): String = getCurrencyRegion()

    /** Exchange rates by base currency, then by target currency. */
    var exchangeRateMap: Map<String, Map<String, BigDecimal>>
        get() {
            val json = JSONObject(str("exchangeRates", "{}"))
            return json.keys().asSequence().associateWith { base ->
                val rates = json.getJSONObject(base)
                rates.keys().asSequence().associateWith { BigDecimal(rates.getString(it)) }
            }
        }
        set(value) = put("exchangeRates", JSONObject(value.mapValues { (_, rates) ->
            JSONObject(rates.mapValues { it.value.toPlainString() })
        }).toString())

    companion object {
        private const val PREFS = "com.torlanix.locale.LocaleConfig"
        private const val FLAG_SWITCH_CURRENCY = "com.torlanix.app.switch.base.currency"
        private const val FLAG_SWITCH_LANG = "com.torlanix.app.switch.lang"
    }
}
