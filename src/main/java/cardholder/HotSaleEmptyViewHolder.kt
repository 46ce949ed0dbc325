package cardholder

import android.view.View
import app.ui.holder.ItemViewHolder
import carditem.HotSaleEmptyElement

/** The empty space under the second screen's product cards; its height is in its layout. */
class HotSaleEmptyViewHolder(itemView: View) : ItemViewHolder<HotSaleEmptyElement>(itemView) {
    override fun bind(element: HotSaleEmptyElement) {}
}
