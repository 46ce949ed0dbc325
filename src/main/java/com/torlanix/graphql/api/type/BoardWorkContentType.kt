package com.torlanix.graphql.api.type

/** The kind of a board work's content item; [UNKNOWN__] for values this app does not know. */
enum class BoardWorkContentType(val rawValue: String) {
    IMAGE("Image"),
    VIDEO("Video"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
