package com.garravio.sdk.wallet

import com.garravio.sdk.wallet.data.paytype.PayType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** How a pay code's payment ended: paid, failed, or a payment URL to open. */
sealed class PayCodeResult {
    data class Url(val url: String) : PayCodeResult()
    data class Error(val message: String?) : PayCodeResult()
    data class Success(
        val amount: String,
        val paidAmount: String,
        val payType: PayType,
        val tax: String?,
        val date: String?,
        val invoice: String?,
    ) : PayCodeResult()
}

/** A transaction's status as the wallet server names it. */
enum class TransactionStatus {
    Pending, Success, Fail, Cancel;

    companion object {
        fun fromValue(value: String?): TransactionStatus? = entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
    }
}

/** What went wrong on the pay offline screen. */
enum class PayCodeErrorType {
    SystemFatalError, EmptyCreditCard, CodeExpired, UserStatusIncorrect;

    companion object {
        fun fromErrorCode(code: WalletErrorCode): PayCodeErrorType =
            entries.firstOrNull { it.name == code.name } ?: SystemFatalError
    }
}

/** The wallet server's error codes by the name its error body carries. */
object ErrorCode {
    fun fromValue(value: String?): WalletErrorCode =
        WalletErrorCode.entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: WalletErrorCode.DEFAULT
}

/** The wallet server's time stamp (ISO 8601 with offset) as a date; null when it can't be read. */
fun String.getWalletDate(): Date? = runCatching { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.ROOT).parse(this) }.getOrNull()

/** An amount of the wallet server (whole units) with its currency, e.g. "$1,200". */
fun String?.getWallet(currency: Currency?): String = formatAmount(this?.toIntOrNull() ?: 0, currency ?: Currency.TWD)
