/*
 * Describes the PromotionGiftCatalogActivity route. It pairs a fixed key with
 * PromotionGiftCatalogArg as its argument class and has no interceptors.
 */
package app.router.generated

import com.torlanix.base.router.args.PromotionGiftCatalogArg
import routing.RouteSpec
import kotlin.reflect.KClass

/** Route spec for [PromotionGiftCatalogActivity]. */
object PromotionGiftCatalogRoute : RouteSpec {
    override val key: String = "com.torlanix.base.router.args.PromotionGiftCatalogActivity"
    /**
     * The getter returns a new empty list on every read.
     */
    override val interceptors: ArrayList<String> get() = arrayListOf()
    override val argsClass: KClass<*> = PromotionGiftCatalogArg::class
}
