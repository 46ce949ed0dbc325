package com.torlanix.trace

import productcard.ProductCardEntity
import productcard2.ProductCardDataSource

/**
 * The favourites list's cards by sale page id, with the member's collection ids (which member-only
 * prices are matched against) and whether a member is logged in.
 */
class TraceProductCards : ProductCardDataSource {
    val productCardMap: MutableMap<Int, ProductCardEntity> = LinkedHashMap()
    override val cards: MutableMap<Int, ProductCardEntity> get() = productCardMap
    private var collectionIds: List<String> = emptyList()
    var isMember = false
    var category: String? = null

    fun setCollectionIds(ids: List<String>) {
        collectionIds = ids
    }

    override fun getFavoriteSkus(): List<String> = collectionIds

    override fun getTraceId(): String? = category
}
