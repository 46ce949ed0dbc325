package cl

/** One picture of a product card, the badges over it, and whether it is hidden behind a spoiler. */
data class ProductCardImageInfo(
    val imageSrc: String?,
    val badgeList: List<String>,
    val spoiler: Boolean,
)
