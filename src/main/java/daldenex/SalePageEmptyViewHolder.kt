package daldenex

import android.view.View
import cart.CartItemQuantity
import com.torlanix.module.shoppingcart.ui.daldenex.BaseSalePageAdapter

/** A cart row of a type the list does not show: an empty, hidden view. */
class SalePageEmptyViewHolder(itemView: View) : BaseSalePageAdapter.BaseSalePageViewHolder<CartItemQuantity>(itemView)
