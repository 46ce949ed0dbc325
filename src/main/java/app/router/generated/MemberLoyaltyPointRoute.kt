/*
 * Route description for the loyalty point screen. It shares SharedRouteArgs as its arguments class
 * with other routes here and lists LoginInterceptor by class name.
 */
package app.router.generated

import androidx.compose.runtime.internal.StabilityInferred
import args.SharedRouteArgs
import com.torlanix.base.router.LoginInterceptor
import kotlin.reflect.KClass
import routing.RouteSpec

@StabilityInferred(parameters = 1)
object MemberLoyaltyPointRoute : RouteSpec {

    override val key: String get() = "com.torlanix.base.router.args.MemberLoyaltyPoint"

    override val argsClass: KClass<*> get() = SharedRouteArgs::class

    override val interceptors: ArrayList<String> get() = arrayListOf(
        LoginInterceptor::class.java.getName()
    )
}
