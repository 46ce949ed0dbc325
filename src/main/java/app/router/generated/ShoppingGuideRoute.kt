/*
 * Route description for the shopping guide fragment. It takes SharedRouteArgs and lists
 * LoginInterceptor, stored as a class-name string rather than a class reference.
 */
package app.router.generated

import androidx.compose.runtime.internal.StabilityInferred
import args.SharedRouteArgs
import com.torlanix.base.router.LoginInterceptor
import kotlin.reflect.KClass
import routing.RouteSpec

@StabilityInferred(parameters = 1)
object ShoppingGuideRoute : RouteSpec {

    override val key: String get() = "com.torlanix.base.router.args.ShoppingGuideFragment"

    override val argsClass: KClass<*> get() = SharedRouteArgs::class

    override val interceptors: ArrayList<String> get() = arrayListOf(
        LoginInterceptor::class.java.getName()
    )
}
