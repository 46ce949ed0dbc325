package ecommerce

import com.google.gson.annotations.SerializedName

/** The purchase a web checkout reports for e-commerce tracking. */
data class EcommerceData(
    @SerializedName(value = "transaction_id", alternate = ["transactionId", "TransactionId"])
    val transactionId: String? = null
)
