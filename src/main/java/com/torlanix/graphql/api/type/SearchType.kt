package com.torlanix.graphql.api.type

/** How a search keyword is matched, sent as [rawValue]. */
enum class SearchType(val rawValue: String) {
    NORMAL("Normal"),
    PARTNUMBER("PartNumber"),
}
