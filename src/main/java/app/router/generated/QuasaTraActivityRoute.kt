/*
 * Describes the QuasaTraActivity route. It has a fixed key, QuasaTraActivityArgs as its argument
 * class and no interceptors.
 */
package app.router.generated

import com.torlanix.base.router.args.QuasaTraActivityArgs
import routing.RouteSpec
import kotlin.reflect.KClass

/** Route spec for [QuasaTraActivity]. */
object QuasaTraActivityRoute : RouteSpec {
    override val key: String = "com.torlanix.base.router.args.QuasaTraActivity"
    /**
     * Each read yields a fresh empty list.
     */
    override val interceptors: ArrayList<String> get() = arrayListOf()
    override val argsClass: KClass<*> = QuasaTraActivityArgs::class
}
