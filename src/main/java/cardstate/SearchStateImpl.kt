package cardstate

import datasource.SearchCache
import header.HeaderBinding
import productcard.ProductCardEntity
import productcard2.ProductCardDataSource

/**
 * The cards a search result lists, by sale page id (the search cache's map, which the product
 * card view model reads), with where they are listed and how their sale tags show.
 */
class SearchStateImpl : SearchCache(), ProductCardDataSource {
    override val cards: MutableMap<Int, ProductCardEntity> get() = salePageMap
    val productMap: MutableMap<Int, ProductCardEntity> get() = salePageMap
    var searchType: String = ""
    var headerBinding: HeaderBinding? = null
    var saleTagMode: String? = null
}
