/*
 * The target of a promo code, matched from its string without regard to case.
 */
package com.torlanix.data.model.shoppingcart.promotion.promocode


enum class TargetType {
    SalePage, Shop;
    companion object {
        /**
         * A null or unknown value gives null.
         */
        @JvmStatic fun from(value: String?): TargetType? = values().firstOrNull { it.name.equals(value, true) }
    }
}
