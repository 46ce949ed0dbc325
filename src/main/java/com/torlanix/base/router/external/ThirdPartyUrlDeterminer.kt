package com.torlanix.base.router.external

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.torlanix.nineyirouter.NyRouterCore
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.service.UrlDeterminer

/** Opens links of other apps' schemes (not web, not tel:, not this app's own) in the app that handles them. */
class ThirdPartyUrlDeterminer : UrlDeterminer() {
    override fun isTarget(target: String): Boolean {
        val uri = Uri.parse(target)
        if (uri.scheme.isNullOrEmpty() || uri.scheme!!.lowercase() in listOf("http", "https", "tel")) return false
        val context = NyRouterCore.context ?: return false
        val handler = Intent(Intent.ACTION_VIEW, uri).resolveActivity(context.packageManager) ?: return false
        return handler.packageName != context.packageName
    }

    override fun getRouteMeta(context: Context, target: String): RouteMeta =
        externalIntentRoute(context, target, Intent.ACTION_VIEW)
}
