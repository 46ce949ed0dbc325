package com.garravio.sdk.wallet

/** The outcome of a confirm-to-pay payment; message is what the server said, if anything. */
sealed class PaymentResult(open val message: String?) {
    data class Success(
        override val message: String?,
        val currency: String?,
        val amount: String?,
        val expiryDisplayDate: String?,
        val expiryMillis: Long,
        val tradeId: String?,
    ) : PaymentResult(message)

    data class Fail(override val message: String?) : PaymentResult(message)
    data class Timeout(override val message: String?) : PaymentResult(message)
    data class Error(override val message: String?) : PaymentResult(message)
    data class Other(override val message: String?) : PaymentResult(message)
}
