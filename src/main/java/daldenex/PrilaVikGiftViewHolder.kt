package daldenex

import android.view.View
import cart.CartItemQuantity
import com.torlanix.module.shoppingcart.ui.daldenex.BaseSalePageAdapter

/** The cart's buy-extra gift block, a PrilaVikGiftView the adapter builds and fills. */
class PrilaVikGiftViewHolder(itemView: View) : BaseSalePageAdapter.BaseSalePageViewHolder<CartItemQuantity>(itemView)
