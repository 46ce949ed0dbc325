/*
 * Carries an app link and optional extras. Consuming it asks the deep-link registry's resolver for
 * an action and runs it. Extras are merged only into a route action's arguments. Completion turns
 * true only after an action has run, so an unresolved link or an absent resolver leaves the route
 * incomplete.
 */
package deeplink

import action.ActivityConsumer
import android.content.Context
import android.os.Bundle
import registry.DeepLinkRegistry

/** Opens an app link through the deep-link resolver's route, handing [extras] to the screen. */
class UriRoute private constructor(val uri: String, val extras: Bundle?) : ActivityConsumer {
    private var completed = false

    override fun consume(context: Context?) {
        val action = DeepLinkRegistry.resolver?.resolve(uri) ?: return
        if (action is app.routing.RouteAction) extras?.let { action.route.arguments.putAll(it) }
        action.consume(context)
        completed = true
    }

    override fun isCompleted(): Boolean = completed

    class RouteBuilder(private val uri: String) {
        private var extras: Bundle? = null

        fun extras(bundle: Bundle?) = apply { extras = bundle }

        fun build(): UriRoute = UriRoute(uri, extras)
    }
}
