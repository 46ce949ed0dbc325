package com.torlanix.data.model.salepagegroup

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Group of sale pages shown as switchable variants. */
data class SalePageGroup(
    @SerializedName("GroupItems")
    val groupItems: List<GroupItem> = emptyList(),
    @SerializedName("GroupTitle")
    val groupTitle: String = "",
    @SerializedName("GroupIconStyle")
    val groupIconStyle: SalePageGroupIconStyle = SalePageGroupIconStyle.Circle
) : Serializable {
    /** One sale page of the group. */
    data class GroupItem(
        @SerializedName("SalePageId") val salePageId: Int = 0,
        @SerializedName("ItemUrl") val itemUrl: String = "",
        @SerializedName("ItemTitle") val itemTitle: String? = null
    ) : Serializable

    companion object {
        /** The group of a sale page as the search lists it; none when it has none. */
        fun fromBff(group: com.torlanix.graphql.api.search.Android_searchProductByKeywordQuery.SalePageGroup?): SalePageGroup? =
            group?.let { SalePageGroup(it.groupItems.orEmpty().map { item -> GroupItem(item.salePageId ?: 0, itemTitle = item.itemTitle) }, it.groupTitle.orEmpty()) }
    }
}
