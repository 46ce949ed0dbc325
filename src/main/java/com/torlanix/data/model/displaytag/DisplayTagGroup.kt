package com.torlanix.data.model.displaytag

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A group of display tags (e.g. product badges) shown on a product. */
data class DisplayTagGroup(
    @SerializedName("Group")
    val group: String? = null,
    @SerializedName("Keys")
    val keys: List<Key> = emptyList()
) : Serializable {
    /** One tag of the group. */
    data class Key(
        @SerializedName("Key")
        val key: String? = null,
        @SerializedName("ImageUrl")
        val imageUrl: String? = null
    ) : Serializable

    companion object {
        /** A tag group from a server list item, with a missing key list read as empty. */
        fun from(item: DisplayTagGroup?) = DisplayTagGroup(item?.group, item?.keys.orEmpty())

        /** Groups the BFF displayTag fragments by group, each tag text becoming one key. */
        fun fromBff(tags: List<com.torlanix.graphql.api.fragment.DisplayTag>?): List<DisplayTagGroup> =
            tags.orEmpty().groupBy { it.group }.map { (g, l) -> DisplayTagGroup(g, l.map { Key(it.text) }) }
    }
}
