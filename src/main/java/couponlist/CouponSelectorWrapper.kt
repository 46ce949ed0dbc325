package couponlist

import coupon.CouponType

/**
 * One row of the cart's coupon selector as the selector's repository lists it: a section title, the
 * promo code in use, or a coupon of one of the three kinds. A coupon with an [unavailableReason]
 * can't be used on this cart; an empty reason means it can.
 */
sealed class CouponSelectorWrapper {
    data class Title(val title: String) : CouponSelectorWrapper()

    data class PromoCode(val promoCode: String, val title: String) : CouponSelectorWrapper()

    data class Shipping(
        val id: Long,
        val slaveId: Long,
        val title: String,
        val isOffline: String,
        val couponDesc: String,
        val useDesc: String,
        val endDateMillis: Long,
        val unavailableReason: String,
        val isSelected: Boolean,
    ) : CouponSelectorWrapper()

    data class CyteRo(
        val id: Long,
        val slaveId: Long,
        val title: String,
        val isOffline: String,
        val couponDesc: String,
        val useDesc: String,
        val endDateMillis: Long,
        val unavailableReason: String,
        val isSelected: Boolean,
    ) : CouponSelectorWrapper()

    data class Gift(
        val id: Long,
        val slaveId: Long,
        val title: String,
        val isOffline: String,
        val couponDesc: String,
        val useDesc: String,
        val endDateMillis: Long,
        val giftCouponType: CouponType,
        val unavailableReason: String,
        val isSelected: Boolean,
    ) : CouponSelectorWrapper()
}
