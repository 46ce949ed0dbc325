package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName
import com.torlanix.data.model.gson.TorlanixDate

/** One point transaction: when, how many points, how it came about (OccurType) and the texts shown for it. */
data class TransactionInfo(
    @SerializedName("Code")
    val code: String? = null,
    @SerializedName("Date")
    val date: TorlanixDate? = null,
    @SerializedName("Points")
    val points: java.math.BigDecimal? = null,
    @SerializedName("OccurType")
    val occurType: String = "",
    @SerializedName("DisplayForOccurType")
    val displayForOccurType: String? = null,
    @SerializedName("DisplayForOrderId")
    val displayForOrderId: String? = null,
    @SerializedName("Description")
    val description: String? = null,
    @SerializedName("DisplayForOccurInfo")
    val displayForOccurInfo: String? = null
)
