package com.torlanix.data.model.salepagev2info

/** Tells regular-order (subscription) sale pages apart. */
object RegularSalePageChecker {
    /** Shipping type of a regular-order major. */
    const val REGULAR_ORDER_SHIPPING_TYPE = 7

    /** True when the first major of the sale page ships as a regular order. */
    @JvmStatic
    fun isRegularOrderSalePage(majorList: List<Data.Major>?): Boolean =
        majorList?.firstOrNull()?.ShippingTypeDef == REGULAR_ORDER_SHIPPING_TYPE
}
