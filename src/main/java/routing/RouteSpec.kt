package routing

import kotlin.reflect.KClass

/** Route spec declaring its args class and interceptor names as properties. */
interface RouteSpec : oi.RouteSpec {
    val argsClass: KClass<*>
    val interceptors: ArrayList<String>

    override fun argsClass(): KClass<*> = argsClass
    override fun interceptors(): List<String> = interceptors
}
