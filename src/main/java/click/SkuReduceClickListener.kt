package click

import cart.CartItem
import com.torlanix.module.shoppingcart.ui.daldenex.salepage.SalePageItemView

/**
 * A cart row's minus button: for kind 1 the target is the row's [SalePageItemView]; a quantity
 * above one goes down by one and the row reports the change.
 */
class SkuReduceClickListener(private val kind: Int, private val target: Any, private val item: CartItem) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        if (kind == 1 && item.qty > 1) {
            item.qty--
            (target as SalePageItemView).listener.onSalePageAction(item)
        }
    }
}
