package ra

import com.torlanix.data.model.gson.TorlanixDate

/** A coupon the member holds, as the exchange result and coupon rules read it (coupons.Coupon2 adds what an exchange changes). */
open class Coupon(
    val id: Long = 0L,
    val type: String? = null,
    val expireTime: TorlanixDate = TorlanixDate(),
    val canCheckout: Boolean = false,
    val canUseNow: Boolean = false
)
