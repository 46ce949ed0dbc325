package couponpointdi

import app.coupon.cytero.CouponServiceFactory
import com.torlanix.module.coupon.service.CouponService
import com.torlanix.module.coupon.ui.point.IxvoZoListActivity
import ixvozo.CouponPointLoader
import ixvozo.IxvoZoController
import m4.CompositeDisposableHelper

/** Builds the point-exchange loader for one screen, its subscriptions and coupon session. */
class CouponPointLoaderProvider(
    private val activityHolder: or.c_2<*>,
    private val serviceFactory: CouponServiceFactory,
    private val disposablesHolder: or.c_2<*>
) : or.b_2 {
    override fun get(): Any = CouponPointLoader().apply {
        val service = serviceFactory.get() as CouponService
        controller = IxvoZoController(
            activityHolder.get() as IxvoZoListActivity,
            service.couponManager,
            disposablesHolder.get() as CompositeDisposableHelper
        )
    }
}
