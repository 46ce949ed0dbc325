/*
 * Each row kind fixes its viewType in its constructor, from 0 for a title to 4 for a promo code,
 * so the selector can pick a layout from viewType alone. The three coupon kinds carry the same
 * fields, with isChecked as the row's tick. Only the gift kind adds a CouponType.
 */
package coupondata

import coupon.CouponType

/** One row of the shopping cart coupon selector; [viewType] picks the row's view holder. */
sealed class CouponWrapper(val viewType: Int) {
    data class Title(val title: String) : CouponWrapper(0)

    data class ShippingCoupon(
        val shopId: Long,
        val couponId: Long,
        val title: String,
        val tag: String,
        val displayText: String,
        val ruleText: String,
        val endTime: Long,
        val alarmText: String,
        val isChecked: Boolean,
    ) : CouponWrapper(1)

    data class ECoupon(
        val shopId: Long,
        val couponId: Long,
        val title: String,
        val tag: String,
        val displayText: String,
        val ruleText: String,
        val endTime: Long,
        val alarmText: String,
        val isChecked: Boolean,
    ) : CouponWrapper(2)

    data class GiftCoupon(
        val shopId: Long,
        val couponId: Long,
        val title: String,
        val tag: String,
        val displayText: String,
        val ruleText: String,
        val endTime: Long,
        val alarmText: String,
        val isChecked: Boolean,
        val drawableRes: CouponType,
    ) : CouponWrapper(3)

    /**
     * The promo code row carries no coupon id and no check state.
     */
    data class PromoCode(val referralCode: String, val referrerName: String) : CouponWrapper(4)
}
