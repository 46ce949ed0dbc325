package ab

import com.torlanix.data.model.cytero.v2.MemberCoupon

/** The coupons a list shows, as its presenter reads them by row. */
interface CouponApi {
    fun getCoupon(position: Int): MemberCoupon
}
