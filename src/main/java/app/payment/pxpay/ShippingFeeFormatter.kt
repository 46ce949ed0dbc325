/*
 * Formats a shipping fee. A positive amount prints as currency with its symbol, and a zero or
 * negative fee shows the free-shipping string.
 */
package app.payment.pxpay

import android.content.Context
import app.currency.CurrencyAmount
import app.resources.StringResources
import java.math.BigDecimal

object ShippingFeeFormatter {
    fun formatShippingFee(context: Context, fee: BigDecimal): String {
        return if (fee > BigDecimal.ZERO) {
            val amount = CurrencyAmount.of(fee)
            amount.showCurrencySymbol = true
            amount.toString()
        } else context.getString(StringResources.shoppingcart_free_shipping_fee)
    }
}
