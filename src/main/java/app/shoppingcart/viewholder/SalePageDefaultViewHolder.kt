/*
 * View holder that binds a SalePageDefaultWrapper to the SalePageItemView found by id, passing the
 * adapter listener and the value 25.
 */
package app.shoppingcart.viewholder

import android.view.View
import app.resources.R
import app.salepage.SalePageDefaultWrapper
import com.torlanix.module.shoppingcart.ui.daldenex.BaseSalePageAdapter
import com.torlanix.module.shoppingcart.ui.daldenex.SalePageAdapter
import com.torlanix.module.shoppingcart.ui.daldenex.salepage.SalePageItemView

class SalePageDefaultViewHolder(
    itemView: View,
    val mListener: SalePageAdapter.SalePageAdapterListener
) : BaseSalePageAdapter.BaseSalePageViewHolder<SalePageDefaultWrapper>(itemView) {

    /**
     * requireViewById throws if the layout lacks this id, so a wrong layout fails when the holder
     * is built rather than on bind.
     */
    val salePageItemView: SalePageItemView = itemView.requireViewById(
        R.id.shoppingcart_salepage_item_view
    )

    override fun bind(wrapper: SalePageDefaultWrapper) {
        salePageItemView.bind(wrapper, mListener, 25)
    }
}
