package producttag

/** The product tag groups a search result can be narrowed by; isGroupShowMore tells that the shop has more groups. */
data class ProductTagGroups(
    val isGroupShowMore: Boolean,
    val groups: List<ProductTagGroup>,
)
