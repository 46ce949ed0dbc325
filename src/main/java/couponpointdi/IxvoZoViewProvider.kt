package couponpointdi

import ixvozo.CouponPointLoader

/** Supplies the view the point-exchange loader reports to (kind 0; the only kind). */
class IxvoZoViewProvider(private val loaderProvider: tr.a_2<CouponPointLoader>, private val kind: Int) : or.b_2 {
    override fun get(): Any = loaderProvider.get().activity
}
