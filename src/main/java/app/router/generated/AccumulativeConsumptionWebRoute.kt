/*
 * Describes one route destination: its lookup key, the class its arguments must have, and its
 * interceptor list, which is empty, so no interceptor is listed.
 */
package app.router.generated

import androidx.compose.runtime.internal.StabilityInferred
import com.torlanix.base.router.args.AccumulativeConsumptionWebFragmentArgs
import kotlin.reflect.KClass
import routing.RouteSpec

@StabilityInferred(parameters = 1)
object AccumulativeConsumptionWebRoute : RouteSpec {

    override val key: String get() = "com.torlanix.base.router.args.AccumulativeConsumptionWebFragment"

    override val argsClass: KClass<*> get() = AccumulativeConsumptionWebFragmentArgs::class

    override val interceptors: ArrayList<String> get() = arrayListOf()
}
