package com.torlanix.data.model.currencyrate

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/** Server payload: the rate of one currency. */
data class CurrencyExchangeRate(
    @SerializedName("CurrencyId") val currencyId: String = "",
    @SerializedName("CurrencyName") val currencyName: String? = null,
    @SerializedName("ExchangeRate") val exchangeRate: BigDecimal = BigDecimal.ONE,
)
