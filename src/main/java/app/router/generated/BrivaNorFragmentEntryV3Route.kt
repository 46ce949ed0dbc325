/*
 * Route description whose arguments use the shared SharedRouteArgs class rather than a dedicated
 * one. Its single interceptor is LoginInterceptor, named by its Java class name.
 */
package app.router.generated

import androidx.compose.runtime.internal.StabilityInferred
import args.SharedRouteArgs
import com.torlanix.base.router.LoginInterceptor
import kotlin.reflect.KClass
import routing.RouteSpec

@StabilityInferred(parameters = 1)
object BrivaNorFragmentEntryV3Route : RouteSpec {

    override val key: String get() = "com.torlanix.base.router.args.BrivaNorFragmentEntryV3"

    override val argsClass: KClass<*> get() = SharedRouteArgs::class

    override val interceptors: ArrayList<String> get() = arrayListOf(
        LoginInterceptor::class.java.getName()
    )
}
