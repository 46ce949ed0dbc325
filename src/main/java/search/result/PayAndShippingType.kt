package search.result

/** The pay and shipping types the products of a search offer, which the filter lists. */
data class PayAndShippingType(
    val payTypes: List<SearchTypeItem>,
    val shippingTypes: List<SearchTypeItem>,
)
