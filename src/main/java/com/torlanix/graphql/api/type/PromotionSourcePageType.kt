package com.torlanix.graphql.api.type

/** The page promotions are requested for, sent as [rawValue]. */
enum class PromotionSourcePageType(val rawValue: String) {
    SALEPAGE("SalePage"),
    SHOPPINGCART("ShoppingCart"),
}
