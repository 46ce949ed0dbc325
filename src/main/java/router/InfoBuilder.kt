package router

import android.os.Bundle
import app.router.interceptor.InterceptorConfig
import app.router.interceptor.InterceptorHolder
import com.torlanix.nineyirouter.airport.RouteInterceptor
import navigation.ActivityScope
import kotlin.reflect.KClass

/** What a caller adds to one navigation: arguments, activity settings and extra interceptors. */
class InfoBuilder {
    var bundle = Bundle()
    val activityScope = ActivityScope()
    val interceptors = arrayListOf<RouteInterceptor>()
    val interceptInfo = HashMap<KClass<out RouteInterceptor>, InterceptorConfig>()

    fun withBundle(extras: Bundle) {
        bundle.putAll(extras)
    }

    fun activity(block: (ActivityScope) -> Unit) = block(activityScope)

    fun interceptors(vararg interceptor: RouteInterceptor) {
        interceptors.addAll(interceptor)
    }

    /** Sets the config that the interceptor of class [key] sees for this navigation. */
    fun withInterceptInfo(key: KClass<out RouteInterceptor>, block: InterceptorHolder.() -> Unit) {
        interceptInfo[key] = InterceptorHolder(key).apply(block).config
    }
}
