/*
 * Adapts a PromotionResponseHandler to a one-argument function that forwards the response. A null
 * response throws NullPointerException at the !! before the handler runs.
 */
package app.shoppingcart.checkout

import com.torlanix.data.model.shoppingcart.promotion.ShoppingCartPromotionResponse

class PromotionResponseCallback(private val callback: PromotionResponseHandler) : Function1<ShoppingCartPromotionResponse?, Unit> {
    override fun invoke(response: ShoppingCartPromotionResponse?) {
        callback(response!!)
    }

}
