package daldenex

import android.view.View
import cart.CartItemQuantity
import com.torlanix.module.shoppingcart.ui.daldenex.BaseSalePageAdapter

/** The cart's buy-extra block, a PrilaVikView the adapter builds and fills. */
class PrilaVikViewHolder(itemView: View) : BaseSalePageAdapter.BaseSalePageViewHolder<CartItemQuantity>(itemView)
