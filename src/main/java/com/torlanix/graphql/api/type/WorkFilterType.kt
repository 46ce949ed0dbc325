package com.torlanix.graphql.api.type

/** Whether a work filter matches one value or any of several, sent as [rawValue]. */
enum class WorkFilterType(val rawValue: String) {
    SINGLE("Single"),
    MULTIPLE("Multiple"),
}
