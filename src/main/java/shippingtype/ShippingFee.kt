package shippingtype

import android.content.Context
import app.payment.pxpay.ShippingFeeFormatter
import java.math.BigDecimal

/** A shipping fee as checkout shows it: the amount with its symbol, or free. */
fun Context.formatShippingFee(fee: BigDecimal): String = ShippingFeeFormatter.formatShippingFee(this, fee)
