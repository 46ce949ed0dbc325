package interceptor

import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.airport.RouteInterceptor
import router.RouteNavigator
import kotlin.reflect.KClass

/**
 * An interceptor that works on an input of one type before a route is resolved (for String, the
 * link being opened); as a route step it passes the route on.
 */
abstract class TypedInterceptor : RouteInterceptor() {
    abstract fun getInputType(): KClass<*>

    abstract fun intercept(input: Any): Any

    override fun invoke(meta: RouteMeta, callback: RouteNavigator) = callback.navigate(meta)
}
