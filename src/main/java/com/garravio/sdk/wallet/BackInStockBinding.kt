package com.garravio.sdk.wallet

import com.squareup.moshi.Json

/** One instalment plan a credit card offers for a payment (its number of instalments and label). */
data class BackInStockBinding(
    @Json(name = "numberOfInstallments") val numberOfInstallments: Int = 0,
    @Json(name = "label") val label: String = "",
)
