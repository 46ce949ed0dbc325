/*
 * View holder that binds a SalePageItemWrapper to the SalePageItemView found by id, passing the
 * adapter listener and the value 27. It differs from the default holder only in wrapper type and
 * that value.
 */
package app.shoppingcart.viewholder

import android.view.View
import app.resources.R
import app.salepage.SalePageItemWrapper
import com.torlanix.module.shoppingcart.ui.daldenex.BaseSalePageAdapter
import com.torlanix.module.shoppingcart.ui.daldenex.SalePageAdapter
import com.torlanix.module.shoppingcart.ui.daldenex.salepage.SalePageItemView

class SalePageItemViewHolder(
    itemView: View,
    val listener: SalePageAdapter.SalePageAdapterListener
) : BaseSalePageAdapter.BaseSalePageViewHolder<SalePageItemWrapper>(itemView) {

    val salePageItemView: SalePageItemView = itemView.requireViewById(
        R.id.shoppingcart_salepage_item_view
    )

    override fun bind(wrapper: SalePageItemWrapper) {
        salePageItemView.bind(wrapper, listener, 27)
    }
}
