/*
 * The condition reports whether the system is low on memory. The invoke step adds
 * FLAG_ACTIVITY_CLEAR_TOP to the route's activity scope and then navigates.
 */
package com.torlanix.base.router

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import com.torlanix.nineyirouter.NyRouterCore
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.airport.RouteInterceptor
import com.torlanix.nineyirouter.interceptor.GlobalInterceptor
import interception.InterceptorContext
import router.RouteNavigator

/** Runs for every route: while the system is low on memory, the new screen clears the screens above it. */
class LowMemoryGlobalInterceptor : RouteInterceptor(), GlobalInterceptor {
    override fun condition(meta: RouteMeta, context: InterceptorContext): Boolean {
        // Without a router context or an ActivityManager, the condition is false and the route is
        // left unchanged.
        val manager = NyRouterCore.context?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager? ?: return false
        return ActivityManager.MemoryInfo().also { manager.getMemoryInfo(it) }.lowMemory
    }

    override fun invoke(meta: RouteMeta, callback: RouteNavigator) {
        // The flag is set before navigate so that the launch carries it.
        meta.info.activityScope.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        callback.navigate(meta)
    }
}
