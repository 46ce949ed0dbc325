/*
 * Turns a cart into a promotion request, fetches promotion info from the shopping-cart API and
 * caches the reply in promotionResponse. The cache is written only when the returned stream emits,
 * so it keeps its old value until a caller subscribes and a reply arrives. The fetch itself never
 * reads or writes shoppingCart or cartItems.
 */
package app.shoppingcart.checkout

import api.ApiManager
import com.google.android.exoplayer2.source.w_2
import com.torlanix.data.model.shoppingcart.promotion.ShoppingCartPromotionRequest
import com.torlanix.data.model.shoppingcart.promotion.ShoppingCartPromotionRequestSalePage
import com.torlanix.data.model.shoppingcart.promotion.ShoppingCartPromotionResponse
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4
import io.reactivex.Flowable
import cart.CartItemQuantity
import app.promotion.basket.SwitchedFunction

class ShoppingCartPromotionFetcher {
    var shoppingCart: ShoppingCartV4? = null
    var cartItems: ArrayList<CartItemQuantity>? = null
    var promotionResponse: ShoppingCartPromotionResponse? = null

    /**
     * Same call as fetchPromotionInfo under a shorter name.
     */
    fun load(shoppingCart: ShoppingCartData?) = fetchPromotionInfo(shoppingCart)

    fun fetchPromotionInfo(shoppingCart: ShoppingCartData?): Flowable<ShoppingCartPromotionResponse> {
        val promotionRequestData = ShoppingCartPromotionRequestSalePage.from(shoppingCart)
        // A null cart, shop id or selected shipping area is sent as 0.
        val request = ShoppingCartPromotionRequest(
            shoppingCart?.shopId?.toLong() ?: 0,
            promotionRequestData,
            shoppingCart?.selectedShippingArea?.id ?: 0
        )
        return w_2.a(ApiManager.getShoppingCartApi().getShoppingCartPromotionInfo(request), "compose(...)")
            .doOnNext(FunctionConsumer<ShoppingCartPromotionResponse> {
                // Caches the successful reply before it reaches subscribers.
                promotionResponse = it
            })
            // On failure an empty promotion is stored and emitted instead
            .onErrorReturn(SwitchedFunction({ _: Throwable ->
                ShoppingCartPromotionResponse(ShoppingCartPromotionResponse.Data(emptyList(), emptyList()), "", "").apply {
                    promotionResponse = this
                }
            }, 1))
    }
}
