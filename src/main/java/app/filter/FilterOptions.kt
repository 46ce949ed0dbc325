package app.filter

import app.cms.viewtype.CarouselStyle
import cardmodel.ProductCardInfo

/**
 * Result of a product recommendation request; a new instance is the empty result. A carousel
 * shows it under its [title], with its [copyRight] wording, a link to [url] and in its [style].
 */
class FilterOptions(
    val items: List<ProductCardInfo> = emptyList(),
    val title: String = "",
    val copyRight: String = "",
    val url: String? = null,
    val style: CarouselStyle = CarouselStyle.Carousel,
) {
    /** How the result is reported to analytics. */
    class TrackingInfo(var uuid: String? = null, var contentType: String? = null)

    val trackingInfo = TrackingInfo()

    /** The recommended products. */
    val products: List<ProductCardInfo> get() = items

    /** The products a carousel shows. */
    val showOptions: List<ProductCardInfo> get() = items

    /** The title a carousel's UI setting shows. */
    val uiSetting: String get() = title
}
