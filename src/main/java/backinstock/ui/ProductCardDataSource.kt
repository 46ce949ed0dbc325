package backinstock.ui

import cache.ProductCardCache

class ProductCardDataSource {
    /**
     * Each instance holds its own caches, so nothing is shared between separate data sources.
     */
    val cache = ProductCardCache()
    val memoryCache = LinkedHashMap<Any, Any>()
    /** The back-in-stock card values (SKU name, subscribed date, cart button) by card key. */
    internal val cardInfos = LinkedHashMap<Int, BackInStockProductCardViewExtraInfo>()
}
