package daldenex

import android.view.View
import cart.CartItemQuantity
import com.torlanix.module.shoppingcart.ui.daldenex.BaseSalePageAdapter

/** Storage temperature strip of a cart group. */
class SalePageTemperatureViewHolder(itemView: View) : BaseSalePageAdapter.BaseSalePageViewHolder<CartItemQuantity>(itemView)
