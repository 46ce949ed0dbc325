package com.torlanix.data.model.search

import com.torlanix.graphql.api.search.Android_searchProductByKeywordQuery.PriceRangeFromSearch
import java.math.BigDecimal

/** The lowest and highest price of a search's products (zero when the search gave none). */
class SearchPriceRange(val Min: BigDecimal = BigDecimal.ZERO, val Max: BigDecimal = BigDecimal.ZERO) {
    constructor(range: PriceRangeFromSearch?) : this(
        range?.min?.toBigDecimal() ?: BigDecimal.ZERO,
        range?.max?.toBigDecimal() ?: BigDecimal.ZERO,
    )
}
