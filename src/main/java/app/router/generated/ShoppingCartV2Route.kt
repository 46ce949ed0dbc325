/*
 * Route description for the second shopping cart version, with ShoppingCartV2Arg as its arguments
 * class and an empty interceptor list, so no login check is listed.
 */
package app.router.generated

import androidx.compose.runtime.internal.StabilityInferred
import com.torlanix.base.router.args.ShoppingCartV2Arg
import kotlin.reflect.KClass
import routing.RouteSpec

@StabilityInferred(parameters = 1)
object ShoppingCartV2Route : RouteSpec {

    override val key: String get() = "com.torlanix.base.router.args.ShoppingCartV2"

    override val argsClass: KClass<*> get() = ShoppingCartV2Arg::class

    override val interceptors: ArrayList<String> get() = arrayListOf()
}
