package couponitem

import coupondata.CouponWrapper

/**
 * A row of the cart's coupon selector with the member's choice on it. [row] is what the list shows.
 * A shipping coupon ([Applicable]) and an e-coupon ([Available]) are each chosen one at a time of
 * their kind; gift coupons ([Coupon]) are each ticked or not ([unchecked]). [groupId] is the coupon,
 * [couponId] the member's copy of it.
 */
sealed class CouponSelectorItem {
    abstract val row: CouponWrapper

    /** A title or the promo code in use: shown as it is. */
    data class Other(override val row: CouponWrapper) : CouponSelectorItem()

    data class Applicable(val groupId: Long, val couponId: Long, val selected: Boolean, val coupon: CouponWrapper.ShippingCoupon) : CouponSelectorItem() {
        override val row: CouponWrapper get() = coupon.copy(isChecked = selected)

        companion object {
            fun copyWith(item: Applicable, selected: Boolean) = item.copy(selected = selected)
        }
    }

    data class Available(val groupId: Long, val couponId: Long, val selected: Boolean, val coupon: CouponWrapper.ECoupon) : CouponSelectorItem() {
        override val row: CouponWrapper get() = coupon.copy(isChecked = selected)

        companion object {
            fun copyWith(item: Available, selected: Boolean) = item.copy(selected = selected)
        }
    }

    data class Coupon(val groupId: Long, val couponId: Long, val unchecked: Boolean, val coupon: CouponWrapper.GiftCoupon) : CouponSelectorItem() {
        override val row: CouponWrapper get() = coupon.copy(isChecked = !unchecked)
    }
}
