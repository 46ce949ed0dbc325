package couponpointdi

import android.content.Context
import com.torlanix.module.coupon.ui.point.IxvoZoAdapter

/** Builds the point-exchange coupon list adapter for the screen's context. */
class IxvoZoAdapterProvider(private val activityHolder: or.c_2<*>) : or.b_2 {
    override fun get(): Any = IxvoZoAdapter(activityHolder.get() as Context)
}
