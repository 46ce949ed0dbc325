/*
 * Pairs an interceptor class key with a new InterceptorConfig for that key.
 */
package app.router.interceptor

import com.torlanix.nineyirouter.airport.RouteInterceptor
import kotlin.reflect.KClass

class InterceptorHolder(val key: KClass<out RouteInterceptor>) {
    val config = InterceptorConfig(key)
}
