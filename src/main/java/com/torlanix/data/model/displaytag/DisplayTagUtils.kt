package com.torlanix.data.model.displaytag

/** Reads display tag groups. */
object DisplayTagUtils {
    const val PRODUCT_BADGE = "ProductBadge"

    /** Image URL of the first product badge, or "" when the product has none. */
    @JvmStatic
    fun getProductBadgeImageUrl(groups: List<DisplayTagGroup>): String =
        groups.firstOrNull { it.group == PRODUCT_BADGE }?.keys?.firstNotNullOfOrNull { it.imageUrl }.orEmpty()
}
