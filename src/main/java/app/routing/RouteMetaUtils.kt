/*
 * Helpers around RouteMeta: adding the main-route interceptor, building an explicit Intent for its
 * component, and building a route from web-activity arguments.
 */
package app.routing

import android.content.Context
import android.content.Intent
import com.torlanix.nineyirouter.RouteMeta

fun applyMainRoute(meta: RouteMeta) {
	meta.configure(MainRouteConfigurer)
}

fun createIntent(meta: RouteMeta, context: Context): Intent {
	val componentClz = meta.componentClz
	// Class.forName throws if componentClz names no loadable class.
	return Intent(context, Class.forName(componentClz)).apply {
		putExtras(meta.extras)
	}
}

/** Turns route arguments into the router's navigation for them. */
object RouteMetaUtils {
    @JvmStatic
    fun toRouteMeta(args: com.torlanix.base.router.args.WebActivityArgs): RouteMeta =
        com.torlanix.nineyirouter.RouteFactory.find(args.route).apply {
            args.bundle?.let { arguments.putAll(it) }
            args.url?.let { arguments.putString("url", it) }
            // A zero flags value adds nothing.
            if (args.flags != 0) info.activityScope.addFlags(args.flags)
        }
}
