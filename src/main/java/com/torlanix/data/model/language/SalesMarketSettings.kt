package com.torlanix.data.model.language

import com.google.gson.annotations.SerializedName

/** Server payload. */
data class SalesMarketSettings(
    @SerializedName("SalesCurrency")
    val salesCurrency: String? = null,
    @SerializedName("SalesMarket")
    val salesMarket: String? = null
)
