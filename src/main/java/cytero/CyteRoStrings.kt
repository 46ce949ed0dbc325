package cytero

import android.content.Context
import app.currency.CurrencyAmount
import com.torlanix.data.model.shoppingcart.v4.CyteRoCouponDetail
import java.math.BigDecimal

/** The amounts an e-coupon shows, in the shop's currency. */
object CyteRoStrings {
    /** What [coupon] takes off the cart. */
    @JvmStatic
    fun formatDiscount(context: Context, coupon: CyteRoCouponDetail): String = amount(coupon.DiscountPrice)

    /** The most [coupon] takes off the cart. */
    @JvmStatic
    fun formatMaxDiscountLimit(context: Context, coupon: CyteRoCouponDetail): String = amount(coupon.getCyteRoMaxDiscountLimit())

    /** [value] as a percentage, e.g. 15.0 as "15%". */
    @JvmStatic
    fun formatPercent(value: Double, context: Context): String = BigDecimal.valueOf(value).stripTrailingZeros().toPlainString() + "%"

    private fun amount(value: BigDecimal?): String =
        CurrencyAmount.create(value ?: BigDecimal.ZERO).also { it.showCurrencySymbol = true }.toString()
}
