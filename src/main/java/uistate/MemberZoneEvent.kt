package uistate

/** A member zone event that opens a screen or dialog. */
sealed class MemberZoneEvent {
    /** Opens coupon [id] for use. */
    data class OpenCoupon(val id: Long) : MemberZoneEvent()

    /** Opens the member's collected coupons. */
    object OpenCouponList : MemberZoneEvent()

    /** Opens coupon [id]'s page at the shop. */
    data class OpenShop(val id: Long) : MemberZoneEvent()

    /** Shows the member zone's dialog. */
    object OpenDialog : MemberZoneEvent()
}
