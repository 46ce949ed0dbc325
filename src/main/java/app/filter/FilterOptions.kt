package app.filter

import cardmodel.ProductCardInfo

/**
 * Result of a product recommendation request; a new instance is the empty result.
 */
class FilterOptions(val items: List<ProductCardInfo> = emptyList()) {
    /** How the result is reported to analytics. */
    class TrackingInfo(var uuid: String? = null, var contentType: String? = null)

    val trackingInfo = TrackingInfo()

    /** The recommended products. */
    val products: List<ProductCardInfo> get() = items
}
