package navigation

import android.content.Context
import androidx.annotation.XmlRes
import com.torlanix.nineyirouter.airport.RouteInterceptor
import li.DestinationType
import org.xmlpull.v1.XmlPullParser
import router.RouteListener
import router.RouterConstants
import routing.RouteDestination

/** The router's registered destinations by route key, global interceptors and default listener. */
object NavigationRegistry {
    var context: Context? = null
    val globalInterceptors = arrayListOf<RouteInterceptor>()
    var listener: RouteListener? = null
    val routes = HashMap<String, RouteDestination>()
    val navInflater = NavInflater()

    fun init(context: Context, globalInterceptors: List<RouteInterceptor>, listener: RouteListener) {
        this.context = context.applicationContext ?: context
        this.globalInterceptors.addAll(globalInterceptors)
        this.listener = listener
    }

    /**
     * Reads a navigation XML whose `activity` and `fragment` elements carry `key`, `name` and an
     * optional deep link `uri`, and hands each destination to a listener.
     */
    class NavInflater {
        fun inflate(context: Context, @XmlRes resId: Int, listener: (RouteDestination) -> Unit) {
            val parser = context.resources.getXml(resId)
            try { while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType != XmlPullParser.START_TAG) continue
                val type = when (parser.name) {
                    "activity" -> DestinationType.ACTIVITY
                    "fragment" -> DestinationType.FRAGMENT
                    else -> continue
                }
                val key = parser.getAttributeValue(null, "key") ?: continue
                val name = parser.getAttributeValue(null, "name") ?: continue
                listener(RouteDestination(key, type, name, RouterConstants.routingExternal, parser.getAttributeValue(null, "uri"), -1, -1))
            } } finally { parser.close() }
        }
    }
}
