package cardimage

import cardmodel.ProductCardImageData
import productmodel.ProductCardStyle

/** A product card image with the style and width-to-height ratio it is drawn in. */
data class ProductCardImageUiModel(
    val imageData: ProductCardImageData,
    val imageStyle: ProductCardStyle.ImageStyle = ProductCardStyle.ImageStyle.Default,
    val imageRatio: Double = 1.0,
)
