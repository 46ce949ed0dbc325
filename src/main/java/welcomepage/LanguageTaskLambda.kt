/*
 * Loads the server's language and currency settings, writes them into the repository's locale
 * config and then refreshes the app locale. Language settings are applied only when every field
 * they depend on is present, and the same holds for currency; a block with a missing field is
 * skipped entirely. Inside each block the server default is set first and swapped for the
 * app-level default if the helper doesn't list it. The current code is then picked by
 * auto-detection or a kept earlier choice, and reset to the default when it is unsupported or
 * switching is off. A forced default language overrides whatever was chosen.
 */
package welcomepage

import android.content.res.Resources
import app.coroutine.asyncOn
import app.locale.LocaleHelper
import locale.LocaleConfig
import app.util.AsyncCollector
import com.torlanix.base.config.AppConfig2
import com.torlanix.data.model.language.AvailableLanguage
import com.torlanix.data.model.language.SalesMarketSettings
import com.torlanix.utils.AppUtils
import java.util.HashSet

internal class LanguageTaskLambda(
    private val viewModel: WelcomePageViewModel
) : (AsyncCollector<Unit>) -> Unit {
    override fun invoke(compositeTaskCollector: AsyncCollector<Unit>) {
        // The whole body runs as one task of the collector on the state holder's dispatcher.
        asyncOn(compositeTaskCollector, viewModel.stateHolder.dispatcher) {
            val availableLanguage: AvailableLanguage = viewModel.repository.fetchAvailableLanguage()
            val localeConfig: LocaleConfig = viewModel.repository.languageConfig

            // The sales market is copied even when the rest of the language data is incomplete and
            // the block below is skipped.
            availableLanguage.availableData?.salesMarketSettings?.salesMarket?.let {
                localeConfig.salesMarket = it
            }

            val availableLanguages: List<String> = availableLanguage.availableData?.availableLanguages ?: emptyList()
            val defaultLanguage: String? = availableLanguage.availableData?.defaultLanguage
            val preferredLanguages: List<String> =
                availableLanguage.availableData?.preferredLanguages ?: emptyList()
            val isLanguageChooseEnable: Boolean? = availableLanguage.availableData?.isEnableLanguage
            val isEnableAutoDetectLanguage: Boolean? = availableLanguage.availableData?.isEnableAutoDetectLanguage

            // All five language fields must be present and non-empty; if any is missing, the
            // current language is changed only by the forced-default reset further down.
            if (availableLanguage.availableData != null &&
                availableLanguages.isNotEmpty() &&
                !defaultLanguage.isNullOrEmpty() &&
                preferredLanguages.isNotEmpty() &&
                isLanguageChooseEnable != null &&
                isEnableAutoDetectLanguage != null
            ) {
                localeConfig.enableLanguage = requireNotNull(isLanguageChooseEnable)
                // Copying into a HashSet collapses any duplicate codes sent by the server.
                localeConfig.availableLanguages = HashSet(availableLanguages)
                localeConfig.setDefaultLanguage(requireNotNull(defaultLanguage))

                // This is checked after the server default is set, so a default the helper doesn't
                // list is replaced by the app-level default code.
                if (!LocaleHelper.availableLanguages(localeConfig).containsKey(localeConfig.defaultLanguageCode())) {
                    localeConfig.setDefaultLanguage(AppConfig2.defaultLanguageCode)
                }

                // Auto-detection runs only while language choice is enabled, the switch.lang flag
                // is absent and the default language is not forced.
                if (localeConfig.isLanguageEnabled && !localeConfig.flags().contains("com.torlanix.app.switch.lang")) {
                    if (requireNotNull(isEnableAutoDetectLanguage)) {
                        if (!AppConfig2.isDefaultLanguageForced) {
                            // system locale first, then the first supported preferred language, then the default
                            val preLangCode =
                                if (LocaleHelper.availableLanguages(localeConfig).containsKey(
                                        Resources.getSystem().configuration.getLocales()[0].toLanguageTag()
                                    )
                                ) {
                                    Resources.getSystem().configuration.getLocales()[0].toLanguageTag()
                                } else {
                                    // This picks the first preferred code the helper lists; for
                                    // preferred ["fr", "en"] with only "en" supported it yields
                                    // "en", and with none supported it falls back to the default
                                    // code.
                                    preferredLanguages.firstNotNullOfOrNull { preferredLang ->
                                        preferredLang.takeIf { LocaleHelper.availableLanguages(localeConfig).containsKey(it) }
                                    } ?: localeConfig.defaultLanguageCode()
                                }
                            localeConfig.setLanguageCode(preLangCode)
                        }
                    }
                }

                // A user-chosen language is kept only while it is still supported; otherwise, unless
                // auto-detection set it above, including language choice being off, the current
                // language resets to the default.
                if (localeConfig.isLanguageEnabled && localeConfig.flags().contains("com.torlanix.app.switch.lang")) {
                    if (!LocaleHelper.availableLanguages(localeConfig).containsKey(localeConfig.currentLanguageCode())) {
                        localeConfig.setLanguageCode(localeConfig.defaultLanguageCode())
                    }
                } else if (!localeConfig.isLanguageEnabled || !requireNotNull(isEnableAutoDetectLanguage)) {
                    localeConfig.setLanguageCode(localeConfig.defaultLanguageCode())
                }
            }

            // This runs even when the language data was incomplete, and it is the last language
            // step, so a forced default replaces any code chosen above.
            if (AppConfig2.isDefaultLanguageForced) {
                localeConfig.setLanguageCode(localeConfig.defaultLanguageCode())
            }

            val isSwitchCurrencyEnable: Boolean? =
                availableLanguage.availableData?.isSwitchCurrencyEnable
            val availableCurrencies: List<String> = availableLanguage.availableData?.availableCurrencies ?: emptyList()
            val salesMarketSettings: SalesMarketSettings? =
                availableLanguage.availableData?.salesMarketSettings
            val isEnableAutoDetectCurrency: Boolean? =
                availableLanguage.availableData?.isEnableAutoDetectCurrency
            val preferredCurrency: String? =
                availableLanguage.availableData?.preferredCurrency

            // Currency needs only the switch flag, a non-empty currency list and the auto-detect
            // flag; the sales currency and preferred currency are optional.
            if (availableLanguage.availableData != null &&
                isSwitchCurrencyEnable != null &&
                availableCurrencies.isNotEmpty() &&
                isEnableAutoDetectCurrency != null
            ) {
                localeConfig.setCurrencySwitchEnable(requireNotNull(isSwitchCurrencyEnable))
                localeConfig.availableCurrencies = HashSet(availableCurrencies)

                // When present, the sales currency becomes the default before the support check
                // below.
                salesMarketSettings?.salesCurrency?.let {
                    localeConfig.setDefaultCurrency(requireNotNull(it))
                }

                if (!LocaleHelper.availableCurrencies(localeConfig).containsKey(localeConfig.defaultCurrencyCode())) {
                    localeConfig.setDefaultCurrency(AppConfig2.defaultCurrencyCode)
                }

                if (requireNotNull(isEnableAutoDetectCurrency)) {
                    // The preferred currency replaces the current code only when auto-detection is
                    // on, the switch.base.currency flag is absent and the helper lists that code;
                    // otherwise the current code is left for the check below.
                    if (!localeConfig.flags().contains("com.torlanix.app.switch.base.currency")) {
                        preferredCurrency?.let {
                            val preCurrencyCode = LocaleHelper.availableCurrencies(localeConfig)[it]
                            if (preCurrencyCode != null) {
                                localeConfig.setCurrencyCode(it)
                            }
                        }
                    }
                }

                // This runs after auto-detection, so even a just-applied preferred currency is
                // reset to the default when switching is disabled.
                if (
                    !LocaleHelper.availableCurrencies(localeConfig).containsKey(localeConfig.currentCurrencyCode()) ||
                    !localeConfig.isCurrencySwitchEnable
                ) {
                    localeConfig.setCurrencyCode(localeConfig.defaultCurrencyCode())
                }
            }

            // This runs after both blocks whether or not either of them applied.
            AppUtils.refreshLocale(viewModel.repository.context)
        }
    }
}
