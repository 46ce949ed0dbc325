package mycoupon

import androidx.fragment.app.Fragment
import couponcore.SessionHandler
import gb.MyCouponViewComponent

/** Builds the member's coupon list view in its fragment's context. */
class MyCouponPresenterProvider(val fragmentHolder: tr.a_2<Fragment>, val sessionHandler: tr.a_2<SessionHandler>) : or.b_2 {
    override fun get(): Any = MyCouponViewComponent((fragmentHolder.get() as Fragment).requireContext())
}
