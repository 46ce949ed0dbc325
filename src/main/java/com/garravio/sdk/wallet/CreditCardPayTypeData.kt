/*
 * Moshi-mapped card payment-type details. Every field has a default, so with Moshi's Kotlin
 * adapters an absent key gives an empty string, false or null instead of failing. The class
 * implements WalletEvent, so it can be passed wherever that type is expected.
 */
package com.garravio.sdk.wallet

import app.wallet.ui.WalletEvent
import com.squareup.moshi.Json

data class CreditCardPayTypeData(
    @Json(name = "cardBrand")
    val cardBrand: String = "",


    @Json(name = "cardCode")
    val cardCode: String = "",


    @Json(name = "firstSix")
    val firstSix: String = "",


    @Json(name = "lastFour")
    val lastFour: String = "",


    @Json(name = "issuerBankCode")
    val issuerBankCode: String = "",


    @Json(name = "issuer")
    val issuer: String = "",


    @Json(name = "provider")
    val provider: String = "",

    @Json(name = "canApplyForInstalmentPlan")
    val canApplyForInstalmentPlan: Boolean = false,

    @Json(name = "coBrandedCardData")
    val coBrandedCardData: CoBrandedCardData? = null
): WalletEvent
