/*
 * Stand-in for the Insider marketing SDK (com.useinsider.insider), which no registry serves: the
 * smart-recommendation calls the app makes. No engine is reachable, so every request reports failure.
 */
package com.useinsider.insider

class Insider {
    fun getSmartRecommendation(id: Int, userId: String, locale: String, callback: RecommendationEngine.SmartRecommendation) =
        callback.recommendationFail(UNAVAILABLE, "Insider SDK not available")

    fun getSmartRecommendationWithProduct(product: InsiderProduct, id: Int, locale: String, callback: RecommendationEngine.SmartRecommendation) =
        callback.recommendationFail(UNAVAILABLE, "Insider SDK not available")

    companion object {
        const val UNAVAILABLE = -1
    }
}
