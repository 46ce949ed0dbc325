package productmodel

import cardmodel.ItemSizeType

/** How a product card is drawn: its image's shape and ratio and which buttons show. */
data class ProductCardStyle(
    val imageStyle: ImageStyle = ImageStyle.Default,
    val imageRatio: Double = 1.0,
    val showFavoriteButton: Boolean = true,
    val showShoppingCartButton: Boolean = true,
    /** How many were sold, shown on hot sale cards; 0 shows none. */
    val hotSalesCount: Double = 0.0,
    /** How tall the card is drawn; null for its usual height. */
    val itemSizeType: ItemSizeType? = null,
) {
    enum class ImageStyle { Default, Rounded }

    companion object {
        @JvmField val DEFAULT = ProductCardStyle()
        @JvmField val Default = DEFAULT

        /** [base] showing [hotSalesCount] sold, at [itemSizeType]'s height. */
        fun create(base: ProductCardStyle, hotSalesCount: Double, itemSizeType: ItemSizeType) =
            base.copy(hotSalesCount = hotSalesCount, itemSizeType = itemSizeType)
    }
}
