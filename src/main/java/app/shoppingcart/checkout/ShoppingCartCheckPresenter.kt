/*
 * Contract for the checkout presenter that the listeners and callbacks in this package reach
 * through the fragment's getPresenter(). It covers loading, refreshing and restoring the cart, and
 * changing items and sale pages. It also covers favorites, promotions, loyalty and delivery
 * options, and submitting.
 */
package app.shoppingcart.checkout

import android.os.Bundle
import cart.CartItem
import cart.CartItemQuantity
import com.torlanix.data.model.shoppingcart.v4.SelectedDeliveryPeriod
import com.torlanix.data.model.shoppingcart.v4.SelectedMaxDeliveryCount
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4
import promotion2.PromotionItem

interface ShoppingCartCheckPresenter {
    fun reset()
    fun refresh()
    fun loadData()
    fun restoreState(bundle: Bundle)
    fun updateQuantity(position: Int, wrapper: CartItemQuantity)
    fun checkItem(wrapper: CartItem)
    /**
     * DeleteSalePageListener passes a sale page id here, converted to Int.
     */
    fun deleteSalePage(position: Int)
    fun addFavorite(position: Int, wrapper: CartItem)
    fun clearCart()
    fun addItem(position: Int, item: CartItem)
    fun removeItem(item: CartItem)
    fun moveToFavorite(item: CartItem)
    fun moveItem(position: Int, item: CartItem)
    fun submit()
    fun getShoppingCart(): ShoppingCartV4
    fun applyPromotion(btn: PromotionItem, action: String)
    fun setLoyaltyEnabled(isEnabled: Boolean)
    fun setDeliveryPeriod(period: SelectedDeliveryPeriod)
    fun setMaxDeliveryCount(deliveryCount: SelectedMaxDeliveryCount)
    /**
     * Accepts any number of Int arguments, including none.
     */
    fun countItems(vararg item: Int): Int
}
