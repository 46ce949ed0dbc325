package productmodel

/** How a product card is drawn: its image's shape and ratio and which buttons show. */
data class ProductCardStyle(
    val imageStyle: ImageStyle = ImageStyle.Default,
    val imageRatio: Double = 1.0,
    val showFavoriteButton: Boolean = true,
    val showShoppingCartButton: Boolean = true,
    /** How many were sold, shown on hot sale cards; 0 shows none. */
    val hotSalesCount: Double = 0.0,
) {
    enum class ImageStyle { Default, Rounded }

    companion object {
        @JvmField val DEFAULT = ProductCardStyle()
    }
}
