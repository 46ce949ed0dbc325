package couponlist

import android.content.Context
import app.currency.CurrencyAmount
import app.resources.StringResources
import com.torlanix.data.model.cytero.ShippingCouponDetail
import com.torlanix.data.model.cytero.ShippingCouponDiscountType
import java.math.BigDecimal

/** The texts of the cart's coupon selector rows, in the member's language. */
class CouponSelectorFormatter(val context: Context) {
    val textHelper = TextHelper(context)

    class TextHelper(val context: Context) {
        /** The tag of a coupon: whether it is also used in the shop's stores or online only. */
        fun getOfflineText(isOffline: Boolean): String = context.getString(
            if (isOffline) StringResources.shoppingcart_coupon_selector_tag_offline else StringResources.shoppingcart_coupon_selector_tag_online
        )

        /**
         * An e-coupon's rule: chosen by the member ([isCyteRoCalculate] false) or applied by the cart
         * to some products ([isApplicableForSomeProducts]) or to all, above a minimum price or not.
         */
        fun getUseDescText(
            isCyteRoCalculate: Boolean,
            isApplicableForSomeProducts: Boolean,
            hasMinPrice: Boolean,
            minPrice: BigDecimal?,
        ): String {
            if (!isCyteRoCalculate) return context.getString(StringResources.shoppingcart_coupon_selector_rule_self_choose)
            val rule = when {
                isApplicableForSomeProducts && hasMinPrice -> StringResources.shoppingcart_coupon_selector_rule_assigned_threshold
                isApplicableForSomeProducts -> StringResources.shoppingcart_coupon_selector_rule_assigned_no_threshold
                hasMinPrice -> StringResources.shoppingcart_coupon_selector_rule_unassigned_threshold
                else -> StringResources.shoppingcart_coupon_selector_rule_unassigned_no_threshold
            }
            return context.getString(rule, amount(minPrice))
        }

        /** A shipping coupon's rule: above a minimum price, a number of pieces, or none. */
        fun getUseDescText(coupon: ShippingCouponDetail): String = when {
            (coupon.cyteRoUsingMinPrice ?: BigDecimal.ZERO).signum() > 0 -> context.getString(
                StringResources.shoppingcart_coupon_selector_rule_unassigned_threshold, amount(coupon.cyteRoUsingMinPrice)
            )
            else -> context.getString(StringResources.shoppingcart_coupon_selector_rule_unassigned_no_threshold)
        }

        /** What a shipping coupon takes off the shipping fee. */
        fun getDiscountText(coupon: ShippingCouponDetail): String =
            when (ShippingCouponDiscountType.from(coupon.shippingDiscountType)) {
                ShippingCouponDiscountType.FreeShipping -> context.getString(StringResources.shoppingcart_used_shipping_coupon_free_shipping)
                else -> context.getString(StringResources.shoppingcart_used_shipping_coupon_amount, amount(coupon.discountPrice))
            }

        private fun amount(value: BigDecimal?): String =
            CurrencyAmount.create(value ?: BigDecimal.ZERO).also { it.showCurrencySymbol = true }.toString()
    }
}
