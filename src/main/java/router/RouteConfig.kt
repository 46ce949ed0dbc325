package router

import androidx.annotation.XmlRes
import com.torlanix.nineyirouter.NyRouterCore
import determiner.RouteDeterminer as Interceptor
import routing.RouteAtlas
import routing.RouteDestination

open class RouteConfig {

    /**
     * Default config supplies no arguments, no interceptors and no XML route file.
     */
    open val routeArguments: List<RouteDestination> = emptyList()

    open val interceptors: List<Interceptor<*>> = emptyList()

    @XmlRes
    open fun getXmlResId(): Int? = null

    /** This config as a route atlas for the router to register: its routes with those of its route XML, and its determiners. */
    fun toRouteAtlas(): RouteAtlas = object : RouteAtlas {
        override fun getInterceptors() = interceptors
        override fun getRoutes(): List<RouteDestination> {
            val xmlRoutes = arrayListOf<RouteDestination>()
            val context = NyRouterCore.context
            val xmlResId = getXmlResId()
            if (context != null && xmlResId != null) RouteXmlParser().loadRoutes(context, xmlResId) { xmlRoutes += it.getRoutes() }
            return routeArguments + xmlRoutes
        }
    }
}
