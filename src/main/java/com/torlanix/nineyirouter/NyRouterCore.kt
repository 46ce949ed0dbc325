package com.torlanix.nineyirouter

import android.content.Context
import android.util.Log
import routing.RouterService

/** The router's shared state: application context, logger and the service that navigates. */
object NyRouterCore {
    var logger: ((String) -> Unit)? = { Log.d("NyRouter", it) }
    var context: Context? = null
    internal lateinit var routerService: RouterService
    var initialized = false

    fun getInstance(): NyRouterCore {
        check(initialized) { "NyRouter is not initialized" }
        return this
    }
}
