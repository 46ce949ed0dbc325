package cache

import coupon.CouponProductView
import productcard.ProductCardEntity
import productcard2.ProductCardDataSource

/**
 * Per-data-source cache of product card data (each ProductCardDataSource owns one): the cards by
 * key, shown in the order [setKeys] gave, with the list's settings.
 */
class ProductCardCache : ProductCardDataSource {
    val productCards: MutableMap<Int, ProductCardEntity> = LinkedHashMap()
    override val cards: MutableMap<Int, ProductCardEntity> get() = productCards
    override var keys: Set<Int> = emptySet()
        private set
    var isBackInStockEnabled = false
    var couponProductView: CouponProductView? = null
    var viewTypeName: String = ""

    fun setKeys(keys: List<Int>) {
        this.keys = LinkedHashSet(keys)
    }

    override fun getTraceId(): String? = viewTypeName
}
