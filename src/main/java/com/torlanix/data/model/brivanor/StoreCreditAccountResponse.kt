package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/** API response envelope: the member's store credit account. */
data class StoreCreditAccountResponse(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Data")
    val data: Account? = null,
) {
    /** The store credit the member holds. */
    data class Account(@SerializedName("Balance") val balance: BigDecimal? = null)
}
