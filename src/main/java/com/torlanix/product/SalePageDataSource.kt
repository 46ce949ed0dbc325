package com.torlanix.product

import cardmodel.ProductCardInfo
import productcard.ProductCardEntity
import productcard2.ProductCardDataSource

/**
 * The product cards of a product page, which its card view model reads: the add-on and
 * recommended products ([productCards]) and the cards of its product sections ([salePageItems]:
 * smart tag products and hot sellers), each card under its sale page's id.
 */
class SalePageDataSource : ProductCardDataSource {
    override val cards: MutableMap<Int, ProductCardEntity> = LinkedHashMap()

    /** Add-on products (cards) and recommended products, in the order they came. */
    val productCards: MutableList<Any> = ArrayList()

    /** Each product section's cards with their ids; emptied before the page loads. */
    val salePageItems: MutableMap<String, List<Pair<ProductCardEntity, Int>>> = LinkedHashMap()

    /** The member collections the member is in, as the last load fetched them. */
    val memberCollectionIds: MutableList<String> = ArrayList()

    override fun getFavoriteSkus(): List<String> = memberCollectionIds

    /** Puts the product cards and the recommended products where the card view model finds them. */
    fun refresh() {
        productCards.filterIsInstance<ProductCardEntity>().forEach { cards[it.salePageId] = it }
        productCards.filterIsInstance<ProductCardInfo>().forEach { cards[it.salePageId] = cardOf(it) }
    }

    fun notifyDataSetChanged() = refresh()

    /** Puts [entities] as the cards of [section], replacing its cards of an earlier load. */
    fun putSection(section: String, entities: List<ProductCardEntity>) {
        salePageItems[section] = entities.map { entity ->
            cards[entity.salePageId] = entity
            entity to entity.salePageId
        }
    }

    fun getSmartTagCards(): List<Pair<ProductCardEntity, Int>> = salePageItems[SMART_TAG].orEmpty()

    fun getRelatedCards(): List<Pair<ProductCardEntity, Int>> = salePageItems[RELATED].orEmpty()

    companion object {
        const val SMART_TAG = "SmartTag"
        const val RELATED = "Related"

        /** The card of a recommended product, as its recommendation source gave it. */
        fun cardOf(info: ProductCardInfo) = ProductCardEntity(
            salePageId = info.salePageId,
            title = info.title,
            multiplePicUrls = info.imageData.imagePages,
            singlePicUrl = "",
            price = info.price.price,
            suggestPrice = info.price.suggestPrice,
            isSoldOut = false,
            isComingSoon = info.imageData.isComingSoon,
        )
    }
}
