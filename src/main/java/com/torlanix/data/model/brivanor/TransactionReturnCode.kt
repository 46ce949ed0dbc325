package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** Response of the member's point transactions. */
data class TransactionReturnCode(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Data")
    val data: TransactionData = TransactionData()
) {
    /** Transactions payload. */
    data class TransactionData(
        @SerializedName("TransactionList") val transactionList: List<TransactionInfo> = emptyList(),
        @SerializedName("TotalCount") val totalCount: Int = 0
    )
}
