/*
 * Maps short recommendation codes to recommendation kinds, and each kind to a localized heading.
 * `fromValue` scans the entries in order and falls back to `Unknown`. `getTitle` resolves a string
 * resource through the supplied Context. Each plain kind and its "OfCategory" variant share one
 * heading. `ViewedTogether`, `PurchasedTogether`, `RecentlyViewedItems` and
 * `PurchasedWithLastPurchased` each get their own heading.
 */
package app.recommendation

import android.content.Context

import app.launch.StringIds

/**
 * `value` is the code that `fromValue` matches against. All codes listed here are distinct, so a
 * code can match at most one entry.
 */
enum class ProductRecommendationType(val value: String) {
    UserBased("ub"),
    MostPopularItems("mvop"),
    MostPopularItemsOfCategory("mvoc"),
    TopSellers("mpop"),
    TopSellersOfCategory("mpoc"),
    TrendingProducts("tpop"),
    TrendingProductsOfCategory("tpoc"),
    HighestDiscountedProducts("hdop"),
    HighestDiscountedProductsOfCategory("hdoc"),
    MostValuableProducts("mvpop"),
    MostValuableProductsOfCategory("mvpoc"),
    NewArrivals("naop"),
    NewArrivalsOfCategory("naoc"),
    ViewedTogether("vtv"),
    PurchasedTogether("btb"),
    RecentlyViewedItems("rvp"),
    PurchasedWithLastPurchased("lpt"),
    /**
     * This entry's code is the literal "Unknown", so it is matched like any other entry. Because
     * matching is case-sensitive, "unknown" reaches `Unknown` only through the fallback.
     */
    Unknown("Unknown");

    companion object {
        /**
         * Comparison is exact and case-sensitive, and null equals no code, so null yields
         * `Unknown`. For example, "tpoc" returns `TrendingProductsOfCategory`, while "TPOC" or ""
         * returns `Unknown`.
         */
        fun fromValue(value: String?): ProductRecommendationType {
            ProductRecommendationType.values().forEach {
                if (it.value == value) {
                    // `forEach` is inline, so this return exits `fromValue` itself and the first
                    // matching entry wins.
                    return it
                }
            }
            return Unknown
        }

        /**
         * This is an extension declared inside the companion, so callers need the companion in
         * scope to use it. Every entry except `Unknown` is listed in the `when`, so the trailing
         * else serves only `Unknown` and gives it the `UserBased` heading.
         */
        fun ProductRecommendationType.getTitle(context: Context): String {
            return when (this) {
                UserBased -> context.getString(StringIds.insider_product_recommendation_title_may_like)
                MostPopularItems -> {
                    context.getString(StringIds.insider_product_recommendation_title_popular_recommend)
                }
                MostPopularItemsOfCategory -> {
                    context.getString(StringIds.insider_product_recommendation_title_popular_recommend)
                }
                TopSellers -> {
                    context.getString(StringIds.insider_product_recommendation_title_best_seller)
                }
                TopSellersOfCategory -> {
                    context.getString(StringIds.insider_product_recommendation_title_best_seller)
                }
                TrendingProducts -> {
                    context.getString(StringIds.insider_product_recommendation_title_hot_product)
                }
                TrendingProductsOfCategory -> {
                    context.getString(StringIds.insider_product_recommendation_title_hot_product)
                }
                HighestDiscountedProducts -> {
                    context.getString(StringIds.insider_product_recommendation_title_newest_discount)
                }
                HighestDiscountedProductsOfCategory -> {
                    context.getString(StringIds.insider_product_recommendation_title_newest_discount)
                }
                MostValuableProducts -> {
                    context.getString(StringIds.insider_product_recommendation_title_most_valuable)
                }
                MostValuableProductsOfCategory -> {
                    context.getString(StringIds.insider_product_recommendation_title_most_valuable)
                }
                NewArrivals -> {
                    context.getString(StringIds.insider_product_recommendation_title_new_product_recommend)
                }
                NewArrivalsOfCategory -> {
                    context.getString(StringIds.insider_product_recommendation_title_new_product_recommend)
                }
                ViewedTogether -> {
                    context.getString(StringIds.insider_product_recommendation_title_reference_other)
                }
                PurchasedTogether -> {
                    context.getString(StringIds.insider_product_recommendation_title_reference_other_people_bought)
                }
                RecentlyViewedItems -> {
                    context.getString(StringIds.insider_product_recommendation_title_look_again)
                }
                PurchasedWithLastPurchased -> {
                    context.getString(StringIds.insider_product_recommendation_title_recommend_for_you)
                }
                else -> context.getString(StringIds.insider_product_recommendation_title_may_like)
            }
        }
    }
}
