/*
 * Row holder for a gift promotion the cart has not reached. It keeps the row's listener, which may
 * be null, and exposes the row view's context.
 */
package giftholders

import android.content.Context
import android.view.View
import cart.CartItemQuantity
import com.torlanix.module.shoppingcart.ui.daldenex.BaseSalePageAdapter
import com.torlanix.module.shoppingcart.ui.daldenex.SalePageAdapter

/** A gift promotion the cart has not reached yet. */
class GiftPromotionNonMatchedViewHolder(itemView: View, val listener: SalePageAdapter.SalePageAdapterListener?) :
    BaseSalePageAdapter.BaseSalePageViewHolder<CartItemQuantity>(itemView) {
    /**
     * Read from itemView on each access; nothing is cached.
     */
    val context: Context get() = itemView.context
}
