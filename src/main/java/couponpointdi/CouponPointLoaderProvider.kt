/*
 * Creates a fresh CouponPointLoader on each get and sets its controller to an IxvoZoController
 * built from the held activity, the coupon service's manager and the disposables helper.
 */
package couponpointdi

import app.coupon.cytero.CouponServiceFactory
import com.torlanix.module.coupon.service.CouponService
import com.torlanix.module.coupon.ui.point.IxvoZoListActivity
import ixvozo.CouponPointLoader
import ixvozo.IxvoZoController
import m4.CompositeDisposableHelper

/** Builds the point-exchange loader for one screen, its subscriptions and coupon session. */
class CouponPointLoaderProvider(
    private val activityHolder: dagger.internal.Factory<*>,
    private val serviceFactory: CouponServiceFactory,
    private val disposablesHolder: dagger.internal.Factory<*>
) : dagger.internal.Factory<CouponPointLoader> {
    override fun get(): CouponPointLoader = CouponPointLoader().apply {
        // The service factory's result is cast to CouponService, so any other type fails here with
        // a ClassCastException.
        val service = serviceFactory.get() as CouponService
        controller = IxvoZoController(
            activityHolder.get() as IxvoZoListActivity,
            service.couponManager,
            disposablesHolder.get() as CompositeDisposableHelper
        )
    }
}
