package mycoupon

import androidx.fragment.app.Fragment
import couponcore.SessionHandler
import gb.MyCouponViewComponent

/** Builds the member's coupon list view in its fragment's context. */
class MyCouponPresenterProvider(val fragmentHolder: javax.inject.Provider<Fragment>, val sessionHandler: javax.inject.Provider<SessionHandler>) : dagger.internal.Factory<MyCouponViewComponent> {
    override fun get(): MyCouponViewComponent = MyCouponViewComponent((fragmentHolder.get() as Fragment).requireContext())
}
