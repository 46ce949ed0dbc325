package producttag

/** One key of a product tag group. */
data class ProductTagKey(
    val keyDisplayName: String,
    val keyId: String,
)
