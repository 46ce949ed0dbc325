package app.shoppingcart.viewholder

import android.view.View
import cart.CartItem
import com.torlanix.module.shoppingcart.ui.daldenex.BaseSalePageAdapter
import com.torlanix.module.shoppingcart.ui.daldenex.SalePageAdapter
import com.torlanix.module.shoppingcart.ui.daldenex.salepage.SalePageItemView

/** Cart row of a sale page that can't share a cart with retail-store pages: the adapter sets [listener] and [salePageItemView], which shows the row in mode 29. */
class SalePageViewHolderG(itemView: View) : BaseSalePageAdapter.BaseSalePageViewHolder<CartItem>(itemView) {
    @JvmField var listener: SalePageAdapter.SalePageAdapterListener? = null
    @JvmField var salePageItemView: SalePageItemView? = null

    override fun bind(cartItem: CartItem) {
        salePageItemView!!.bind(cartItem, listener!!, 29)
    }
}
