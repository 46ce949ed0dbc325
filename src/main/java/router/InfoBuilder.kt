package router

import android.os.Bundle
import app.router.interceptor.InterceptorConfig
import app.router.interceptor.InterceptorHolder
import com.torlanix.nineyirouter.airport.RouteInterceptor
import navigation.ActivityScope
import navigation.FragmentArgsBuilder
import kotlin.reflect.KClass

/** What a caller adds to one navigation: arguments, activity settings and extra interceptors. */
class InfoBuilder {
    var bundle = Bundle()
    val activityScope = ActivityScope()
    val interceptors = arrayListOf<RouteInterceptor>()
    val interceptInfo = HashMap<KClass<out RouteInterceptor>, InterceptorConfig>()
    val fragmentArgs = FragmentArgsBuilder()
    var argsProvider: (() -> Bundle)? = null

    fun withBundle(extras: Bundle) {
        bundle.putAll(extras)
    }

    /** Places a fragment destination in a container of the current screen (see [FragmentArgsBuilder]). */
    fun fragment(block: (FragmentArgsBuilder) -> Unit) = block(fragmentArgs)

    fun add(block: (FragmentArgsBuilder) -> Unit) = fragment(block)

    fun fragmentSpec(block: FragmentArgsBuilder.() -> Unit) = fragmentArgs.block()

    /** Arguments computed when the route is navigated, added to the route's extras. */
    fun args(provider: () -> Bundle) {
        argsProvider = provider
    }

    fun activity(block: (ActivityScope) -> Unit) = block(activityScope)

    fun setActivityConfig(block: (ActivityScope) -> Unit) = activity(block)

    fun configure(block: (ActivityScope) -> Unit) = activity(block)

    fun interceptors(vararg interceptor: RouteInterceptor) {
        interceptors.addAll(interceptor)
    }

    /** Sets the config that the interceptor of class [key] sees for this navigation. */
    fun withInterceptInfo(key: KClass<out RouteInterceptor>, block: InterceptorHolder.() -> Unit) {
        interceptInfo[key] = InterceptorHolder(key).apply(block).config
    }
}
