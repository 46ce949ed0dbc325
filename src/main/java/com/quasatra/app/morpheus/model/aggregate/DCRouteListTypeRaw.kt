package com.quasatra.app.morpheus.model.aggregate

import kotlinx.serialization.Serializable

/** Server response listing every route of the site. */
@Serializable
data class DCRouteListTypeRaw(val routes: List<RouteData> = emptyList())
