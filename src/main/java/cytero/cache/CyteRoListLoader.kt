package cytero.cache

/**
 * Loads the shop's e-coupons and those of its products (ShopCyteRoSubscriber and
 * ProductCyteRoSubscriber hand each list in) and tells [onLoaded] once both have come.
 */
class CyteRoListLoader(private val onLoaded: (shopECoupons: List<*>, productECoupons: List<*>) -> Unit) {
    @JvmField var shopECoupons: List<*>? = null
    @JvmField var productECoupons: List<*>? = null
    @JvmField var shopLoaded = false
    @JvmField var productLoaded = false

    /** Hands both lists on when both have loaded. */
    fun notifyIfLoaded() {
        if (shopLoaded && productLoaded) {
            onLoaded(shopECoupons.orEmpty(), productECoupons.orEmpty())
        }
    }
}
