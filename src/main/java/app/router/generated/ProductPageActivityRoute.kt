/*
 * Describes the ProductPageActivity route. It uses ProductPageActivityArgs and no interceptors,
 * and because it also implements AnimatedRouteSpec it supplies enter and exit animation resources.
 */
package app.router.generated

import com.torlanix.base.router.args.ProductPageActivityArgs
import baseres.AnimRes
import routing.AnimatedRouteSpec
import routing.RouteSpec
import kotlin.reflect.KClass

/** Route spec for [ProductPageActivity]. */
object ProductPageActivityRoute : RouteSpec, AnimatedRouteSpec {
    override val key: String = "com.torlanix.base.router.args.ProductPageActivity"
    override val interceptors: ArrayList<String> get() = arrayListOf()
    override val argsClass: KClass<*> = ProductPageActivityArgs::class
    /**
     * The values are resource ids from AnimRes: enter_bottom is used for entering and none_anim
     * for exiting.
     */
    override val enterAnim: Int = AnimRes.enter_bottom
    override val exitAnim: Int = AnimRes.none_anim
}
