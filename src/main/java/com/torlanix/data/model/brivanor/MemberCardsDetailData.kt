package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/** Member cards detail response: points and wallet amount of each card. */
data class MemberCardsDetailData(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Data")
    val data: List<Item>? = null
) {
    /** Detail of one card, keyed by [code]. */
    data class Item(
        @SerializedName("Code")
        val code: String? = null,
        @SerializedName("Point")
        val point: BigDecimal? = null,
        @SerializedName("PointsToDollars")
        val pointsToDollars: BigDecimal? = null,
        @SerializedName("WalletAmount")
        val walletAmount: BigDecimal? = null
    )
}
