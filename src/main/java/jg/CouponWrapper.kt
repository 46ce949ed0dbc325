package jg

/** A row of the cart's coupon selector that the member can choose, by the member's copy of the coupon ([id]). */
sealed class CouponWrapper {
    abstract val id: Long

    data class CyteRoItem(override val id: Long, val isSelected: Boolean) : CouponWrapper()

    data class CAPHCouponItem(override val id: Long, val isChecked: Boolean) : CouponWrapper()

    data class ShippingCouponItem(override val id: Long, val isSelected: Boolean) : CouponWrapper()
}
