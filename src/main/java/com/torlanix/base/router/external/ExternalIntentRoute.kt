package com.torlanix.base.router.external

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.airport.RouteInterceptor
import li.DestinationType
import router.RouteNavigator
import router.RouterConstants
import routing.RouteDestination

/** A route that hands [url] to another app with [action] instead of opening a screen of this app. */
internal fun externalIntentRoute(context: Context, url: String, action: String): RouteMeta =
    RouteMeta(RouteDestination(url, DestinationType.ACTIVITY, action, RouterConstants.routingExternal, url, -1, -1))
        .configure { it.interceptors(StartIntentInterceptor(context.applicationContext, Intent(action, Uri.parse(url)))) }

/** Starts [intent] in its own task and ends the route there. */
private class StartIntentInterceptor(private val context: Context, private val intent: Intent) : RouteInterceptor() {
    override fun invoke(meta: RouteMeta, callback: RouteNavigator) {
        try {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            // No app on this device handles the intent; the route ends here.
        }
    }
}
