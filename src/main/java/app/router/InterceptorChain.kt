/*
 * Runs route interceptors one at a time in continuation style. Each interceptor receives a
 * RouteNavigator whose navigate resumes the chain at the next index. Once the last one has
 * continued, the caller's navigator dispatches the route. loadInterceptor resolves an interceptor
 * by class name, creating it and caching it in InterceptorRegistry on first use.
 */
package app.router

import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.airport.RouteInterceptor
import com.torlanix.nineyirouter.interceptor.GlobalInterceptor
import interception.InterceptorContext
import interceptor.TypedInterceptor
import interception.InterceptorRegistry
import router.RouteNavigator

internal class InterceptorChain {

    val buffer = ArrayList<RouteInterceptor>()
    val stringInterceptors = ArrayList<TypedInterceptor>()
    val interceptors = ArrayList<RouteInterceptor>()

    fun runFrom(index: Int,
                meta: RouteMeta,
                interceptors: List<RouteInterceptor>,
                routeNavigator: RouteNavigator) {
        // An index past the end does nothing, and an empty list with index 0 dispatches at once.
        // If an interceptor never calls its callback, the route stops there.
        if (index < interceptors.size) {
            val interceptor = interceptors[index]
            val interceptorCallback = object : RouteNavigator {
                override fun navigate(route: RouteMeta) {
                    // The chain continues with whatever route the interceptor passes, so an
                    // interceptor can replace the meta seen by the rest.
                    runFrom(index + 1, route, interceptors, routeNavigator)
                }
            }
            // The interceptor's config comes from the meta's loaded set, looked up by its Kotlin
            // class.
            interceptor.config = meta.interceptorLoadState.loadedInterceptors[interceptor::class.java.kotlin]

            if (interceptor.condition(meta, InterceptorContext(interceptor, meta))) {
                interceptor.meta = interceptor.config?.transform?.invoke(meta)
                interceptor.invoke(meta, interceptorCallback)
            } else {
                // A failed condition passes the meta on unchanged, which skips this interceptor.
                interceptorCallback.navigate(meta)
            }

            // The removal runs only after invoke returns. If the interceptor continues
            // synchronously, the rest of the chain, including dispatch, runs before this entry is
            // removed.
            meta.interceptorLoadState.loadedInterceptors.remove(interceptor::class.java.kotlin)
        } else if (index == interceptors.size) {
            // this means that the last interceptor has already run, here we dispatch the route.
            routeNavigator.navigate(meta)
        }
    }

    companion object {

        @JvmStatic
        fun loadInterceptor(name: String): RouteInterceptor {
            // A cached instance is returned without the global check. A new one needs a
            // no-argument constructor and is rejected as global before it is cached. It is cached
            // under its class name, which for Class.forName matches the given name.
            var interceptor = InterceptorRegistry.interceptors[name]
            if (interceptor == null) {
                interceptor = Class.forName(name).newInstance() as RouteInterceptor
                if (interceptor is GlobalInterceptor) {
                    throw IllegalArgumentException("Destination interceptor should not be global")
                }
                InterceptorRegistry.interceptors[interceptor::class.java.name] = interceptor
            }
            return interceptor
        }
    }
}
