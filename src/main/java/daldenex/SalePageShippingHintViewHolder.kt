package daldenex

import android.view.View
import cart.CartItemQuantity
import com.torlanix.module.shoppingcart.ui.daldenex.BaseSalePageAdapter
import com.torlanix.module.shoppingcart.ui.daldenex.SalePageAdapter

/** Shipping hint row of the cart (free-shipping threshold). */
class SalePageShippingHintViewHolder(itemView: View, val listener: SalePageAdapter.SalePageAdapterListener?) :
    BaseSalePageAdapter.BaseSalePageViewHolder<CartItemQuantity>(itemView)
