package resolver

import action.ActivityConsumer
import app.routing.RouteAction
import com.torlanix.data.model.NotifyMessage
import com.torlanix.data.model.layout.LayoutTemplateData
import com.torlanix.nineyirouter.RouteFactory
import com.torlanix.nineyirouter.RouteMeta

/**
 * Finds the route that opens a link, a push message or a layout entry through the router: a route
 * registered for the link, or the one a registered determiner picks. Null when none does.
 */
open class DeepLinkResolver {
    open fun resolve(url: String): ActivityConsumer? =
        RouteFactory.find(url).takeUnless { it.isInvalid }?.let(::RouteAction)

    fun resolveAction(url: String?): ActivityConsumer? = url?.let(::resolve)

    open fun resolve(message: NotifyMessage): ActivityConsumer? =
        RouteFactory.determine(message)?.let(::RouteAction)
            ?: message.CustomField1?.takeIf { it.contains("://") }?.let(::resolve)

    /** [shopId] is the shop the entry belongs to; it is handed to the route as "shopId". */
    open fun resolve(data: LayoutTemplateData, shopId: Int): ActivityConsumer? =
        RouteFactory.determine(data)?.let { RouteAction(it.withShopId(shopId)) }

    private fun RouteMeta.withShopId(shopId: Int) = apply { arguments.putInt("shopId", shopId) }
}
