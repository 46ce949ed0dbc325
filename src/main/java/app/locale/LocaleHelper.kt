/*
 * Resolves the app locale and filters the AppConfig2 language and currency tables down to the
 * codes a LocaleConfig allows. getLocale uses a saved custom locale or parses one from the
 * config's tags, and wrapContext applies it. The lookups read the filtered maps and fall back to
 * empty strings, the default tag or a rate of one.
 */
package app.locale

import android.content.Context
import com.torlanix.base.config.AppConfig2
import com.torlanix.data.model.currencyrate.CurrencyExchangeRate
import currency.CurrencyConfig
import locale.LocaleConfig
import settings.LocaleSettingsStore
import java.math.BigDecimal
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale

object LocaleHelper {
    @JvmStatic
    fun wrapContext(context: Context): Context {
        // The JVM default and the configuration's locale and layout direction are set before the
        // context is created, so the returned context resolves resources for that locale.
        val locale = getLocale(context)
        Locale.setDefault(locale)
        val config = context.resources.configuration
        config.setLocale(locale)
        config.setLayoutDirection(locale)
        return context.createConfigurationContext(config)
    }

    fun toCurrencyRateMap(
        currencyRate: List<CurrencyExchangeRate>,
    ): HashMap<String, BigDecimal> {
        return HashMap<String, BigDecimal>().apply {
            // Takes the first and third components of each rate; a repeated currency id keeps its
            // last rate, and an empty list gives an empty map.
            currencyRate.forEach { (currencyId, _, exchangeRate) ->
                put(currencyId, exchangeRate)
            }
        }
    }

    fun LocaleConfig.filterCurrencies(): LinkedHashMap<String, CurrencyConfig> {
        val currencyCodes = allowedCurrencyCodes
        return LinkedHashMap<String, CurrencyConfig>().apply {
            // The result follows AppConfig2's iteration order, not the order of the allowed codes;
            // allowed codes that have no config are left out.
            AppConfig2.currencyConfigs.value.forEach { (key, value) ->
                if (currencyCodes.contains(key)) {
                    put(key, value)
                }
            }
        }
    }

    /** The languages of [config] the app has settings for, by code. */
    fun availableLanguages(config: LocaleConfig) = config.filterLanguages()

    /** The currencies of [config] the app has settings for, by code. */
    fun availableCurrencies(config: LocaleConfig) = config.filterCurrencies()

    fun LocaleConfig.filterLanguages(): LinkedHashMap<String, Map<String, String>> {
        val languageCodes = allowedLanguageCodes
        return LinkedHashMap<String, Map<String, String>>().apply {
            AppConfig2.languageConfigs.value.forEach { (key, value) ->
                if (languageCodes.contains(key)) {
                    put(key, value)
                }
            }
        }
    }

    /**
     * Throws NoSuchElementException when there are no currency configs; an unknown code returns
     * whichever config comes first.
     */
    @JvmStatic
    fun findCurrencyOrFirst(currency: String): CurrencyConfig =
        AppConfig2.currencyConfigs.value[currency] ?: AppConfig2.currencyConfigs.value.values.first()


    /**
     * A region or currency missing from exchangeRateMap gives BigDecimal.ONE.
     */
    @JvmStatic
    fun LocaleConfig.getExchangeRate(currency: String): BigDecimal {
        return exchangeRateMap[getCurrencyRegion()]?.get(currency) ?: BigDecimal.ONE
    }

    fun LocaleConfig.getLanguageCode(): String {
        val langRegionCode = getDefaultLocaleTag()
        // The language of regionTag is preferred: regionTag "en-US" gives "en". A regionTag with
        // no language part falls back to the text before the first hyphen of the default tag.
        val languageCode = langRegionCode.split("-".toRegex()).toTypedArray()[0]
        val language = Locale.forLanguageTag(regionTag).language
        return language.ifEmpty { languageCode }
    }

    /**
     * Returns "" unless the currency code is both allowed and configured.
     */
    @JvmStatic
    fun LocaleConfig.getCurrencySymbol(): String {
        val currencyRegionCode = getCurrencyCode()
        filterCurrencies().forEach { (k, v) ->
            if (k == currencyRegionCode) return v.symbol
        }
        return ""
    }

    /**
     * Matches regionTag against the language keys; returns null if the matched map lacks
     * "display", and "" if no key matches.
     */
    @JvmStatic
    fun LocaleConfig.getLanguageDisplayName(): String? {
        val languageCode = regionTag
        filterLanguages().forEach { (k, v) ->
            if (k == languageCode) return v["display"]
        }
        return ""
    }

    @JvmStatic
    fun LocaleConfig.getDisplayName(language: String?): String {
        val languageMap = filterLanguages()[language]
        // A missing or empty map falls back to the default tag's display name, and then to "".
        return if (!languageMap.isNullOrEmpty()) {
            languageMap["display"] ?: ""
        } else {
            filterLanguages()[getDefaultLocaleTag()]?.get("display") ?: ""
        }
    }

    @JvmStatic
    fun getLocale(context: Context): Locale {
        val localeSettingsStore = LocaleSettingsStore(context)
        val localeConfig = LocaleConfig(context)
        val language: String
        val region: String
        if (localeSettingsStore.useCustomLocale) {
            language = localeSettingsStore.language
            region = localeSettingsStore.country
        } else {
            language = localeConfig.getLanguageCode()
            val langRegionCode = localeConfig.getDefaultLocaleTag()
            // Expects the default tag in language-region form, such as "zh-TW", so index 1 is its
            // region; the country of regionTag still wins when it has one.
            val regionCode = langRegionCode.split("-".toRegex()).toTypedArray()[1]
            region = Locale.forLanguageTag(localeConfig.regionTag).country.ifEmpty { regionCode }
        }
        return Locale(language, region)
    }

    /**
     * True when the currency region equals the currency code.
     */
    @JvmStatic
    fun LocaleConfig.isSameRegion() = getCurrencyRegion() == getCurrencyCode()

    /** The same, for a caller outside this object. */
    @JvmName("isSameRegionOf")
    fun isSameRegion(config: LocaleConfig) = config.isSameRegion()
}
