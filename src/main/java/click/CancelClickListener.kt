package click

import cart.CartItem
import com.torlanix.module.shoppingcart.ui.daldenex.salepage.SalePageItemView

/** A cart row's remove button: for kind 1 the target is the row's [SalePageItemView], which asks to delete [item]. */
class CancelClickListener(private val kind: Int, private val target: Any, private val item: CartItem) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        if (kind == 1) (target as SalePageItemView).listener.onSalePageDelete(item)
    }
}
