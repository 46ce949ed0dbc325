package com.torlanix.category

import com.torlanix.R

/** The sort orders a category or tag product list offers. */
enum class OrderByEnum(override val orderType: String, override val resourceId: Int) : CategoryLabel {
    Default("Default", R.string.order_by_default),
    Newest("Newest", R.string.order_by_newest),
    PriceHighToLow("PriceHighToLow", R.string.order_by_price_high_to_low),
    PriceLowToHigh("PriceLowToHigh", R.string.order_by_price_low_to_high),
    Sales("Sales", R.string.order_by_sales);

    companion object {
        val DEFAULT get() = Default

        /** The order whose orderType is [value]; null for an unknown one. */
        fun fromValue(value: String?): OrderByEnum? = values().firstOrNull { it.orderType.equals(value, ignoreCase = true) }
    }
}
