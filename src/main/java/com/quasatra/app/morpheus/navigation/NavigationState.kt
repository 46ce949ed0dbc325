/*
 * Immutable start destination plus a string-keyed RouteData map, both empty by default.
 */
package com.quasatra.app.morpheus.navigation

import com.quasatra.app.morpheus.model.aggregate.RouteData

data class NavigationState(
    val startDestination: String = "",
    val screenMap: Map<String, RouteData> = emptyMap()
)
