package daldenex

import android.view.View
import cart.CartItemQuantity
import com.torlanix.module.shoppingcart.ui.daldenex.BaseSalePageAdapter

/** Header of the cart's rows of one storage temperature. */
class SalePageTemperatureHeaderViewHolder(itemView: View) : BaseSalePageAdapter.BaseSalePageViewHolder<CartItemQuantity>(itemView)
