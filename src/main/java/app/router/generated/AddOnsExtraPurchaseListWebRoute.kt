/*
 * Route description for the add-ons extra purchase list page. Its key is the arguments class's
 * full name without the Args suffix, and it lists no interceptors.
 */
package app.router.generated

import androidx.compose.runtime.internal.StabilityInferred
import com.torlanix.base.router.args.AddOnsExtraPurchaseListWebArgs
import kotlin.reflect.KClass
import routing.RouteSpec

@StabilityInferred(parameters = 1)
object AddOnsExtraPurchaseListWebRoute : RouteSpec {

    override val key: String get() = "com.torlanix.base.router.args.AddOnsExtraPurchaseListWeb"

    override val argsClass: KClass<*> get() = AddOnsExtraPurchaseListWebArgs::class

    override val interceptors: ArrayList<String> get() = arrayListOf()
}
