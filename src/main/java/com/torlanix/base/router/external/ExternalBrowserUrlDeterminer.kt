/*
 * Sends http and https links whose host is outside both configured shop domains to another app
 * with a view intent, through the shared external route.
 */
package com.torlanix.base.router.external

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.torlanix.base.config.AppConfig2
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.service.UrlDeterminer

/** Opens web links outside the shop's own domains in the browser. */
class ExternalBrowserUrlDeterminer : UrlDeterminer() {
    override fun isTarget(target: String): Boolean {
        val uri = Uri.parse(target)
        // A target without a host is never handled here.
        val host = uri.host?.lowercase() ?: return false
        if (uri.scheme?.lowercase() !in listOf("http", "https")) return false
        // Domains are compared without case or a leading dot, and an empty domain matches nothing;
        // a domain d keeps host d and any host ending in .d inside the app.
        return listOf(AppConfig2.getGatewayDomain(), AppConfig2.getOtherDomain()).map { it.lowercase().trimStart('.') }
            .none { it.isNotEmpty() && (host == it || host.endsWith(".$it")) }
    }

    override fun getRouteMeta(context: Context, target: String): RouteMeta =
        externalIntentRoute(context, target, Intent.ACTION_VIEW)
}
