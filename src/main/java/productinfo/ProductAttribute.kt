package productinfo

/** A promotion tag of a sale page; tags are ordered by [sortKey]. */
data class ProductAttribute(
    val id: Long,
    val type: PromotionType,
    val label: String,
    val memberCollectionId: String,
) {
    val sortKey: Long get() = id
}
