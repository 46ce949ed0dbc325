package com.torlanix.graphql.api.type

/** The client a sale page is requested from, sent as [rawValue]. */
enum class SalePageSourceType(val rawValue: String) {
    ANDROIDAPP("AndroidApp"),
    IOSAPP("iOSApp"),
    WEB("Web"),
}
