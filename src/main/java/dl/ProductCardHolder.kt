package dl

import app.payment.CheckoutPresenter
import productcard.ProductCardEntity
import productcard2.ProductCardDataSource

/**
 * The cards a ranking list shows, by sale page id, with the member's collection ids (which
 * member-only prices are matched against), the analytics category and whether the member's
 * features are on.
 */
class ProductCardHolder : ProductCardDataSource {
    override val cards: MutableMap<Int, ProductCardEntity> = LinkedHashMap()
    var memberCollectionIds: List<String> = emptyList()
    var category: String? = null
    var presenter: CheckoutPresenter? = null
    var featureState = false

    override fun getFavoriteSkus(): List<String> = memberCollectionIds

    override fun getTraceId(): String? = category
}
