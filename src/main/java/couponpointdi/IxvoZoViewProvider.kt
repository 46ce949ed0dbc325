package couponpointdi

import ixvozo.CouponPointLoader
import ixvozo.IxvoZoView

/** Supplies the view the point-exchange loader reports to (kind 0; the only kind). */
class IxvoZoViewProvider(private val loaderProvider: javax.inject.Provider<CouponPointLoader>, private val kind: Int) : dagger.internal.Factory<IxvoZoView> {
    override fun get(): IxvoZoView = loaderProvider.get().activity
}
