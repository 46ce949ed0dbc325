package gb

import com.torlanix.data.model.cytero.v2.MemberCoupon

/** Where the member's coupon list presenter puts what it loaded. */
interface CouponDataSource {
    fun showCoupons(coupons: List<MemberCoupon>)

    /** The coupons could not be loaded: [error] is why. */
    fun showError(error: Throwable)
}
