package productcard.data

import productcard.ProductCardEntity
import productcard2.ProductCardDataSource

/**
 * A card store with no cards: what a card binds to when its screen has not set up a
 * ProductCardViewModel of its own, so the card shows nothing until its list loads one.
 */
class ProductCardRepository : ProductCardDataSource {
    override val cards: MutableMap<Int, ProductCardEntity> = LinkedHashMap()
}
