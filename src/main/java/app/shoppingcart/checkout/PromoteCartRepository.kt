package app.shoppingcart.checkout

import app.launch.RxCallHelper
import cartapi.ShoppingCartApiClient
import com.torlanix.base.config.AppConfig
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4
import io.reactivex.Flowable
import json.GsonProvider

/** The cart presenter's shop calls, as Flowables on the app's schedulers. */
class PromoteCartRepository(private val promotionFetcher: ShoppingCartPromotionFetcher) {
    /** Fetches the promotions of the calculated cart holding [shoppingCartData]; the fetcher keeps them. */
    fun load(shoppingCartData: ShoppingCartData?) = promotionFetcher.load(shoppingCartData)

    /** Sends the cart holding [shoppingCartData] to be calculated; the shop's calculated cart comes back. */
    fun calculateShoppingCart(shoppingCartData: ShoppingCartData?): Flowable<ShoppingCartV4> =
        RxCallHelper.applySchedulers(
            ShoppingCartApiClient.getService()
                .calculateShoppingCart(GsonProvider.gson.toJson(ShoppingCartV4(shoppingCartData = shoppingCartData)), AppConfig.getAppVersion())
                .map { GsonProvider.gson.fromJson(it, ShoppingCartV4::class.java) },
        )
}
