package action

import cart.CartItem
import com.torlanix.module.shoppingcart.ui.daldenex.salepage.SalePageItemView

/**
 * A cart row's plus button: for kind 0 the target is the row's [SalePageItemView]; below the sale
 * page's limit (0 for none) the quantity goes up by one and the row reports the change.
 */
class SkuIncreaseClickListener(private val kind: Int, private val target: Any, private val item: CartItem) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        val limit = item.salePage.qtyLimit
        if (kind == 0 && (limit == 0 || item.qty < limit)) {
            item.qty++
            (target as SalePageItemView).listener.onSalePageAction(item)
        }
    }
}
