/*
 * Resolves the uri again on each navigate call. Only a RouteAction receives the bundle and the
 * flags, and any resolved action is then consumed with the context.
 */
package app.route

import android.content.Context
import android.os.Bundle
import app.routing.RouteAction
import registry.DeepLinkRegistry

/** A screen reached by its scheme link, opened with the given intent [flags] and [bundle]. */
class Route private constructor(val uri: String, val flags: Int, val bundle: Bundle?) {
    fun navigate(context: Context?) {
        // A missing resolver or an unresolved uri makes navigate do nothing.
        val action = DeepLinkRegistry.resolver?.resolve(uri) ?: return
        if (action is RouteAction) {
            bundle?.let { action.route.arguments.putAll(it) }
            if (flags != 0) action.route.info.activityScope.addFlags(flags)
        }
        action.consume(context)
    }

    class Builder(private val uri: String) {
        @JvmField var flags = 0
        @JvmField var bundle: Bundle? = null

        fun build() = Route(uri, flags, bundle)
    }
}
