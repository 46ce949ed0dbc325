package com.torlanix.nineyirouter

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

    private fun find(key: String): RouteMeta = com.torlanix.nineyirouter.RouteFactory.find(key)

    object RouteFactory {
        fun forRoute(key: String) = find(key)
        fun forPath(key: String) = find(key)
        fun create(key: String) = find(key)
        fun build(key: String) = find(key)
    }
}
