/*
 * Route description for the add-ons detail web page, with a key, an arguments class and an empty
 * interceptor list; each read of interceptors builds a new list.
 */
package app.router.generated

import androidx.compose.runtime.internal.StabilityInferred
import com.torlanix.base.router.args.AddOnsDetailWebArgs
import kotlin.reflect.KClass
import routing.RouteSpec

@StabilityInferred(parameters = 1)
object AddOnsDetailWebRoute : RouteSpec {

    override val key: String get() = "com.torlanix.base.router.args.AddOnsDetailWeb"

    override val argsClass: KClass<*> get() = AddOnsDetailWebArgs::class

    override val interceptors: ArrayList<String> get() = arrayListOf()
}
