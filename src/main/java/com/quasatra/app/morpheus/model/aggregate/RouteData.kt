package com.quasatra.app.morpheus.model.aggregate

import kotlinx.serialization.Serializable

/** One route of the Design Cloud site: its URL path and the page it shows. */
@Serializable
data class RouteData(
    val path: String,
    val pageId: String? = null,
)
