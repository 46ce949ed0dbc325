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
