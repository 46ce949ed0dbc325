package datasource

import productcard.ProductCardEntity

/** The product cards a search has listed, by sale page id, shared by the screens that show them. */
open class SearchCache {
    val salePageMap = LinkedHashMap<Int, ProductCardEntity>()
}
