package com.quasatra.app.morpheus.machine.infra.scaffoldItem

/**
 * Classifies how a scaffold item names its content and maps each kind to and from a content-type
 * string.
 */
enum class ContentIdType {
    PageId,
    PageTag,
    PagePath,
    ComponentId,
    Unknown;

    fun toContentTypeString(): String = when (this) {
        PageId, PagePath, PageTag -> "page"
        ComponentId -> "component"
        else -> ""
    }

    companion object {
        /**
         * The mapping is lossy: "page" always comes back as PageId, never as PageTag or PagePath,
         * and any other string becomes Unknown.
         */
        fun from(contentType: String): ContentIdType = when {
            contentType == "page" -> PageId
            contentType == "component" -> ComponentId
            else -> Unknown
        }
    }
}
