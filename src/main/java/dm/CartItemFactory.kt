package dm

import com.torlanix.data.model.shoppingcart.AddToShoppingCartRequest

/** Builds the cart add of a sale page: the shop's add-to-cart request, with the line's pay type and points pay id. */
object CartItemFactory {
    @JvmStatic
    fun create(shopId: Int, salePageId: Long, skuId: Long, qty: Int, payType: String, pointsPayId: Long, isSamsungAccess: Boolean) =
        AddToShoppingCartRequest(shopId, salePageId.toInt(), skuId.toInt(), qty, isSamsungAccess = isSamsungAccess, payType = payType, pointsPayId = pointsPayId)
}
