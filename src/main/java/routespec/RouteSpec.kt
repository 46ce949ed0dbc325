package routespec

import kotlin.reflect.KClass

/** Route spec declaring its interceptor names through a function. */
interface RouteSpec : oi.RouteSpec {
    val argsClass: KClass<*>
    fun getInterceptors(): ArrayList<String>

    override fun argsClass(): KClass<*> = argsClass
    override fun interceptors(): List<String> = getInterceptors()
}
