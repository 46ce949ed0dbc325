package com.torlanix.base.config

/**
 * The shop's product recommendation settings: a global switch and, for each page (search page,
 * search result page, product page), which placements (A, B) show recommendations from which source.
 */
data class ProductRecommendationConfig(val data: Data? = null) {
    data class Data(val isEnable: Boolean? = null, val page: Page? = null)

    data class Page(val searchPage: PageSetting? = null, val searchResultPage: PageSetting? = null, val productPage: PageSetting? = null)

    data class PageSetting(val placement: Placement? = null)

    data class Placement(val recommendationA: Recommendation? = null, val recommendationB: Recommendation? = null)

    data class Recommendation(val isEnable: Boolean? = null, val sourceType: String? = null)
}
