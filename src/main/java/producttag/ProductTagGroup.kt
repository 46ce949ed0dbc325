package producttag

/** A product tag group (e.g. colour) and its keys (e.g. red, blue); isKeyShowMore tells that it has more keys. */
data class ProductTagGroup(
    val groupDisplayName: String,
    val groupId: String,
    val keys: List<ProductTagKey>,
    val isKeyShowMore: Boolean,
)
