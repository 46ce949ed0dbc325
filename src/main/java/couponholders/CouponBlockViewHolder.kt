package couponholders

import android.view.View
import cart.CartItemQuantity
import com.torlanix.module.shoppingcart.ui.daldenex.BaseSalePageAdapter
import com.torlanix.module.shoppingcart.ui.daldenex.SalePageAdapter

/** The cart's coupon row, which opens the coupon selector. */
class CouponBlockViewHolder(itemView: View, val listener: SalePageAdapter.SalePageAdapterListener?) :
    BaseSalePageAdapter.BaseSalePageViewHolder<CartItemQuantity>(itemView)
