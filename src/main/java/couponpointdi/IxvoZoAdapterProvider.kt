package couponpointdi

import android.content.Context
import com.torlanix.module.coupon.ui.point.IxvoZoAdapter

/** Builds the point-exchange coupon list adapter for the screen's context. */
class IxvoZoAdapterProvider(private val activityHolder: dagger.internal.Factory<*>) : dagger.internal.Factory<IxvoZoAdapter> {
    override fun get(): IxvoZoAdapter = IxvoZoAdapter(activityHolder.get() as Context)
}
