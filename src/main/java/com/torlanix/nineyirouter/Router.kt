package com.torlanix.nineyirouter

import android.os.Bundle

/**
 * The router's lookup under the names its callers use; every one finds the navigation for a
 * route key through the top-level [com.torlanix.nineyirouter.RouteFactory].
 */
object Router {
    val instance get() = this

    @JvmStatic
    fun routeMeta(key: String) = find(key)

    @JvmStatic
    fun build(key: String) = find(key)

    fun findRoute(key: String) = find(key)

    @JvmStatic
    fun create(key: String) = find(key)

    /** The navigation for [key] carrying [args]; non-zero [flags] are added to the activity intent. */
    @JvmStatic @JvmOverloads
    fun build(key: String, args: Bundle?, flags: Int = 0): RouteMeta = find(key).apply {
        args?.let { arguments.putAll(it) }
        if (flags != 0) info.activityScope.addFlags(flags)
    }

    /** The navigation for [key] with the string arguments of [jsonMap] (see [RouteMeta.jsonMap]). */
    @JvmStatic
    fun build(jsonMap: String, key: String, flags: Int): RouteMeta {
        val json = org.json.JSONObject(jsonMap.ifEmpty { "{}" })
        return build(key, Bundle().apply { json.keys().forEach { putString(it, json.optString(it)) } }, flags)
    }

    @JvmStatic @JvmOverloads
    fun buildRouteMeta(key: String, args: Bundle? = null) = build(key, args)

    @JvmStatic
    fun route(key: String, args: Bundle?) = build(key, args)

    private fun find(key: String): RouteMeta = com.torlanix.nineyirouter.RouteFactory.find(key)

    object RouteFactory {
        fun forRoute(key: String) = find(key)
        fun forPath(key: String) = find(key)
        fun create(key: String) = find(key)
        fun build(key: String) = find(key)
    }
}
