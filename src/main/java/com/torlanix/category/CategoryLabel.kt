package com.torlanix.category

import app.navigation.OrderItem

/** A sort order of a category list, with the string resource naming it. */
interface CategoryLabel : OrderItem {
    val resourceId: Int

    companion object {
        val DEFAULT: CategoryLabel get() = OrderByEnum.Default

        /** The order of a sale page's hot list: by sales. */
        val Currency: CategoryLabel get() = OrderByEnum.Sales
    }
}
