package cardmodel

import cl.ProductCardImageInfo
import cl.ProductCardLabel

/** What a product card's image area shows: its pictures, and the coming-soon mark and badge over them. */
data class ProductCardImageData(
    val imagePages: List<String> = emptyList(),
    val isComingSoon: Boolean = false,
    val badge: String? = null,
) {
    /** The image area of [imageInfoList]'s pictures with their first badge; a [label] is only made for a coming-soon product. */
    constructor(imageInfoList: List<ProductCardImageInfo>, blur: Boolean, label: ProductCardLabel?) :
        this(imageInfoList.mapNotNull { it.imageSrc }, label != null, imageInfoList.flatMap { it.badgeList }.firstOrNull { it.isNotEmpty() })
}
