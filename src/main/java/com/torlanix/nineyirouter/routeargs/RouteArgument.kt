package com.torlanix.nineyirouter.routeargs

/** One declared argument of a route: its type name, nullability and default value. */
data class RouteArgument(
    val type: String,
    val packageName: String,
    val isNullable: Boolean,
    val defaultValue: String?,
    val hasDefaultValue: Boolean,
    val name: String
)
