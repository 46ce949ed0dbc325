/*
 * Sends a view click to one of three handlers picked by an integer type. Target and payload are
 * cast to the types that branch needs, so a mismatched pair throws ClassCastException.
 */
package app.listener

import android.view.View
import app.cms.CmsAdapter
import app.cms.viewholder.ProductCardGridHolder
import app.quanelor.ForgottenCardItem
import app.quanelor.ForgottenCardViewHolder
import base.R
import com.torlanix.base.ui.component.LineLoginButton
import salepage.SalePageData

/**
 * One click listener shared by several views; [type] selects the handler.
 */
class ClickDispatcher(
    private val type: Int,
    private val target: Any?,
    private val payload: Any?,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            // Type 0 runs the login button's default listener first, then the optional extra one.
            0 -> {
                val button = target as LineLoginButton
                val customListener = payload as View.OnClickListener?
                button.defaultClickListener.onClick(v)
                customListener?.onClick(v)
            }
            // Type 1 opens the sale page with the product A label and the card's position, then
            // records the click. Nothing happens if there is no product card.
            1 -> {
                val holder = target as ProductCardGridHolder
                val cartData = payload as SalePageData
                val listener = holder.clickListener as CmsAdapter.ProductClickListener
                val productCard = cartData.productCard
                if (productCard != null) {
                    val adapter = listener.adapter
                    listener.openSalePage(productCard, adapter.context.getString(R.string.fa_cms_product_a), cartData.position)
                    CmsAdapter.recordProductClick(adapter, cartData.productCard)
                }
            }
            else -> {
                // Any other type passes the item to the holder's bind callback, if one is set.
                val holder = target as ForgottenCardViewHolder
                val item = payload as ForgottenCardItem
                holder.onBind?.invoke(item)
            }
        }
    }
}
