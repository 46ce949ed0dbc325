package com.torlanix.nineyirouter.routeargs

/** Checks that a route XML argument names a supported type; throws otherwise. */
object RouteArgumentValidator {
    @JvmStatic
    fun validate(type: String, packageName: String) {
        RouteArgType.fromName(type, packageName)
    }
}
