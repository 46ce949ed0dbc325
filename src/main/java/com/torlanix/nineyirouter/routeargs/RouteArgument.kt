package com.torlanix.nineyirouter.routeargs

/** One declared argument of a route: its type name, nullability and default value. */
data class RouteArgument(
    val type: String,
    val packageName: String,
    val isNullable: Boolean,
    val defaultValue: String?,
    val hasDefaultValue: Boolean,
    val name: String
) {
    /** Puts this argument's default value, parsed to its type ("@null" or none: null), into [values]. */
    fun putIn(values: MutableMap<String, Any?>) {
        values[name] = defaultValue?.takeIf { it != "@null" }?.let { RouteArgType.fromName(type, packageName).parseValue(it) }
    }
}
