package com.garravio.sdk.wallet

import com.squareup.moshi.Json

/**
 * Credit card detail holding its payment infos.
 */
data class CreditCardDetail(
    /** List of payment information related to the card. */
    @Json(name = "paymentInfos")
    val paymentInfos: List<BackInStockBinding>? = null
)
