package app.filter

import cardmodel.ProductCardInfo

/**
 * Result of a product recommendation request; a new instance is the empty result.
 */
class FilterOptions(val items: List<ProductCardInfo> = emptyList())
