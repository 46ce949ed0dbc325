package productcard2

import android.content.Context
import productcard.CardDisplayConfig
import productcard.ProductCardEntity

/**
 * The cards a list shows, by card id, with what their state depends on; each list that shows
 * product cards keeps one and hands it to ProductCardViewModelFactory.
 */
interface ProductCardDataSource {
    val cards: MutableMap<Int, ProductCardEntity>

    val keys: Set<Int> get() = cards.keys

    fun getEntity(id: Int): ProductCardEntity? = cards[id]

    fun getProductCardEntity(id: Int): ProductCardEntity? = getEntity(id)

    fun updateProductCardEntity(id: Int, entity: ProductCardEntity) {
        cards[id] = entity
    }

    /** The member collections the member is in; member-restricted promotions are matched against them. */
    fun getFavoriteSkus(): List<String> = emptyList()

    fun getPriceConfig(): List<String> = getFavoriteSkus()

    /** How the list's cards are laid out and what they show; null keeps the default. */
    fun getPairs(): CardDisplayConfig? = null

    fun getListConfig(): CardDisplayConfig? = getPairs()

    /** A SKU already chosen for the card, which the SKU dialog starts from; null when none. */
    fun getSkuInfo(id: Int): Int? = getEntity(id)?.skuId

    /** Analytics category of the list, reported with favourite changes; null reports none. */
    fun getTraceId(): String? = null

    /** Whether the list adds its cards straight to the cart without the SKU dialog. */
    val skipSkuSelection: Boolean get() = false

    fun getCartProductInfo(id: Int): ProductCardDataSource = this

    /** Where an add to cart from this list came from, as analytics names it. */
    fun getCardType(): CardType = CardType { "" }

    fun interface CardType {
        fun getAddToCartTypeForFA(context: Context): String
    }
}
