/*
 * Holds the shop's language and currency settings as Gson reads them: the outer object only wraps
 * the "Data" key, and its nested type carries the sales-market settings, language and currency
 * lists, defaults and on/off switches.
 */
package com.torlanix.data.model.language

import com.google.gson.annotations.SerializedName

/** The shop's language and currency settings. */
data class AvailableLanguage(
    @SerializedName("Data")
    val availableData: AvailableData? = null
) {
    /**
     * Every field is nullable with a null default, so a key the response leaves out reads as null
     * rather than false or an empty list.
     */
    data class AvailableData(
        @SerializedName("SalesMarketSettings") val salesMarketSettings: SalesMarketSettings? = null,
        @SerializedName("AvailableLanguages") val availableLanguages: List<String>? = null,
        @SerializedName("DefaultLanguage") val defaultLanguage: String? = null,
        @SerializedName("PreferredLanguages") val preferredLanguages: List<String>? = null,
        @SerializedName("IsEnableLanguage") val isEnableLanguage: Boolean? = null,
        @SerializedName("IsEnableAutoDetectLanguage") val isEnableAutoDetectLanguage: Boolean? = null,
        @SerializedName("IsSwitchCurrencyEnable") val isSwitchCurrencyEnable: Boolean? = null,
        @SerializedName("AvailableCurrencies") val availableCurrencies: List<String>? = null,
        @SerializedName("IsEnableAutoDetectCurrency") val isEnableAutoDetectCurrency: Boolean? = null,
        @SerializedName("PreferredCurrency") val preferredCurrency: String? = null,
    )
}
