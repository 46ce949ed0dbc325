package router

import android.util.AttributeSet
import com.torlanix.nineyirouter.routeargs.RouteArgument
import li.DestinationType
import org.xmlpull.v1.XmlPullParser
import registry.RouteRegistry
import routing.RouteDestination

/** One route declared in a route XML while it is read: its name, class, arguments and interceptor names. */
abstract class LinePayTarget(
    val routeName: String,
    val className: String,
    val type: DestinationType,
    val argumentValues: MutableMap<String, Any?>,
    val interceptorNames: MutableList<String>,
    val routeArguments: MutableList<RouteArgument>,
    val xmlResId: Int
) {
    fun build() = RouteDestination(routeName, type, className, RouterConstants.routingExternal, null, -1, -1).apply {
        arguments.addAll(routeArguments)
        interceptors.addAll(interceptorNames)
    }
}

class ActivityBuilder(
    routeName: String, className: String, val launchMode: RouteXmlParser.LaunchMode,
    argumentValues: MutableMap<String, Any?>, interceptorNames: MutableList<String>,
    routeArguments: MutableList<RouteArgument>, xmlResId: Int
) : LinePayTarget(routeName, className, DestinationType.ACTIVITY, argumentValues, interceptorNames, routeArguments, xmlResId)

class FragmentBuilder(
    routeName: String, className: String,
    argumentValues: MutableMap<String, Any?>, interceptorNames: MutableList<String>,
    routeArguments: MutableList<RouteArgument>, xmlResId: Int
) : LinePayTarget(routeName, className, DestinationType.FRAGMENT, argumentValues, interceptorNames, routeArguments, xmlResId)

/** The routes of one route XML, by route name. */
class ActionHandlerImpl(private val routes: Map<String, Any>) : RouteRegistry {
    override fun getRoutes() = routes.values.filterIsInstance<LinePayTarget>().map { it.build() }
}

/** An attribute read as an unsigned int from a parser over a compiled XML resource. */
fun XmlPullParser.getAttributeUnsignedIntValue(namespace: String?, attribute: String, defaultValue: Int): Int =
    (this as? AttributeSet)?.getAttributeUnsignedIntValue(namespace, attribute, defaultValue) ?: defaultValue
