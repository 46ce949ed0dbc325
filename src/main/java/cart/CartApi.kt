package cart

import app.launch.RxCallHelper
import cartapi.ShoppingCartApiClient
import cartstate.CartState
import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.data.model.shoppingcart.AddToShoppingCartRequest
import io.reactivex.Flowable

/** The cart's add call for Rx callers: the shop's return code for each sale page added. */
object CartApi {
    /** Adds [qty] of the sale page [salePageId]'s SKU [skuId] to the member's cart in shop [shopId]. */
    @JvmStatic
    fun addToCart(
        shopId: Int, salePageId: Long?, skuId: Long?, qty: Int?, certificationId: String, isOversea: Int, isSamsungAccess: Boolean,
    ): Flowable<ReturnCode> {
        // Marked before the request, so the cart is flagged even when the add fails.
        CartState.isDirty = true
        val request = AddToShoppingCartRequest(
            shopId, salePageId?.toInt() ?: 0, skuId?.toInt() ?: 0, qty ?: 0, certificationId, isOversea, isSamsungAccess,
        )
        return RxCallHelper.applySchedulers(ShoppingCartApiClient.getService().addToShoppingCart(request))
    }
}
