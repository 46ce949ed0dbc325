package com.torlanix.nineyirouter

import android.content.Context
import android.os.Bundle
import app.router.interceptor.InterceptorConfig
import com.torlanix.nineyirouter.airport.RouteInterceptor
import router.InfoBuilder
import router.RouteListener
import routing.RouteDestination
import kotlin.reflect.KClass

/** One navigation to a registered destination, configured by the caller and then navigated. */
class RouteMeta(val destination: RouteDestination) {
    val key: String get() = destination.key
    val className: String get() = destination.name
    val componentClz: String get() = destination.name

    /** True when no destination is registered for the key this navigation was made for. */
    val isInvalid: Boolean get() = destination.name.isEmpty()
    var arguments = Bundle()
    val info = InfoBuilder()
    val interceptorLoadState = InterceptorLoadState(info.interceptInfo)

    /** The arguments, the info's computed arguments and the info bundle, later ones winning on equal keys. */
    val extras: Bundle get() = Bundle(arguments).apply { info.argsProvider?.let { putAll(it()) }; putAll(info.bundle) }

    /** The arguments as a JSON object of their string values. */
    val jsonMap: String
        get() = org.json.JSONObject().apply { arguments.keySet().forEach { put(it, arguments.get(it)?.toString()) } }.toString()

    class InterceptorLoadState(val loadedInterceptors: MutableMap<KClass<out RouteInterceptor>, InterceptorConfig>)

    fun configure(block: (InfoBuilder) -> Unit): RouteMeta {
        block(info)
        return this
    }

    /** Adds a route data object to the arguments, under its class name (see [extra]). */
    fun addExtra(extra: java.io.Serializable): RouteMeta {
        arguments.putSerializable(extra.javaClass.name, extra)
        return this
    }

    fun withInfo(block: (InfoBuilder) -> Unit) = configure(block)

    /** Adds [bundle]'s values to the arguments. */
    fun withBundle(bundle: Bundle): RouteMeta {
        arguments.putAll(bundle)
        return this
    }

    fun argsBuilder(block: InfoBuilder.() -> Unit) = configure(block)

    @JvmOverloads
    fun navigate(context: Context?, listener: RouteListener? = null) {
        val ctx = context ?: NyRouterCore.context ?: throw IllegalStateException("NyRouter context not init")
        NyRouterCore.routerService.navigate(this, ctx, listener)
    }

    @JvmOverloads
    fun open(context: Context?, listener: RouteListener? = null) = navigate(context, listener)

    fun start(context: Context?, listener: RouteListener?) = navigate(context, listener)

    fun start(listener: RouteListener?, context: Context?) = navigate(context, listener)

    /** The intent that would start this route's screen, for callers that launch it themselves. */
    fun createIntent(context: Context) = NyRouterCore.routerService.intent(this, context)

    /** True when no route takes the link this navigation was made for, so the app's own link handling does. */
    fun isNativeRoute(): Boolean = isInvalid
}
