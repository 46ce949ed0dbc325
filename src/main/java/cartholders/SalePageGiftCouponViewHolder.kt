package cartholders

import android.view.View
import cart.CartItemQuantity
import com.torlanix.module.shoppingcart.ui.daldenex.BaseSalePageAdapter
import com.torlanix.module.shoppingcart.ui.daldenex.SalePageAdapter

/** A gift-coupon sale page row of the cart. */
class SalePageGiftCouponViewHolder(itemView: View, val listener: SalePageAdapter.SalePageAdapterListener?) :
    BaseSalePageAdapter.BaseSalePageViewHolder<CartItemQuantity>(itemView)
