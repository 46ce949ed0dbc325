package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName
import com.torlanix.data.model.gson.TorlanixDate

/** One point transaction. */
data class TransactionInfo(
    @SerializedName("Date")
    val date: TorlanixDate? = null,
    @SerializedName("Point")
    val point: java.math.BigDecimal? = null,
    @SerializedName("Description")
    val description: String? = null
)
