package app.shoppingcart.checkout

import com.torlanix.data.model.shoppingcart.promotion.ShoppingCartPromotionResponse

/** Receives the cart promotion list once it is loaded. */
fun interface PromotionResponseHandler {
    operator fun invoke(response: ShoppingCartPromotionResponse)
}
