package app.cms

import android.content.Context
import androidx.core.os.bundleOf
import app.navigation.AppPageType
import app.router.generated.KeyRoute
import com.torlanix.cms.CustomPageFragment
import com.torlanix.data.model.NotifyMessage
import com.torlanix.nineyirouter.RouteFactory
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.Router
import determiner.RouteDeterminer
import router.RouteConfig
import routing.RouteDestination
import kotlin.reflect.KClass

/** The route of a CMS custom page, shown in the content holder; its argument is the page's hash code. */
object CustomPageRoute : KeyRoute("com.torlanix.base.router.args.CustomPageFragment")

/**
 * Opens the app's own custom page links (`<scheme>://CmsCustomPage/<hash code>`, which the deep-link
 * handling reads as the target type and its first field) on the custom page they name.
 */
object CustomPageNotifyDeterminer : RouteDeterminer<NotifyMessage>() {
    override val targetClass: KClass<NotifyMessage> get() = NotifyMessage::class

    override fun isTarget(target: NotifyMessage): Boolean = AppPageType.from(target.TargetType) == AppPageType.CmsCustomPage

    override fun getRouteMeta(context: Context, target: NotifyMessage): RouteMeta =
        Router.build(CustomPageRoute.key, bundleOf("CustomPageHashCode" to target.CustomField1))
}

/** Registers the custom page route and the determiner that sends custom page links to it. */
class CmsRouteConfig(private val packageName: String) : RouteConfig() {
    override val routeArguments: List<RouteDestination>
        get() = RouteFactory.createRoutes(packageName) { builder ->
            builder.fragment { it.bind(CustomPageFragment::class.java.name, CustomPageRoute) }
        }

    override val interceptors: List<RouteDeterminer<*>>
        get() = listOf(CustomPageNotifyDeterminer)
}
