package com.torlanix.graphql.api.type

/** The kind of page smart tags are requested for, sent as [rawValue]. */
enum class SmartTagPageType(val rawValue: String) {
    SALEPAGE("SalePage"),
    CATEGORY("Category"),
}
