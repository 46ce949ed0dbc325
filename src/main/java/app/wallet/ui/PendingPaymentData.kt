/*
 * Holds a pending payment's display fields. formattedAmount is computed once, from amount and
 * currency, when the object is built.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.Currency
import com.garravio.sdk.wallet.AmountFormatter

data class PendingPaymentData(val expiryDisplayDate: String, val expiryMillis: Long, val currency: Currency, val amount: Int, val tradeId: String, val status: String, val redirectUrl: String?){
    val formattedAmount =AmountFormatter.format(amount,currency)
}
