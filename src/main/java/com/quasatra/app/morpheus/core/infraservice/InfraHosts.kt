package com.quasatra.app.morpheus.core.infraservice

/**
 * The FTS host (config and routes) and the static host (scripts) that the app's settings name, as
 * base URLs; while one is null, InfraService uses the server type's own host.
 */
object InfraHosts {
    var ftsHost: String? = null
    var staticHost: String? = null
}
