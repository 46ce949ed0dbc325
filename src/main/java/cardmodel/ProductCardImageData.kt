package cardmodel

/** What a product card's image area shows: its pictures, and the coming-soon mark and badge over them. */
data class ProductCardImageData(
    val imagePages: List<String> = emptyList(),
    val isComingSoon: Boolean = false,
    val badge: String? = null,
)
