/*
 * Turns coupon threshold data into display strings. getCouponRuleText records the coupon type in
 * the cache and then delegates to buildThresholdText. buildThresholdText prefers a price
 * threshold, then a positive piece count, then a generic text. formatUnassignedPrice builds only
 * the price form and yields an empty string otherwise.
 */
package coupon.dialog2

import android.content.Context
import app.currency.CurrencyAmount
import cytero.cache.CouponCache
import couponres.CouponResString
import couponmodel.Coupon2
import java.math.BigDecimal

internal class ShippingCouponTextFormatter(private val context: Context) {
    fun buildThresholdText(isPriceThreshold: Boolean, thresholdPiece: Int?, thresholdPrice: BigDecimal?): String {
        return when {
            // A price threshold wins over any piece count, and a null price is formatted as zero
            // with the currency symbol shown.
            isPriceThreshold -> {
                context.getString(CouponResString.coupon_rule_price_threshold_unassigned_v4_price,
                    CurrencyAmount.create(thresholdPrice ?: BigDecimal.ZERO).apply { showCurrencySymbol = true }.toString())
            }
            
            // Example: piece 3 with isPriceThreshold false gives the piece string filled with "3";
            // a piece count of 0 or null falls to the generic text.
            thresholdPiece != null && thresholdPiece > 0 -> {
                context.getString(CouponResString.coupon_rule_price_threshold_unassigned_v4_piece,
                    thresholdPiece.toString())
            }
            
            else -> {
                context.getString(CouponResString.coupon_list_item_cost_and_use)
            }
        }
    }

    fun formatUnassignedPrice(isPriceThreshold: Boolean, thresholdPrice: BigDecimal?): String {
        return when {
            isPriceThreshold -> {
                // The amount is inserted with String.format on the resource text rather than
                // passed as a getString argument.
                context.getString(CouponResString.coupon_rule_price_threshold_unassigned)
                    .format(CurrencyAmount.create(thresholdPrice ?: BigDecimal.ZERO).apply { showCurrencySymbol = true }.toString())
            }
            
            else -> {
                ""
            }
        }
    }

    /**
     * Builds the usage threshold text of the given coupon.
     */
    fun getCouponRuleText(item: Coupon2?): String {
        // A null item skips the cache record and yields the generic text, since isPriceThreshold
        // defaults to false and the piece count is null.
        item?.let { CouponCache.record(it.type) }
        return buildThresholdText(
            item?.isPriceThreshold ?: false,
            item?.pieceThreshold,
            item?.thresholdPrice
        )
    }
}
