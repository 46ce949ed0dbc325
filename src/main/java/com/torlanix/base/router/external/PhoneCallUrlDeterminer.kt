/*
 * Routes tel: links, in any letter case, to the dialer with a dial intent, which shows the number
 * without placing the call.
 */
package com.torlanix.base.router.external

import android.content.Context
import android.content.Intent
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.service.UrlDeterminer

/** Opens tel: links in the phone dialer. */
class PhoneCallUrlDeterminer : UrlDeterminer() {
    override fun isTarget(target: String) = target.startsWith("tel:", ignoreCase = true)

    override fun getRouteMeta(context: Context, target: String): RouteMeta =
        externalIntentRoute(context, target, Intent.ACTION_DIAL)
}
